/*
 * Checks five count screens opened from home tiles. Each shows one bar per sub-department on a
 * chart page, one marker per sub-department on a map page, and a total with its unit. The canteen
 * test also walks the drill-down: highlighting a city bar or tapping its marker starts the same
 * screen for that city, carrying its department number, name and the page to show first, while on
 * a city screen the same gestures start nothing. It ends by recreating a screen from the map
 * intent.
 */
package com.soldeza.shianjianguan;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import com.baidu.mapapi.map.MapProbe;
import com.soldeza.shianjianguan.activity.MessSumToggleActivity;
import com.soldeza.shianjianguan.base.ChartMapToggleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Counts per sub-department as bar chart and map, from the home tiles. */
public class QtyStatisticsTest extends ChartTest {


    /** Canteens, with the drill-down rules: a city's bar or marker opens the same screen for it, a district's stays. */
    @Test
    public void canteenCount() {
        FragmentActivity province = openTile(login("jg_gd", "jg123456"), R.id.ll_messSum);
        // Each bar reads as label and value; the total of 4 below is the sum 3 + 1 of the two city
        // bars.
        assertEquals(asList("广州市 3", "深圳市 1"), bars(chartPage(province)));
        assertEquals("4家", text(province, R.id.tv_sum));
        assertEquals(asList("广州市:3" + GZ, "深圳市:1" + SZ), MapProbe.markers(mapPage(province)));

        // highlightValue(0, 0) selects entry 0 of data set 0, the 广州市 bar, and the screen answers
        // by starting an intent instead of changing itself.
        chartPage(province).highlightValue(0, 0);
        Intent cityIntent = nextStarted();
        assertEquals("4401", cityIntent.getStringExtra("deptNo"));
        assertEquals("广州市", cityIntent.getStringExtra("deptName"));
        // initPage tells the new screen which page to show first: a bar click asks for the chart
        // page, a map tap further down for the map page.
        assertEquals(ChartMapToggleActivity.INIT_PAGE_CHART, cityIntent.getIntExtra("initPage", 0));
        FragmentActivity city = open(cityIntent);
        assertEquals("广州市", text(city, R.id.tv_deptName));
        // The district values 1 + 2 give back the 3 that 广州市 showed on the province chart.
        assertEquals(asList("荔湾区 1", "天河区 2"), bars(chartPage(city)));
        assertEquals(asList("荔湾区:1@23.125981,113.244261", "天河区:2@23.12468,113.3612"), MapProbe.markers(mapPage(city)));
        // On a district-level screen, a highlighted bar and a tapped marker, both at index 1, must
        // start nothing, because districts do not drill down further.
        chartPage(city).highlightValue(1, 0);
        MapProbe.tap(mapPage(city), 1);
        assertNull(nextStarted());

        // Marker 1 on the province map is 深圳市, so the tap carries department 4403 and asks for the
        // map page first.
        MapProbe.tap(mapPage(province), 1);
        Intent mapIntent = nextStarted();
        assertEquals("4403", mapIntent.getStringExtra("deptNo"));
        assertEquals(ChartMapToggleActivity.INIT_PAGE_MAP, mapIntent.getIntExtra("initPage", 0));
        FragmentActivity shenzhen = open(mapIntent);
        // isShown confirms that the map page, not the chart, is the visible one.
        assertTrue(mapPage(shenzhen).isShown());
        assertEquals(asList("福田区:1@22.52153,114.055036"), MapProbe.markers(mapPage(shenzhen)));

        // turning the phone rebuilds the screen from its saved state: still one chart and one map, the map shown
        FragmentActivity turned = loaded(() -> Robolectric.buildActivity(MessSumToggleActivity.class, mapIntent).setup().recreate().get());
        assertEquals(2, ((ViewGroup) turned.findViewById(R.id.fl_page)).getChildCount());
        assertTrue(mapPage(turned).isShown());
        assertEquals(asList("福田区:1@22.52153,114.055036"), MapProbe.markers(mapPage(turned)));
    }

    /** Employees. */
    @Test
    public void employeeCount() {
        FragmentActivity screen = openTile(login("jg_gd", "jg123456"), R.id.ll_stcyryXxtj);
        assertEquals(asList("广州市 6", "深圳市 2"), bars(chartPage(screen)));
        assertEquals("8人", text(screen, R.id.tv_sum));
        assertEquals(asList("广州市:6" + GZ, "深圳市:2" + SZ), MapProbe.markers(mapPage(screen)));
    }

    /** Diners. */
    @Test
    public void dinerCount() {
        FragmentActivity screen = openTile(login("jg_gd", "jg123456"), R.id.ll_dinerQtyOverview);
        // Bar labels group thousands with a comma (2,300), while markers and the total use plain
        // digits; 2300 + 900 = 3200.
        assertEquals(asList("广州市 2,300", "深圳市 900"), bars(chartPage(screen)));
        assertEquals("3200人", text(screen, R.id.tv_sum));
        assertEquals(asList("广州市:2300" + GZ, "深圳市:900" + SZ), MapProbe.markers(mapPage(screen)));
    }

    /** Schools. */
    @Test
    public void schoolCount() {
        FragmentActivity screen = openTile(login("jg_gd", "jg123456"), R.id.ll_schoolQtyOverview);
        assertEquals(asList("广州市 3", "深圳市 1"), bars(chartPage(screen)));
        assertEquals("4所", text(screen, R.id.tv_sum));
        assertEquals(asList("广州市:3" + GZ, "深圳市:1" + SZ), MapProbe.markers(mapPage(screen)));
    }

    /** Students and staff of the schools. */
    @Test
    public void studentCount() {
        FragmentActivity screen = openTile(login("jg_gd", "jg123456"), R.id.ll_studentQtyOverview);
        // 2794 + 1195 = 3989, the total; the comma grouping again appears only on the bars.
        assertEquals(asList("广州市 2,794", "深圳市 1,195"), bars(chartPage(screen)));
        assertEquals("3989人", text(screen, R.id.tv_sum));
        assertEquals(asList("广州市:2794" + GZ, "深圳市:1195" + SZ), MapProbe.markers(mapPage(screen)));
    }
}
