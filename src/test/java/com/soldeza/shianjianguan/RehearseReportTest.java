/*
 * Runs one rehearsal report from the list screen through the form to its detail screen. The form
 * is filled except for the content field, and the report click is expected to show a toast and
 * send no request. Then the content, one picture and one video are added, and the test waits until
 * both strips hold one item each. Submitting must open the detail with the same bill number, the
 * entered values and one item in each media strip.
 */
package com.soldeza.shianjianguan;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import com.soldeza.shianjianguan.activity.RehearseReportActivity;
import com.soldeza.shianjianguan.activity.RehearseReportDetailActivity;
import com.soldeza.shianjianguan.activity.RehearseReportListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

/** Rehearsal report: a new report with a picture and a video, refused while incomplete, then listed and shown. */
public class RehearseReportTest extends ReportJobTest {

    @Test
    public void aRehearsalWithAPictureAndAVideoIsReportedListedAndShown() throws Exception {
        list(R.id.ll_rehearse, RehearseReportListActivity.class);
        RehearseReportActivity form = form(RehearseReportActivity.class);
        View v = form.getWindow().getDecorView();
        date(form.findViewById(R.id.tv_rehearseDate), 2026, 10, 9);
        type(v, R.id.et_manager, "梁志华");
        type(v, R.id.et_managerPhone, "13800138001");
        type(v, R.id.et_theme, "食物中毒应急演练");
        type(v, R.id.et_peopleCount, "20");
        type(v, R.id.et_target, "食堂及后勤人员");
        type(v, R.id.et_site, "学校食堂");
        // The count is read just before the click, so any request made by the refused report would
        // show up as a difference.
        int requests = BACKEND.requests.size();
        form.findViewById(R.id.iv_report).performClick();
        assertEquals("请填写演练内容！", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, BACKEND.requests.size());
        type(v, R.id.et_content, "发现疑似食物中毒后的报告、留样封存与疏散");
        picture(form, form.findViewById(R.id.iv_addImage));
        File mp4 = Media.mp4();
        // ShadowMediaPlayer only answers for data sources registered beforehand; this gives the
        // file a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(form, Uri.fromFile(mp4)), new ShadowMediaPlayer.MediaInfo(3000, 0));
        form.findViewById(R.id.iv_addVideo).performClick();
        Media.pick(form, Uri.fromFile(mp4), "VideoPreviewDialog");
        LinearLayout videos = form.findViewById(R.id.ll_videos);
        // Uploads complete asynchronously, so submitting waits until the video and the picture
        // have both appeared.
        waitFor(() -> videos.getChildCount() == 1 && ((LinearLayout) form.findViewById(R.id.ll_images)).getChildCount() == 1);

        RehearseReportDetailActivity detail = submit(form, RehearseReportDetailActivity.class);
        View shown = detail.getWindow().getDecorView();
        assertEquals(billNo(form), billNo(detail));
        assertEquals("2026-10-09", text(shown, R.id.tv_rehearseDate));
        assertEquals("梁志华", text(shown, R.id.et_manager));
        assertEquals("发现疑似食物中毒后的报告、留样封存与疏散", text(shown, R.id.et_content));
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.ll_images)).getChildCount());
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.ll_videos)).getChildCount()); // sent as fvediosUrl, as Tr reads it
    }
}
