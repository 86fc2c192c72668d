/*
 * Reports a morning check through the report flow inherited from ReportJobTest. list() opens the
 * report list from the home tile, form() opens a new report, and submit() sends it and returns the
 * detail screen. The test imports the staff rows, checks that a report with a missing temperature
 * is refused without a request, fills each temperature and two flags, then reads the stored
 * record's dtl JSON and the detail list.
 */
package com.soldeza.shianjianguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldeza.shianjianguan.activity.MorningCheckReportActivity;
import com.soldeza.shianjianguan.activity.MorningCheckReportDetailActivity;
import com.soldeza.shianjianguan.activity.MorningCheckReportListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Morning check: the staff imported, each one's check marked, refused while a temperature is missing, listed and shown. */
public class MorningCheckReportTest extends ReportJobTest {

    @Test
    public void theImportedStaffsChecksAreReportedListedAndShown() {
        list(R.id.ll_morningCheck, MorningCheckReportListActivity.class);
        MorningCheckReportActivity form = form(MorningCheckReportActivity.class);
        ListView lv = form.findViewById(R.id.lv_morningCheck);
        form.findViewById(R.id.btn_importEmpList).performClick();
        // The import fills the list asynchronously, so the test waits until more than 3 rows are
        // shown.
        waitFor(() -> lv.getAdapter().getCount() > 3);
        // The adapter has one row more than there are staff, so staff counts only the imported
        // people; the detail list is waited on for staff + 1 in the same way.
        int staff = lv.getAdapter().getCount() - 1;
        assertEquals("陈立新", text(row(lv, 0), R.id.et_empName));
        assertEquals("李志强", text(row(lv, 2), R.id.et_empName));
        int requests = BACKEND.requests.size();
        form.findViewById(R.id.iv_report).performClick();
        assertEquals("列表项1体温未填写！", ShadowToast.getTextOfLatestToast());
        // The unchanged request count shows the missing temperature of list item 1 is caught
        // before anything is sent.
        assertEquals(requests, BACKEND.requests.size());
        // Temperatures cycle 36.5, 36.6, 36.7 by row index, so row 1 gets 36.6.
        for (int i = 0; i < staff; i++) type(row(lv, i), R.id.et_tiWen, "36." + (5 + i % 3));
        row(lv, 1).findViewById(R.id.rb_faReYes).performClick();
        row(lv, 2).findViewById(R.id.rb_pfskhgrYes).performClick();

        MorningCheckReportDetailActivity detail = submit(form, MorningCheckReportDetailActivity.class);
        JsonObject sent = lastStored("morningCheck");
        // dtl is stored as a JSON string inside the record, so it is parsed again before its rows
        // are counted.
        JsonArray dtl = JsonParser.parseString(sent.get("dtl").getAsString()).getAsJsonArray();
        assertEquals(staff, dtl.size());
        // Row 1's rb_faReYes tap is stored as fmedical 1 and its 36.6 as fattendance; its other
        // flags stay 0.
        assertEquals("{\"fpersName\":\"黄美玲\",\"fdiarrhea\":\"0\",\"flaryngitis\":\"0\",\"fmedical\":\"1\",\"fskinBad\":\"0\",\"fattendance\":\"36.6\"}",
                dtl.get(1).toString());
        ListView shown = detail.findViewById(R.id.lv);
        waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getCount() == staff + 1);
        // The detail shows the same bill number the form generated.
        assertEquals(billNo(form), billNo(detail));
        View second = row(shown, 1);
        assertEquals("黄美玲", text(second, R.id.et_empName));
        assertEquals("36.6", text(second, R.id.et_tiWen));
        assertTrue(((CompoundButton) second.findViewById(R.id.rb_faReYes)).isChecked());
        assertTrue(((CompoundButton) second.findViewById(R.id.rb_pfskhgrNo)).isChecked());
        assertTrue(((CompoundButton) row(shown, 2).findViewById(R.id.rb_pfskhgrYes)).isChecked());
    }
}
