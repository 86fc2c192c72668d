/*
 * Logs in with different accounts and checks what the main page and personal centre show and
 * allow: a supervisor's department and chart counts, which tiles each role sees and which tiles
 * start nothing, the feedback and logout flow, and the double back press that exits. Each test
 * takes screens from `login` and observes navigation through `nextStarted()`.
 */
package com.soldeza.shianjianguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.GridLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.soldeza.shianjianguan.activity.InfoFeedbackActivity;
import com.soldeza.shianjianguan.activity.LoginActivity;
import com.soldeza.shianjianguan.activity.MainActivity;
import com.soldeza.shianjianguan.activity.MessInfoOverviewActivity;
import com.soldeza.shianjianguan.activity.ReportCatalogActivity;
import com.soldeza.shianjianguan.util.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Main page and personal centre. */
public class MainPageTest extends AppTest {

    @Test
    public void mainPageShowsDepartmentAndTheBigDataCountsOfIt() {
        // A provincial supervisor account; its department name appears in parentheses on the main
        // page.
        MainActivity main = login("jg_gd", "jg123456");
        assertEquals("(广东省)", ((TextView) main.findViewById(R.id.tv_deptName)).getText().toString());
        BarChart chart = main.findViewById(R.id.bc_bigData);
        // The chart data is loaded asynchronously, so the three bar entries are read only after
        // data is present.
        waitFor(() -> chart.getData() != null);
        IBarDataSet set = chart.getData().getDataSetByIndex(0);
        // 4 schools, 3 canteens that reported, 8 employees in the seed under 广东省
        assertEquals(4f, set.getEntryForIndex(0).getY(), 0);
        assertEquals(3f, set.getEntryForIndex(1).getY(), 0);
        assertEquals(8f, set.getEntryForIndex(2).getY(), 0);
        // a supervisor keeps every statistics tile but not 上报
        GridLayout gl = main.findViewById(R.id.gl);
        assertNull(main.findViewById(R.id.ll_report));
        assertNotNull(main.findViewById(R.id.ll_messSum));
        main.findViewById(R.id.ll_messInfoOverview).performClick();
        // For a supervisor, the overview tile starts its activity.
        assertEquals(MessInfoOverviewActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(gl.getChildCount() > 20);
    }

    @Test
    public void tilesAndGatesFollowTheRole() {
        MainActivity canteen = login("st_lw01", "st123456");
        assertNotNull(canteen.findViewById(R.id.ll_report));
        assertNull(canteen.findViewById(R.id.ll_messSum));
        canteen.findViewById(R.id.ll_report).performClick();
        assertEquals(ReportCatalogActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the overview tile stays for canteen users but refuses them
        canteen.findViewById(R.id.ll_messInfoOverview).performClick();
        // A null next intent shows the tap was refused without opening any screen.
        assertNull(nextStarted());

        // A school account sees neither the report tile nor the situation-analysis tile, and the
        // bulk food price overview tile is refused for it.
        MainActivity school = login("xx_th01", "xx123456");
        assertNull(school.findViewById(R.id.ll_report));
        assertNull(school.findViewById(R.id.ll_situationAnalysis));
        school.findViewById(R.id.ll_bulkFoodPriceOverview).performClick();
        assertNull(nextStarted());
    }

    @Test
    public void personalCentreSendsFeedbackAndLogsOut() {
        MainActivity main = login("jg_th", "jg123456");
        main.findViewById(R.id.rb_nav2).performClick();
        // Switching to the second tab needs the main looper to idle before the account and
        // department fields are filled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("jg_th", ((TextView) main.findViewById(R.id.tv_account)).getText().toString());
        assertEquals("天河区", ((TextView) main.findViewById(R.id.tv_deptName)).getText().toString());

        main.findViewById(R.id.tv_infoFeedback).performClick();
        InfoFeedbackActivity feedback = Robolectric.buildActivity(InfoFeedbackActivity.class, nextStarted()).setup().get();
        // An empty submit is refused with a toast; the stored feedback count is taken only
        // afterwards, so index `stored` later points at the new record.
        feedback.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入您的反馈信息", ShadowToast.getTextOfLatestToast());
        int stored = BACKEND.stored("infoFeedback").size();
        ((EditText) feedback.findViewById(R.id.et_info)).setText("晨检记录希望能导出");
        feedback.findViewById(R.id.btn_submit).performClick();
        // The feedback screen finishes only after a successful submit, and the store then holds
        // exactly one more record with the typed text.
        waitFor(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(stored + 1, BACKEND.stored("infoFeedback").size());
        assertEquals("晨检记录希望能导出", BACKEND.stored("infoFeedback").get(stored).get("finfoFeedback").getAsString());

        main.findViewById(R.id.btn_logout).performClick();
        // Logging out starts the login screen and resets the saved `isLogin` flag to false.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse((Boolean) SPUtils.get(main, "isLogin", false));
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = login("jg_th", "jg123456");
        // The first back press only shows the exit hint and keeps the activity open.
        main.onBackPressed();
        assertEquals("再按一次退出食安监管", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // Advancing the clock 100 ms keeps the second press inside the exit window, so that press
        // finishes the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
