package com.soldeza.shianjianguan;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.baidu.mapapi.map.MapProbe;
import com.soldeza.shianjianguan.activity.DeptSelActivity;

import org.junit.Test;

/** Statistics over a period of months, picked and queried again. */
public class PeriodStatisticsTest extends ChartTest {


    /** Canteens with a leader check in the period over all canteens. */
    @Test
    public void popularityRate() {
        FragmentActivity screen = openTile(login("jg_gd", "jg123456"), R.id.ll_checkPopularityRate);
        period(screen, 2026, 1, 2026, 12);
        assertEquals(asList("广州市 66.67%", "深圳市 100.00%"), bars(chartPage(screen)));
        assertEquals("75.00%", text(screen, R.id.tv_sum));
        assertEquals(asList("广州市:66.67%" + GZ, "深圳市:100.00%" + SZ), MapProbe.markers(mapPage(screen)));

        period(screen, 2026, 1, 2026, 6);
        assertEquals("2026-06", text(screen, R.id.tv_endDate));
        assertEquals(asList("广州市 33.33%", "深圳市 100.00%"), bars(chartPage(screen)));
        assertEquals("50.00%", text(screen, R.id.tv_sum));

        // 切换: the department chosen is loaded for the same period
        screen.findViewById(R.id.tv_selDept).performClick();
        Intent sel = nextStarted();
        assertEquals(DeptSelActivity.class.getName(), sel.getComponent().getClassName());
        load(() -> shadowOf(screen).receiveResult(sel, Activity.RESULT_OK,
                new Intent().putExtra("deptNo", "4401").putExtra("deptName", "广州市")));
        assertEquals("广州市", text(screen, R.id.tv_deptName));
        assertEquals(asList("荔湾区 100.00%", "天河区 0.00%"), bars(chartPage(screen)));
    }

    /** Finished corrections in the period over all corrections in it. */
    @Test
    public void correctionFinishRate() {
        FragmentActivity screen = openTile(login("jg_gd", "jg123456"), R.id.ll_adjustFinishRate);
        period(screen, 2026, 1, 2026, 6);
        assertEquals(asList("广州市 50.00%", "深圳市 0.00%"), bars(chartPage(screen)));
        assertEquals("50.00%", text(screen, R.id.tv_sum));
        assertEquals(asList("广州市:50.00%" + GZ, "深圳市:0.00%" + SZ), MapProbe.markers(mapPage(screen)));
    }

    /** Canteens that accepted a check in the period. */
    @Test
    public void inspectionsAccepted() {
        FragmentActivity screen = openTile(login("jg_gd", "jg123456"), R.id.ll_stjsjcQkhz);
        period(screen, 2026, 7, 2026, 12);
        assertEquals(asList("广州市 2", "深圳市 0"), bars(chartPage(screen)));
        assertEquals(asList("广州市:2" + GZ, "深圳市:0" + SZ), MapProbe.markers(mapPage(screen)));
    }

    /** Picks both months in the screen's pickers and queries. */
    private static void period(FragmentActivity screen, int fromYear, int fromMonth, int toYear, int toMonth) {
        date(screen.findViewById(R.id.tv_startDate), fromYear, fromMonth, 1);
        date(screen.findViewById(R.id.tv_endDate), toYear, toMonth, 1);
        load(() -> screen.findViewById(R.id.tv_query).performClick());
    }
}
