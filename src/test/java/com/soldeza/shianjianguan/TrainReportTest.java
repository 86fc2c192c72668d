/*
 * Runs one training report from list to detail and checks what is sent as well as what is shown.
 * Validation happens in order: the 10-digit phone is refused before the missing theme is noticed,
 * and neither refusal sends a request. Two pictures are added one at a time, each waited for
 * before the next. After submitting, the stored request fields are compared with the form's
 * picture strip. The detail must also show the entered values and load both pictures through
 * Glide.
 */
package com.soldeza.shianjianguan;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.google.gson.JsonObject;
import com.soldeza.shianjianguan.activity.TrainReportActivity;
import com.soldeza.shianjianguan.activity.TrainReportDetailActivity;
import com.soldeza.shianjianguan.activity.TrainReportListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Training report: a new report with pictures, refused while incomplete, then listed and shown. */
public class TrainReportTest extends ReportJobTest {

    @Test
    public void aTrainingWithPicturesIsReportedListedAndShown() throws Exception {
        list(R.id.ll_train, TrainReportListActivity.class);
        TrainReportActivity form = form(TrainReportActivity.class);
        View v = form.getWindow().getDecorView();
        date(form.findViewById(R.id.tv_trainDate), 2026, 9, 15);
        type(v, R.id.et_manager, "李志强");
        // Ten digits, one short of eleven, so the phone format check fails first.
        type(v, R.id.et_managerPhone, "1380013801");
        type(v, R.id.et_trainer, "何晓东");
        type(v, R.id.et_peopleCount, "12");
        type(v, R.id.et_target, "全体从业人员");
        type(v, R.id.et_site, "食堂二楼会议室");
        type(v, R.id.et_content, "食品安全法及操作规范");
        int requests = BACKEND.requests.size();
        form.findViewById(R.id.iv_report).performClick();
        assertEquals("负责人手机号格式不正确！", ShadowToast.getTextOfLatestToast());
        type(v, R.id.et_managerPhone, "13800138011");
        form.findViewById(R.id.iv_report).performClick();
        // The phone now passes, so the next rule in order, the missing theme, is the one reported.
        assertEquals("请填写培训主题！", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, BACKEND.requests.size());
        type(v, R.id.et_theme, "秋季学期食品安全培训");
        LinearLayout images = form.findViewById(R.id.ll_images);
        for (int i = 1; i <= 2; i++) {
            picture(form, form.findViewById(R.id.iv_addImage));
            // The loop variable is copied into an effectively final local so the lambda can
            // capture it.
            int count = i;
            waitFor(() -> images.getChildCount() == count);
        }

        TrainReportDetailActivity detail = submit(form, TrainReportDetailActivity.class);
        JsonObject sent = lastStored("train");
        assertEquals("何晓东", sent.get("fteacher").getAsString());
        // fimagesUrl is a JSON array string whose entries take each picture's tag as path, with
        // type IMAGE, in strip order; with no video, fvediosUrl is an empty array string.
        assertEquals("[{\"path\":\"" + images.getChildAt(0).getTag() + "\",\"type\":\"IMAGE\"},{\"path\":\""
                + images.getChildAt(1).getTag() + "\",\"type\":\"IMAGE\"}]", sent.get("fimagesUrl").getAsString());
        assertEquals("[]", sent.get("fvediosUrl").getAsString());
        View shown = detail.getWindow().getDecorView();
        assertEquals(billNo(form), billNo(detail));
        assertEquals("2026-09-15", text(shown, R.id.tv_trainDate));
        assertEquals("13800138011", text(shown, R.id.et_managerPhone));
        assertEquals("何晓东", text(shown, R.id.et_trainer));
        assertEquals("秋季学期食品安全培训", text(shown, R.id.et_theme));
        LinearLayout shownImages = detail.findViewById(R.id.ll_images);
        assertEquals(2, shownImages.getChildCount());
        // Only the second picture is awaited; a GlideDrawable in it shows that Glide finished
        // loading it.
        waitFor(() -> ((ImageView) shownImages.getChildAt(1)).getDrawable() instanceof GlideDrawable);
    }
}
