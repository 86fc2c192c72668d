/*
 * Drives a canteen account through both receipt kinds, the patrol check and the term-begins check,
 * from the main page's report tile to the catalog, the receipt list, a new receipt and its detail,
 * then checks that both bill numbers appear among the check bills. The second test builds the
 * receipt form directly and inspects the stored request body when every check matter is left at
 * its default. Both tests read backend state through `BACKEND`: its request log shows that refused
 * submits sent nothing, and its stored records show what a submit wrote.
 */
package com.soldeza.shianjianguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.soldeza.shianjianguan.activity.CheckReportListActivity;
import com.soldeza.shianjianguan.activity.MainActivity;
import com.soldeza.shianjianguan.activity.ReportCatalogActivity;
import com.google.gson.JsonObject;
import com.soldeza.shianjianguan.report.adjust.CheckBillListActivity;
import com.soldeza.shianjianguan.report.adjust.bean.CheckBill;
import com.soldeza.shianjianguan.report.check.CheckReportActivity;
import com.soldeza.shianjianguan.report.check.CheckReportDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Check receipt (巡查) and its term-begins variant (开学检查): list, new receipt, detail. */
public class CheckReportTest extends AppTest {

    /**
     * Both loop passes run the same path through the same list, form and detail activities; only
     * the seeded receipt count and the detail title differ between the two entries.
     */
    @Test
    public void aReceiptFilledItemByItemIsRefusedUntilCompleteThenStoredListedAndShown() throws Exception {
        MainActivity main = login("st_lw01", "st123456");
        // Holds the bill number of each receipt sent, so the check-bill list at the end can be
        // matched against both.
        List<String> bills = new ArrayList<>();
        for (int entry : new int[]{R.id.ll_check, R.id.ll_termBeginsCheck}) {
            main.findViewById(R.id.ll_report).performClick();
            open(ReportCatalogActivity.class, nextStarted()).findViewById(entry).performClick();
            CheckReportListActivity list = open(CheckReportListActivity.class, nextStarted());
            ListView lv = list.findViewById(R.id.lv);
            waitFor(() -> lv.getAdapter() != null);
            int before = lv.getAdapter().getCount();
            // The list must hold only seeded data at this point, so `before` is also the adapter
            // position the new receipt takes once the list reloads.
            assertEquals(entry == R.id.ll_check ? 2 : 1, before); // the canteen's seeded receipts
            list.findViewById(R.id.iv_report).performClick();
            // The form is started for a result; the list reloads only after that result is handed
            // back at the receive-result step below.
            ShadowActivity.IntentForResult forResult = shadowOf(list).getNextStartedActivityForResult();
            CheckReportActivity report = open(CheckReportActivity.class, forResult.intent);
            ListView form = report.findViewById(R.id.lv);
            // Five rows means the three seeded matters have loaded between the header and the
            // footer; the header and footer views built from those rows are kept and filled below.
            waitFor(() -> form.getAdapter().getCount() == 5); // header, three check matters, footer
            ListAdapter rows = form.getAdapter();
            View header = rows.getView(0, null, form);
            View footer = rows.getView(4, null, form);
            String bill = ((TextView) header.findViewById(R.id.tv_billNo)).getText().toString();
            bills.add(bill);
            assertEquals("荔湾实验小学食堂", ((TextView) header.findViewById(R.id.tv_checkedUnit)).getText().toString());

            // The request log is counted before the first submit, so the assertion after the toast
            // proves that validation refused the submit locally without calling the backend.
            int requests = BACKEND.requests.size();
            report.findViewById(R.id.iv_report).performClick();
            assertEquals("请填写检查单位！", ShadowToast.getTextOfLatestToast());
            assertEquals(requests, BACKEND.requests.size());

            ((TextView) header.findViewById(R.id.et_checkUnit)).setText("荔湾区市场监管局");
            // Picking the date is followed by the time picker, which the test catches as the
            // latest dialog and sets to 9:30 before confirming it.
            date(header.findViewById(R.id.tv_checkTime), 2026, 11, 3);
            TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
            time.updateTime(9, 30);
            time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            for (int i = 1; i <= 3; i++) {
                View row = rows.getView(i, null, form);
                // Matter 2 is marked unqualified and matters 1 and 3 are marked unsuited; the
                // detail later checks matter 2's choice and remark.
                row.findViewById(i == 2 ? R.id.rb_unqualified : R.id.rb_unsuited).performClick();
                ((TextView) row.findViewById(R.id.et_remark)).setText("备注" + i);
            }
            rows.getView(2, rows.getView(1, null, form), form); // scrolling hands item 1's row to item 2: each keeps its result
            ((TextView) footer.findViewById(R.id.et_checkResult)).setText("冷库温度偏高");
            ((TextView) footer.findViewById(R.id.et_inspector)).setText("何明");
            // Choosing yes makes the correction content required, so the next submit is refused
            // with the content toast even though every other field is filled.
            footer.findViewById(R.id.rb_yes).performClick();
            report.findViewById(R.id.iv_report).performClick();
            assertEquals("请填写整改内容！", ShadowToast.getTextOfLatestToast());
            ((TextView) footer.findViewById(R.id.et_adjustContent)).setText("检修冷库");
            LinearLayout images = footer.findViewById(R.id.ll_images);
            picture(report, footer.findViewById(R.id.iv_addImage));
            // The picture arrives asynchronously; one thumbnail child in the image row shows that
            // it was attached before the final submit.
            waitFor(() -> images.getChildCount() == 1);
            report.findViewById(R.id.iv_report).performClick();
            // The form finishes only after a successful upload, and the success toast is checked
            // after that.
            waitFor(report::isFinishing);
            assertEquals("上报成功！", ShadowToast.getTextOfLatestToast());

            // The result is delivered to the list by hand with RESULT_OK, which triggers the
            // reload that adds one row at the end.
            shadowOf(list).receiveResult(forResult.intent, Activity.RESULT_OK, null);
            waitFor(() -> lv.getAdapter().getCount() == before + 1);
            View listed = lv.getAdapter().getView(before, null, lv);
            assertEquals(bill, ((TextView) listed.findViewById(R.id.tv_billNo)).getText().toString());
            assertEquals("荔湾区市场监管局", ((TextView) listed.findViewById(R.id.tv_checkUnit)).getText().toString());
            shadowOf(lv).performItemClick(before);
            CheckReportDetailActivity detail = open(CheckReportDetailActivity.class, nextStarted());
            ListView shown = detail.findViewById(R.id.lv);
            waitFor(() -> shown.getAdapter() != null);
            ListAdapter shownRows = shown.getAdapter();
            assertEquals(5, shownRows.getCount());
            assertEquals(bill, ((TextView) shownRows.getView(0, null, shown).findViewById(R.id.tv_billNo)).getText().toString());
            // Only the prefix is compared, so any seconds appended after the minutes do not
            // matter.
            assertTrue(((TextView) shownRows.getView(0, null, shown).findViewById(R.id.tv_checkTime)).getText().toString().startsWith("2026-11-03 09:30"));
            View second = shownRows.getView(2, null, shown);
            assertTrue(((Checkable) second.findViewById(R.id.rb_unqualified)).isChecked());
            assertEquals("备注2", ((TextView) second.findViewById(R.id.et_remark)).getText().toString());
            View shownFooter = shownRows.getView(4, null, shown);
            assertEquals("检修冷库", ((TextView) shownFooter.findViewById(R.id.et_adjustContent)).getText().toString());
            assertEquals(1, ((LinearLayout) shownFooter.findViewById(R.id.ll_images)).getChildCount());
            // The expected title depends on the bill number: a bill starting with KX must show the
            // term-begins title, and any other bill the patrol title.
            assertEquals(bill.startsWith("KX") ? "开学检查上报详情" : "巡查上报详情", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        }
        // both receipts asked for a correction: they are check bills now
        CheckBillListActivity checkBills = Robolectric.buildActivity(CheckBillListActivity.class).setup().get();
        // Because both receipts asked for a correction, each one must also appear in the
        // separately built check-bill list.
        ListView billList = checkBills.findViewById(R.id.lv);
        waitFor(() -> billList.getAdapter() != null);
        List<String> listed = new ArrayList<>();
        for (int i = 0; i < billList.getAdapter().getCount(); i++) listed.add(((CheckBill) billList.getAdapter().getItem(i)).getFbillNo());
        // `containsAll` is used because the check-bill list can hold other bills besides the two
        // sent here.
        assertTrue(listed.containsAll(bills));
    }

    /**
     * With every matter left at its default, the stored record must carry each matter as
     * qualified, in the order the matters were seeded, with no correction.
     */
    @Test
    public void aReceiptLeftAtItsDefaultsSendsEveryMatterQualifiedInIdOrderAndNoCorrection() {
        login("st_lw01", "st123456");
        // The form is built directly, without the list, because this test only inspects the
        // request body.
        CheckReportActivity report = Robolectric.buildActivity(CheckReportActivity.class).setup().get();
        ListView form = report.findViewById(R.id.lv);
        waitFor(() -> form.getAdapter().getCount() == 5);
        View header = form.getAdapter().getView(0, null, form);
        View footer = form.getAdapter().getView(4, null, form);
        ((TextView) header.findViewById(R.id.et_checkUnit)).setText("荔湾区教育局");
        ((TextView) header.findViewById(R.id.tv_checkTime)).setText("2026-11-05 10:00:00");
        ((TextView) footer.findViewById(R.id.et_checkResult)).setText("合格");
        ((TextView) footer.findViewById(R.id.et_inspector)).setText("苏丽");
        // The record count is taken before submitting, so index `stored` afterwards points at the
        // record this submit added.
        int stored = BACKEND.stored("checkReport").size();
        report.findViewById(R.id.iv_report).performClick();
        waitFor(report::isFinishing);
        JsonObject sent = BACKEND.stored("checkReport").get(stored);
        // Without a yes choice the correction flag is "0", and the correction-content key is left
        // out entirely rather than sent empty.
        assertEquals("0", sent.get("fneedConrrection").getAsString());
        assertFalse(sent.has("fcorectContent"));
        // `gridJson` lists the three seeded matters in seed order, each with `checkSuggest` "1"
        // and an empty remark, which confirms the defaults need no tapping.
        assertEquals("[{\"checkProject\":\"环境卫生\",\"checkArea\":\"加工区\",\"checkCode\":\"XC-1-1\",\"checkMatter\":\"加工场所地面、墙面整洁，无积水\","
                + "\"checkSuggest\":\"1\",\"checkRemark\":\"\"},{\"checkProject\":\"环境卫生\",\"checkArea\":\"加工区\",\"checkCode\":\"XC-1-2\","
                + "\"checkMatter\":\"垃圾桶加盖并及时清理\",\"checkSuggest\":\"1\",\"checkRemark\":\"\"},{\"checkProject\":\"餐具消毒\",\"checkArea\":\"洗消间\","
                + "\"checkCode\":\"XC-2-1\",\"checkMatter\":\"餐具消毒并有记录\",\"checkSuggest\":\"1\",\"checkRemark\":\"\"}]", sent.get("gridJson").getAsString());
    }
}
