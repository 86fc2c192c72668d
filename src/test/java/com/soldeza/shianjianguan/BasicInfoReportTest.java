/*
 * Tests the basic info report through its screens against the test backend, where each request is
 * counted and each stored report can be read. One test submits a filled report and finds it
 * appended to the list and shown in the detail page with its picture. One checks that empty
 * required fields are refused in order and send nothing. One reads the stored record to check the
 * codes sent for choices and that no certificate path goes with an unrated canteen. fillNewReport
 * is their shared setup: it waits for the initial info, then sets the term, 学段, licence date and
 * six pictures.
 */
package com.soldeza.shianjianguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonObject;
import com.soldeza.shianjianguan.activity.BasicInfoReportActivity;
import com.soldeza.shianjianguan.activity.BasicInfoReportDetailActivity;
import com.soldeza.shianjianguan.activity.BasicInfoReportListActivity;
import com.soldeza.shianjianguan.activity.ReportCatalogActivity;
import com.soldeza.shianjianguan.dialog.XueDuanDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Basic info report: list, new report, detail. */
public class BasicInfoReportTest extends AppTest {

    @Test
    public void newReportIsStoredListedAndShownWithItsPictures() throws Exception {
        login("st_lw01", "st123456").findViewById(R.id.ll_report).performClick();
        open(ReportCatalogActivity.class, nextStarted()).findViewById(R.id.ll_baseInfo).performClick();
        BasicInfoReportListActivity list = open(BasicInfoReportListActivity.class, nextStarted());
        list.findViewById(R.id.iv_report).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(list).getNextStartedActivityForResult();
        BasicInfoReportActivity report = fillNewReport(forResult.intent);
        String bill = ((TextView) report.findViewById(R.id.tv_billNo)).getText().toString();
        // The licence view's upload path is kept so the detail page can be checked against the
        // same path.
        Object picture = report.findViewById(R.id.iv_zjUpload).getTag(R.id.tagKey_mediaUploadPath);
        // iv_report is this form's submit button.
        report.findViewById(R.id.iv_report).performClick();
        waitFor(report::isFinishing);
        assertEquals("上报成功！", ShadowToast.getTextOfLatestToast());

        shadowOf(list).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        ListView lv = list.findViewById(R.id.lv);
        // Waits for a non-empty adapter, since the list reloads after RESULT_OK.
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        // The new report is expected as the last row.
        int last = lv.getAdapter().getCount() - 1;
        assertEquals(bill, ((TextView) lv.getAdapter().getView(last, null, lv).findViewById(R.id.tv_billNo)).getText().toString());
        shadowOf(lv).performItemClick(last);
        BasicInfoReportDetailActivity detail = open(BasicInfoReportDetailActivity.class, nextStarted());
        TextView billNo = detail.findViewById(R.id.tv_billNo);
        waitFor(() -> billNo.getText().length() > 0);
        assertEquals(bill, billNo.getText().toString());
        assertEquals("小学", ((TextView) detail.findViewById(R.id.tv_xueDuan)).getText().toString());
        assertEquals("春季学期", ((Spinner) detail.findViewById(R.id.s_term)).getSelectedItem());
        assertEquals("广州市荔湾区中山八路12号", ((TextView) detail.findViewById(R.id.et_schoolAddr)).getText().toString());
        ImageView shown = detail.findViewById(R.id.iv_zjUpload);
        assertEquals(picture, shown.getTag(R.id.tagKey_mediaUploadPath));
        waitFor(() -> shown.getDrawable() instanceof GlideDrawable); // fetched from the stand-in
    }

    @Test
    public void aRequiredFieldLeftEmptyIsRefusedWithItsMessageAndNothingIsSent() {
        login("st_lw01", "st123456");
        BasicInfoReportActivity report = Robolectric.buildActivity(BasicInfoReportActivity.class).setup().get();
        // Waiting for the bill number lets the initial info load before the request count is
        // taken.
        waitFor(() -> ((TextView) report.findViewById(R.id.tv_billNo)).getText().length() > 0);
        int requests = BACKEND.requests.size();
        report.findViewById(R.id.iv_report).performClick();
        assertEquals("请选择填报期间下的学期！", ShadowToast.getTextOfLatestToast());
        ((Spinner) report.findViewById(R.id.s_term)).setSelection(2);
        // With a term selected at position 2, the next refusal is the 学段 one, so the term is
        // checked first.
        report.findViewById(R.id.iv_report).performClick();
        assertEquals("请选择归属学校下的学段！", ShadowToast.getTextOfLatestToast());
        // A condition that always holds just idles the looper for the final 500 ms, so a request
        // sent late would still be counted.
        waitFor(() -> true);
        assertEquals(requests, BACKEND.requests.size());
        assertFalse(report.isFinishing());
    }

