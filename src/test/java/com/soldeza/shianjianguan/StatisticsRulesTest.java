/*
 * Pins down the rules under the statistics screens. A department number counts as district level
 * only when it has six digits. A district user, with no sub-departments, gets the no-data toast.
 * The test also opens each older single-chart screen directly, with the province's department in
 * the intent, and checks its bars, its total and its heading.
 */
package com.soldeza.shianjianguan;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.github.mikephil.charting.charts.BarChart;
import com.soldeza.shianjianguan.activity.AcceptCheckSituationActivity;
import com.soldeza.shianjianguan.activity.AdjustFinishRateActivity;
import com.soldeza.shianjianguan.activity.CheckPopularityRateActivity;
import com.soldeza.shianjianguan.activity.DinerQtyOverviewActivity;
import com.soldeza.shianjianguan.activity.EmpInfoStatisticsActivity;
import com.soldeza.shianjianguan.activity.MainActivity;
import com.soldeza.shianjianguan.activity.MessPassRateActivity;
import com.soldeza.shianjianguan.activity.MessSumActivity;
import com.soldeza.shianjianguan.activity.SchoolQtyOverviewActivity;
import com.soldeza.shianjianguan.activity.StudentQtyOverviewActivity;
import com.soldeza.shianjianguan.activity.SubstandardMessAnalysisActivity;
import com.soldeza.shianjianguan.base.BaseChartActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the statistics screens rest on, and the older single-chart screens. */
public class StatisticsRulesTest extends ChartTest {

    @Test
    public void districtLevelIsASixDigitDeptNo() {
        // 440106 has six digits; the four-digit city number, the two-digit province number and
        // null are not district level.
        assertTrue(BaseChartActivity.isDistrictLevel("440106"));
        assertFalse(BaseChartActivity.isDistrictLevel("4401"));
        assertFalse(BaseChartActivity.isDistrictLevel("44"));
        assertFalse(BaseChartActivity.isDistrictLevel(null));
    }

    /** A district has no sub-department: the tiles that load first stay, the screens open empty; both say so. */
    @Test
    public void noDataShowsTheMessage() {
        // jg_th is a district user, so every statistic has nothing below it.
        MainActivity main = login("jg_th", "jg123456");
        main.findViewById(R.id.ll_situationAnalysis).performClick();
        // This tile loads its data before opening anything, so with no data it only toasts and
        // starts no screen.
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(nextStarted());
        for (int tile : new int[]{R.id.ll_messSum, R.id.ll_dinerQtyOverview, R.id.ll_checkPopularityRate}) {
            // Resetting the toasts before each screen makes the assertion see that screen's own
            // toast, not the one before.
            ShadowToast.reset();
            FragmentActivity screen = openTile(main, tile);
            assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
            // The chart is left without data rather than given an empty set.
            assertNull(chartPage(screen).getData());
        }
    }

    @Test
    public void olderSingleChartScreensShowTheirDepartmentsData() {
        // Each row holds the screen class, its two expected bars and the total with its unit.
        Object[][] screens = {
                {MessPassRateActivity.class, "广州市 66.67%", "深圳市 0.00%", "50.00%"},
                {CheckPopularityRateActivity.class, "广州市 66.67%", "深圳市 100.00%", "75.00%"},
                {AdjustFinishRateActivity.class, "广州市 50.00%", "深圳市 100.00%", "66.67%"},
                {SubstandardMessAnalysisActivity.class, "广州市 1", "深圳市 0", "1家"},
                {MessSumActivity.class, "广州市 3", "深圳市 1", "4家"},
                {EmpInfoStatisticsActivity.class, "广州市 6", "深圳市 2", "8人"},
                {AcceptCheckSituationActivity.class, "广州市 2", "深圳市 1", "3家"},
                {DinerQtyOverviewActivity.class, "广州市 2,300", "深圳市 900", "3200人"},
                {SchoolQtyOverviewActivity.class, "广州市 3", "深圳市 1", "4所"},
                {StudentQtyOverviewActivity.class, "广州市 2,794", "深圳市 1,195", "3989人"},
        };
        for (Object[] s : screens) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), (Class<?>) s[0]);
            // The screen gets its department only from these two extras; "44" is the two-digit
            // province number.
            intent.putExtra("deptNo", "44");
            intent.putExtra("deptName", "广东省");
            FragmentActivity screen = open(intent);
            // These screens show their chart in R.id.barChart, read directly rather than through a
            // chart page.
            assertEquals(asList(s[1], s[2]), bars((BarChart) screen.findViewById(R.id.barChart)));
            assertEquals(s[3], text(screen, R.id.tv_sum));
            assertEquals("广东省", text(screen, R.id.tv_deptName));
        }
    }
}
