/*
 * Runs the daily-check report through the shared list/form/submit helpers: it marks seeded items,
 * is refused twice, first for a missing check result and then for missing correction content,
 * attaches two pictures, and then compares the stored request and the detail screen with what was
 * entered.
 */
package com.soldeza.shianjianguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldeza.shianjianguan.activity.DailyCheckReportActivity;
import com.soldeza.shianjianguan.activity.DailyCheckReportDetailActivity;
import com.soldeza.shianjianguan.activity.DailyCheckReportListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Daily check: the seeded check items marked, refused while the result or the correction is missing, listed and shown. */
public class DailyCheckReportTest extends ReportJobTest {

    @Test
    public void aDailyCheckWithACorrectionAndPicturesIsReportedListedAndShown() throws Exception {
        // Opens the daily-check list from its catalog entry, and from it the new-report form.
        list(R.id.ll_dailyCheck, DailyCheckReportListActivity.class);
        DailyCheckReportActivity form = form(DailyCheckReportActivity.class);
        ListView lv = form.findViewById(R.id.lv);
        // Judging by the footer view taken at index 4 and the second item sent at dtl index 1,
        // `row(lv, i)` here counts items after the header.
        waitFor(() -> lv.getAdapter().getCount() == 6); // header, the 4 seeded items, footer
        assertEquals("加工制作", text(row(lv, 2), R.id.tv_checkItem));
        // Item 1 is marked unqualified with a remark; its serialized form and its detail row are
        // both checked later.
        row(lv, 1).findViewById(R.id.rb_unqualified).performClick();
        type(row(lv, 1), R.id.et_remark, "一批酱油过期，已清退");
        row(lv, 3).findViewById(R.id.rb_unsuited).performClick();
        View footer = row(lv, 4);
        // Both refusals must happen before any request is sent; the count is compared once both
        // toasts have appeared.
        int requests = BACKEND.requests.size();
        form.findViewById(R.id.iv_report).performClick();
        assertEquals("请填写检查结果！", ShadowToast.getTextOfLatestToast());
        type(footer, R.id.et_checkResult, "一项不符合，已整改");
        type(footer, R.id.et_managerSign, "李志强");
        // Choosing yes adds correction content to the required fields, so filling in the result
        // and signature alone still does not pass.
        footer.findViewById(R.id.rb_yes).performClick();
        form.findViewById(R.id.iv_report).performClick();
        assertEquals("请填写整改内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, BACKEND.requests.size());
        type(footer, R.id.et_adjustContent, "清退过期原料，加强进货查验");
        LinearLayout images = footer.findViewById(R.id.ll_images);
        for (int i = 1; i <= 2; i++) {
            picture(form, footer.findViewById(R.id.iv_addImage));
            // The loop variable is copied into an effectively final local so the lambda can
            // capture it; each wait ends once that many thumbnails are present.
            int count = i;
            waitFor(() -> images.getChildCount() == count);
        }

        DailyCheckReportDetailActivity detail = submit(form, DailyCheckReportDetailActivity.class);
        // `lastStored` returns the newest daily-check record, the one this submit just wrote.
        JsonObject sent = lastStored("dailyCheck");
        assertEquals("1", sent.get("fneedConrrection").getAsString());
        // Compares the second item's whole serialized object, including every key and value as the
        // form sends them, against the stored `dtl` array.
        assertEquals("{\"fcheckContent\":\"食品原料\",\"fcheckPerson\":\"1.2\",\"fcheckResult\":\"无过期、变质原料\",\"fcheckSuggest\":\"0\",\"fcheckTime\":\"一批酱油过期，已清退\"}",
                JsonParser.parseString(sent.get("dtl").getAsString()).getAsJsonArray().get(1).toString());
        ListView shown = detail.findViewById(R.id.lv);
        waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getCount() == 6);
        // The detail opened after submitting must show the same bill number the form generated.
        assertEquals(billNo(form), billNo(detail));
        View item = row(shown, 1);
        assertEquals("1.2", text(item, R.id.tv_contentNo));
        assertEquals("一批酱油过期，已清退", text(item, R.id.et_remark));
        assertTrue(((CompoundButton) item.findViewById(R.id.rb_unqualified)).isChecked());
        // Index 0, the first item, was never touched, so it must show its default qualified
        // choice.
        assertTrue(((CompoundButton) row(shown, 0).findViewById(R.id.rb_qualified)).isChecked());
        assertTrue(((CompoundButton) row(shown, 3).findViewById(R.id.rb_unsuited)).isChecked());
        View shownFooter = row(shown, 4);
        assertEquals("李志强", text(shownFooter, R.id.et_managerSign));
        assertEquals("清退过期原料，加强进货查验", text(shownFooter, R.id.et_adjustContent));
        assertTrue(((CompoundButton) shownFooter.findViewById(R.id.rb_yes)).isChecked());
        assertEquals(2, ((LinearLayout) shownFooter.findViewById(R.id.ll_images)).getChildCount());
    }
}
