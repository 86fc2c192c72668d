/*
 * Imports the canteen's employees into the employee-info form, attaches a health certificate to
 * the first one, adds and fills a new employee, then submits. It checks the stored `dtl` entries
 * and the detail list against those inputs. Rows are always re-read through `shownRow`, which
 * scrolls the list so the wanted row is a live child view before the test reads or types into it.
 */
package com.soldeza.shianjianguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.soldeza.shianjianguan.activity.EmpInfoReportActivity;
import com.soldeza.shianjianguan.activity.EmpInfoReportDetailActivity;
import com.soldeza.shianjianguan.activity.EmpInfoReportListActivity;
import com.soldeza.shianjianguan.bean.EmpInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Employee info: the canteen's employees imported, one edited, one added, refused while a certificate is missing, listed and shown. */
public class EmpInfoReportTest extends ReportJobTest {

    @Test
    public void theImportedEditedAndAddedEmployeesAreReportedListedAndShown() throws Exception {
        list(R.id.ll_empInfo, EmpInfoReportListActivity.class);
        EmpInfoReportActivity form = form(EmpInfoReportActivity.class);
        ListView lv = form.findViewById(R.id.lv_empInfo);
        form.findViewById(R.id.btn_importEmpList).performClick();
        // Importing is asynchronous; more than three rows means the employees have arrived behind
        // the list's single leading row.
        waitFor(() -> lv.getAdapter().getCount() > 3);
        // Subtracting that leading row gives the number of imported employees, which is also the
        // row index a newly added employee takes.
        int imported = lv.getAdapter().getCount() - 1;
        View first = shownRow(lv, 0);
        assertEquals("陈立新", text(first, R.id.et_empName));
        assertEquals("2016-08-20", text(first, R.id.tv_entryDate));
        assertTrue(((CompoundButton) first.findViewById(R.id.rb_yes)).isChecked());
        // The first imported employee touches food and the second does not; only food-handling
        // staff need a certificate, as the refusal and the stored entries below show.
        assertFalse(((CompoundButton) shownRow(lv, 1).findViewById(R.id.rb_yes)).isChecked());
        int requests = BACKEND.requests.size();
        form.findViewById(R.id.iv_report).performClick();
        // The refusal names item 1, the first row, which lacks a certificate photo, and the
        // request count shows nothing was sent.
        assertEquals("请上传第1项健康证照片！", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, BACKEND.requests.size());
        healthCertificate(form, lv, 0, "粤健2026-0101");

        form.findViewById(R.id.btn_addEmp).performClick();
        View added = shownRow(lv, imported);
        type(added, R.id.et_empName, "赵丽");
        type(added, R.id.et_IDCard, "440103199204180048");
        added.findViewById(R.id.rb_female).performClick();
        date(added.findViewById(R.id.tv_birthday), 1992, 4, 18);
        // The row is fetched again after each dialog or edit so the next input lands on the view
        // currently shown, not on one the list may have rebound.
        added = shownRow(lv, imported);
        date(added.findViewById(R.id.tv_entryDate), 2026, 8, 25);
        ((Spinner) shownRow(lv, imported).findViewById(R.id.s_education)).setSelection(4);
        type(shownRow(lv, imported), R.id.et_note, "帮厨");
        healthCertificate(form, lv, imported, "粤健2026-0315");

        EmpInfoReportDetailActivity detail = submit(form, EmpInfoReportDetailActivity.class);
        JsonObject sent = lastStored("empInfo");
        JsonArray dtl = JsonParser.parseString(sent.get("dtl").getAsString()).getAsJsonArray();
        // The stored `dtl` holds every imported employee plus the added one.
        assertEquals(imported + 1, dtl.size());
        JsonObject second = dtl.get(1).getAsJsonObject(), last = dtl.get(imported).getAsJsonObject();
        assertEquals("0", second.get("ftouchFood").getAsString());
        assertFalse(second.has("fhealthCardImgPath")); // sent only for staff touching food
        // Tapping the female button is stored as `fsex` "2".
        assertEquals("2", last.get("fsex").getAsString());
        assertEquals("1992-04-18", last.get("fbrithDay").getAsString());
        assertEquals("4", last.get("feducation").getAsString());
        // The expiry date picked in `healthCertificate` is stored as the employee's `fhealthDate`.
        assertEquals("2027-06-30", last.get("fhealthDate").getAsString());

        ListView shown = detail.findViewById(R.id.lv);
        // The detail list adds one leading row to the `imported + 1` employees, giving `imported +
        // 2` rows.
        waitFor(() -> shown.getAdapter() != null && shown.getAdapter().getCount() == imported + 2);
        assertEquals(billNo(form), billNo(detail));
        View row = shownRow(shown, imported);
        assertEquals("赵丽", text(row, R.id.et_empName));
        assertTrue(((CompoundButton) row.findViewById(R.id.rb_female)).isChecked());
        assertEquals("大专", text(row, R.id.tv_education));
        assertEquals("2027-06-30", text(row, R.id.tv_jkzExpireDate));
        ImageView certificate = row.findViewById(R.id.iv_jkzPhoto);
        waitFor(() -> certificate.getDrawable() instanceof GlideDrawable); // fetched from the stand-in
    }

    /** Picks a certificate picture for a row, then gives its number and expiry date. */
    private static void healthCertificate(EmpInfoReportActivity form, ListView lv, int i, String no) throws Exception {
        // After the picture is picked, the wait polls the adapter item at `i + 1`, past the
        // leading row, until its photo path is set; the typed number and date follow only after
        // that.
        picture(form, shownRow(lv, i).findViewById(R.id.iv_jkzPhoto));
        waitFor(() -> ((EmpInfo) lv.getAdapter().getItem(i + 1)).getJkzPhoto() != null);
        type(shownRow(lv, i), R.id.et_jkzNo, no);
        date(shownRow(lv, i).findViewById(R.id.tv_jkzExpireDate), 2027, 6, 30);
    }

    /** Scrolls the list to row i (after its header) and returns the row's view as shown. */
    private static View shownRow(ListView lv, int i) {
        // Selecting adapter position `i + 1` scrolls the row into view, and idling the main looper
        // lets the list lay it out.
        lv.setSelection(i + 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Child views are numbered from the first visible position, so that position is subtracted
        // to get the child index of adapter position `i + 1`.
        return lv.getChildAt(i + 1 - lv.getFirstVisiblePosition());
    }
}
