/*
 * Drives a correction report end to end through the UI against the test backend. It goes from the
 * report catalog to the correction list, then to a new correction whose check bill is picked from
 * a second list. It checks which check bills are offered and that incomplete forms are refused
 * with their toasts and send nothing. It then checks that a complete form with a time and two
 * pictures is stored, appended to the list and shown in the detail page with the same values.
 * Results between activities are passed by hand with receiveResult, since each activity is built
 * on its own.
 */
package com.soldeza.shianjianguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.soldeza.shianjianguan.activity.AdjustReportActivity;
import com.soldeza.shianjianguan.activity.AdjustReportDetailActivity;
import com.soldeza.shianjianguan.activity.AdjustReportListActivity;
import com.soldeza.shianjianguan.activity.ReportCatalogActivity;
import com.soldeza.shianjianguan.report.adjust.CheckBillListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Correction (纠正单): the check bill picked from its list, the correction filled, listed and shown. */
public class AdjustReportTest extends AppTest {

    @Test
    public void aCorrectionOfAPickedCheckBillIsRefusedUntilCompleteThenStoredListedAndShown() throws Exception {
        login("st_lw01", "st123456").findViewById(R.id.ll_report).performClick();
        open(ReportCatalogActivity.class, nextStarted()).findViewById(R.id.ll_adjust).performClick();
        AdjustReportListActivity list = open(AdjustReportListActivity.class, nextStarted());
        ListView lv = list.findViewById(R.id.lv);
        // The row count is read once the list has loaded, so the new correction can later be found
        // at index before.
        waitFor(() -> lv.getAdapter() != null);
        int before = lv.getAdapter().getCount();
        list.findViewById(R.id.iv_report).performClick();
        // The list starts the form for a result; that intent is kept so RESULT_OK can be handed
        // back later.
        ShadowActivity.IntentForResult forResult = shadowOf(list).getNextStartedActivityForResult();
        AdjustReportActivity report = open(AdjustReportActivity.class, forResult.intent);
        TextView adjustBill = report.findViewById(R.id.tv_adjustBillNo);
        // A filled bill number marks that the form's initial info has arrived.
        waitFor(() -> adjustBill.getText().length() > 0);
        assertEquals("荔湾实验小学食堂", ((TextView) report.findViewById(R.id.tv_adjustUnit)).getText().toString());

        // the check bills: this canteen's receipts of both kinds that asked for a correction
        report.findViewById(R.id.tv_checkBillNo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
        CheckBillListActivity bills = open(CheckBillListActivity.class, pick.intent);
        ListView billList = bills.findViewById(R.id.lv);
        waitFor(() -> billList.getAdapter() != null);
        List<String> shown = new ArrayList<>();
        // Each row becomes "billNo type", the text the two assertions below search.
        for (int i = 0; i < billList.getAdapter().getCount(); i++) {
            TextView type = billList.getAdapter().getView(i, null, billList).findViewById(R.id.tv_checkType);
            shown.add(((TextView) billList.getAdapter().getView(i, null, billList).findViewById(R.id.tv_billNo)).getText() + " " + type.getText());
        }
        assertTrue(shown.toString(), shown.contains("XCR001001 巡查") && shown.contains("KXR001001 开学检查"));
        // Both kinds must appear, while the bill XCR001002 and every row containing R002 must not.
        assertTrue(shown.toString(), !shown.contains("XCR001002 巡查") && !shown.toString().contains("R002"));
        shadowOf(billList).performItemClick(0);
        assertTrue(bills.isFinishing());
        // Tapping a bill finishes the picker; its result code and intent are fed to the form by
        // hand.
        shadowOf(report).receiveResult(pick.intent, shadowOf(bills).getResultCode(), shadowOf(bills).getResultIntent());
        String checkBill = ((TextView) report.findViewById(R.id.tv_checkBillNo)).getText().toString();
        // The field shows the first row's bill number, the part before the space.
        assertEquals(shown.get(0).split(" ")[0], checkBill);

        // The count is taken before the refused submits, so the check below proves neither of them
        // sent a request.
        int requests = BACKEND.requests.size();
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals("请填写负责人姓名！", ShadowToast.getTextOfLatestToast());
        ((TextView) report.findViewById(R.id.et_director)).setText("王强");
        ((TextView) report.findViewById(R.id.et_directorPhone)).setText("1380013800");
        report.findViewById(R.id.btn_submit).performClick();
        // A 10-digit phone passes the name check but fails the format check; the name is checked
        // first.
        assertEquals("负责人手机号格式不正确！", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, BACKEND.requests.size());

        ((TextView) report.findViewById(R.id.et_directorPhone)).setText("13800138000");
        date(report.findViewById(R.id.tv_adjustTime), 2026, 11, 20);
        // Confirming the date opens a time picker, which is the latest dialog here.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(16, 5);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        report.findViewById(R.id.rb_yes).performClick();
        ((TextView) report.findViewById(R.id.et_needAdjustContent)).setText("补全消毒记录");
        ((TextView) report.findViewById(R.id.et_adjustedContent)).setText("已补全三月消毒记录");
        ((TextView) report.findViewById(R.id.et_adjustResult)).setText("整改完成");
        LinearLayout images = report.findViewById(R.id.ll_images);
        for (int i = 1; i <= 2; i++) {
            // count is an effectively final copy for the lambda. Waiting for each picture keeps
            // each upload finished before the next tap.
            int count = i;
            picture(report, report.findViewById(R.id.iv_addImage));
            waitFor(() -> images.getChildCount() == count);
        }
        String bill = adjustBill.getText().toString();
        report.findViewById(R.id.btn_submit).performClick();
        waitFor(report::isFinishing);
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast());

        // Handing RESULT_OK to the list makes it reload, until one more row shows.
        shadowOf(list).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        waitFor(() -> lv.getAdapter().getCount() == before + 1);
        assertEquals(bill, ((TextView) lv.getAdapter().getView(before, null, lv).findViewById(R.id.tv_adjustBillNo)).getText().toString());
        shadowOf(lv).performItemClick(before);
        AdjustReportDetailActivity detail = open(AdjustReportDetailActivity.class, nextStarted());
        assertEquals(checkBill, ((TextView) detail.findViewById(R.id.tv_checkBillNo)).getText().toString());
        // startsWith lets the detail add any trailing part after the minutes.
        assertTrue(((TextView) detail.findViewById(R.id.tv_adjustTime)).getText().toString().startsWith("2026-11-20 16:05"));
        assertEquals("13800138000", ((TextView) detail.findViewById(R.id.tv_directorPhone)).getText().toString());
        assertTrue(((RadioButton) detail.findViewById(R.id.rb_yes)).isChecked());
        assertEquals("已补全三月消毒记录", ((TextView) detail.findViewById(R.id.tv_adjustedContent)).getText().toString());
        assertEquals(2, ((LinearLayout) detail.findViewById(R.id.ll_images)).getChildCount());
    }
}