    @Test
    public void theReportSendsCodesForChoicesAndNoCertificateForAnUnratedCanteen() throws Exception {
        login("st_lw01", "st123456");
        // The intent targets the form directly, skipping the list.
        BasicInfoReportActivity report = fillNewReport(new Intent(RuntimeEnvironment.getApplication(), BasicInfoReportActivity.class));
        ((Spinner) report.findViewById(R.id.s_stlhdj)).setSelection(4); // 未评定
        ((Spinner) report.findViewById(R.id.s_spaqxtjk)).setSelection(4); // value 3, whose remark is required
        ((EditText) report.findViewById(R.id.et_spaqxtjkQt)).setText("区教育局视频平台");
        // a camera app that saves to the output file and answers an empty intent
        View licence = report.findViewById(R.id.iv_zjUpload);
        // The picture picked in fillNewReport is kept, so the wait below ends once the camera
        // shot's upload replaces it.
        Object picked = licence.getTag(R.id.tagKey_mediaUploadPath);
        licence.performClick();
        ShadowActivity.IntentForResult camera = Media.choose(report, true);
        // Writes a JPEG to the output path the intent names, as the camera would.
        Media.jpeg(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(report).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        Media.confirm(report, "PicPreviewDialog");
        waitFor(() -> !picked.equals(licence.getTag(R.id.tagKey_mediaUploadPath)));
        // Counting the stored records before submitting makes get(stored) this report's record.
        int stored = BACKEND.stored("basicInfoReport").size();
        report.findViewById(R.id.iv_report).performClick();
        waitFor(report::isFinishing);
        JsonObject sent = BACKEND.stored("basicInfoReport").get(stored);
        assertEquals("R001", sent.get("frefectoryId").getAsString());
        // Term position 1, set in fillNewReport, is sent as the code 0, and the 学段 is sent as both
        // code and name.
        assertEquals("0", sent.get("fperiod").getAsString());
        assertEquals("P02", sent.get("fschoolClsId").getAsString());
        assertEquals("小学", sent.get("fschoolCls").getAsString());
        assertEquals("2029-06-30", sent.get("fddate").getAsString());
        assertEquals("9", sent.get("fjydjb").getAsString());
        // No certificate path is sent although fillNewReport gave iv_stlhdjzs a picture, since the
        // rating was set to unrated.
        assertFalse(sent.has("stlhPicPath"));
        assertEquals("区教育局视频平台", sent.get("fsaveSystemControlQt").getAsString());
        assertEquals("1", sent.get("faqtype").getAsString());
        assertTrue(sent.get("fprincipalPicPath4").getAsString().startsWith("/upload/"));
    }

    /** Opens a new report and fills what the initial info leaves: term, 学段, licence date, pictures. */
    static BasicInfoReportActivity fillNewReport(Intent intent) throws Exception {
        BasicInfoReportActivity report = open(BasicInfoReportActivity.class, intent);
        TextView billNo = report.findViewById(R.id.tv_billNo);
        // The bill number appearing marks that the initial info has loaded.
        waitFor(() -> billNo.getText().length() > 0);
        ((Spinner) report.findViewById(R.id.s_term)).setSelection(1);
        report.findViewById(R.id.tv_xueDuan).performClick();
        // The 学段 picker is a dialog fragment found by tag; its list fills later, hence the second
        // wait.
        waitFor(() -> report.getSupportFragmentManager().findFragmentByTag("XueDuanDialogFragment") != null);
        ListView xueDuans = ((XueDuanDialogFragment) report.getSupportFragmentManager()
                .findFragmentByTag("XueDuanDialogFragment")).getDialog().findViewById(R.id.lv_xueDuan);
        waitFor(() -> xueDuans.getAdapter() != null);
        // Row 1 is the 学段 the other tests expect as 小学, with code P02.
        shadowOf(xueDuans).performItemClick(1);
        date(report.findViewById(R.id.tv_yxq), 2029, 6, 30);
        // One JPEG serves all six pictures.
        File jpeg = Media.jpeg();
        for (View iv : new View[]{report.findViewById(R.id.iv_stlhdjzs), report.findViewById(R.id.iv_zjUpload),
                report.findViewById(R.id.ll_xxspaqgly).findViewById(R.id.iv_cert), report.findViewById(R.id.iv_xxfzrPhoto),
                report.findViewById(R.id.iv_hqfzrPhoto), report.findViewById(R.id.iv_stfzrPhoto)}) {
            iv.performClick();
            Media.pick(report, Uri.fromFile(jpeg), "PicPreviewDialog");

            // A non-null upload path on the view marks its upload as done, so the next view is
            // tapped only afterwards.
            waitFor(() -> iv.getTag(R.id.tagKey_mediaUploadPath) != null);
        }
        return report;
    }
}
