/*
 * Checks four situation screens opened from home tiles with the province account. Two of them pair
 * a bar chart, holding one value per category for each city, with a pie chart of the same
 * categories summed; the other two use the chart and map pages with a total. Highlighting a city
 * bar on the canteen situation screen is expected to reload that same screen with the city's
 * districts. On the pass rate screen, the same gesture starts a separate screen. The private
 * slices helper turns the first pie data set into label and count strings.
 */
package com.soldeza.shianjianguan;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.baidu.mapapi.map.MapProbe;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The situation data the home page loads, per city of 广东省. */
public class SituationStatisticsTest extends ChartTest {


    /** Canteens by level; a city's bar reloads the screen with its districts. */
    @Test
    public void canteenSituation() {
        FragmentActivity screen = openTile(login("jg_gd", "jg123456"), R.id.ll_situationAnalysis);
        BarChart bars = screen.findViewById(R.id.barChart);
        assertEquals("广东省", text(screen, R.id.tv_deptName));
        // Bar values are listed in category order: 广州市 has one canteen at each of the first three
        // levels, and the pie slices are the column sums 1+0, 1+0, 1+0 and 0+1.
        assertEquals(asList("广州市 1/1/1/0", "深圳市 0/0/0/1"), bars(bars));
        assertEquals(asList("A级 1", "B级 1", "C级 1", "未评定 1"), slices(screen.findViewById(R.id.pieChart)));

        // Here the highlight reloads the screen in place, so the same screen is read again
        // afterwards rather than a started intent.
        load(() -> bars.highlightValue(0, 0));
        assertEquals("广州市", text(screen, R.id.tv_deptName));
        assertEquals(asList("荔湾区 1/0/0/0", "天河区 0/1/1/0"), bars(bars));
        // The pie now covers only 广州市, so 未评定 drops to 0 while its slice stays in the data set.
        assertEquals(asList("A级 1", "B级 1", "C级 1", "未评定 0"), slices(screen.findViewById(R.id.pieChart)));
    }

    /** Canteens by business model. */
    @Test
    public void businessModel() {
        FragmentActivity screen = openTile(login("jg_gd", "jg123456"), R.id.ll_businessModel);
        assertEquals(asList("广州市 2/1/0", "深圳市 0/0/1"), bars(screen.findViewById(R.id.barChart)));
        assertEquals(asList("自营 2", "承包 1", "配餐 1"), slices(screen.findViewById(R.id.pieChart)));
    }

    /** Pass rate, (A + B) / canteens; a city's bar opens the screen for its districts. */
    @Test
    public void passRate() {
        FragmentActivity screen = openTile(login("jg_gd", "jg123456"), R.id.ll_messPassRate);
        // 广州市 has A and B among 3 canteens, 2 of 3 = 66.67%; 深圳市 has 0 of 1; the province has 2 of
        // 4 = 50.00%.
        assertEquals(asList("广州市 66.67%", "深圳市 0.00%"), bars(chartPage(screen)));
        assertEquals("50.00%", text(screen, R.id.tv_sum));
        assertEquals(asList("广州市:66.67%" + GZ, "深圳市:0.00%" + SZ), MapProbe.markers(mapPage(screen)));

        chartPage(screen).highlightValue(0, 0);
        FragmentActivity city = open(nextStarted());
        // 荔湾区 has its 1 canteen at A, 100%; 天河区 has one B and one C, 1 of 2 = 50%; together 2 of 3
        // = 66.67%.
        assertEquals(asList("荔湾区 100.00%", "天河区 50.00%"), bars(chartPage(city)));
        assertEquals("66.67%", text(city, R.id.tv_sum));
    }

    /** Level C and unsafe canteens. */
    @Test
    public void substandardCanteens() {
        FragmentActivity screen = openTile(login("jg_gd", "jg123456"), R.id.ll_substandardMessAnalysis);
        assertEquals(asList("广州市 1", "深圳市 1"), bars(chartPage(screen)));
        assertEquals("2家", text(screen, R.id.tv_sum));
        assertEquals(asList("广州市:1" + GZ, "深圳市:1" + SZ), MapProbe.markers(mapPage(screen)));
    }

    /**
     * Reads only data set 0 and casts each value to int, so a fraction would be cut off; entries
     * keep their data-set order.
     */
    private static List<String> slices(PieChart chart) {
        List<String> out = new ArrayList<>();
        PieDataSet set = chart.getData().getDataSetByIndex(0);
        for (int i = 0; i < set.getEntryCount(); i++) {
            out.add(set.getEntryForIndex(i).getLabel() + " " + (int) set.getEntryForIndex(i).getValue());
        }
        return out;
    }
}
