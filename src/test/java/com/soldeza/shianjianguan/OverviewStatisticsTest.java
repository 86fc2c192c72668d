/*
 * Checks the statistics screens opened from a provincial supervisor's home tiles against the
 * seeded backend data. openTile() logs in and opens a screen, load() wraps actions that fetch new
 * data, and entries(), values() and ChartProbe.marker read what a chart shows. Tapping a bar or
 * slice either starts another screen, read with nextStarted(), or reloads the chart one level
 * down. chooseDept() switches the department the figures are for.
 */
package com.soldeza.shianjianguan;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.ChartProbe;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonObject;
import com.soldeza.shianjianguan.activity.BulkFoodPriceOverviewActivity;
import com.soldeza.shianjianguan.activity.BusinessModelActivity;
import com.soldeza.shianjianguan.activity.EmpInfoStatisticsToggleActivity;
import com.soldeza.shianjianguan.activity.EmpTurnoverActivity;
import com.soldeza.shianjianguan.activity.EnterpriseContractSituationActivity;
import com.soldeza.shianjianguan.activity.FoodSecAdmActivity;
import com.soldeza.shianjianguan.activity.FoodSecAdmDistrictActivity;
import com.soldeza.shianjianguan.activity.FoodSecAdmLevelOverviewActivity;
import com.soldeza.shianjianguan.activity.LevelChangeRateActivity;
import com.soldeza.shianjianguan.activity.MessInfoOverviewActivity;
import com.soldeza.shianjianguan.activity.MessSumToggleActivity;
import com.soldeza.shianjianguan.activity.TablewareEquipAnalysisActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The overviews from the home tiles of a supervisor. */
public class OverviewStatisticsTest extends OverviewTest {

    @Test
    public void canteenInfoOverviewOpensTheTappedItemsScreenAndReloadsForAnotherDept() {
        MessInfoOverviewActivity screen = openTile(login("jg_gd", "jg123456"), R.id.ll_messInfoOverview);
        BarChart bars = screen.findViewById(R.id.bc_messInfo);
        PieChart levels = screen.findViewById(R.id.pc_messLevel);
        PieChart models = screen.findViewById(R.id.pc_businessModel);
        // 4 canteens, 8 employees, 1 of level C; levels A/B/C 1/1/1; 自营 2 (R001, R003), 承包 1, 配餐 1
        assertEquals(asList("食堂总数 4.0", "从业人员 8.0", "不达标食堂数 1.0"), entries(bars));
        assertEquals(asList("A级 1.0", "B级 1.0", "C级 1.0"), values(levels.getData()));
        assertEquals(asList("自营 2.0", "承包 1.0", "配餐 1.0"), values(models.getData()));

        // Bar 1 is 从业人员; tapping it starts the employee statistics screen for the shown
        // department, code 44 for 广东省.
        bars.highlightValue(1, 0);
        Intent detail = nextStarted();
        assertEquals(EmpInfoStatisticsToggleActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("44", detail.getStringExtra("deptNo"));
        assertEquals("广东省", detail.getStringExtra("deptName"));
        // The first slice of the model pie opens the business model screen.
        models.highlightValue(0, 0);
        assertEquals(BusinessModelActivity.class.getName(), nextStarted().getComponent().getClassName());

        screen.findViewById(R.id.tv_selDept).performClick();
        load(() -> chooseDept(screen, "深圳市"));
        assertEquals(asList("食堂总数 1.0", "从业人员 2.0", "不达标食堂数 0.0"), entries(bars));
        bars.highlightValue(0, 0);
        detail = nextStarted();
        assertEquals(MessSumToggleActivity.class.getName(), detail.getComponent().getClassName());
        // After switching to 深圳市, bar 0 opens the canteen total screen with that city's code 4403.
        assertEquals("4403", detail.getStringExtra("deptNo"));
    }

    @Test
    public void levelChangeRatesFollowThePeriodAndDrillDownToDistricts() {
        LevelChangeRateActivity screen = openTile(login("jg_gd", "jg123456"), R.id.ll_levelChangeRate);
        BarChart up = screen.findViewById(R.id.bc_upgrade);
        BarChart down = screen.findViewById(R.id.bc_degrade);
        date(screen.findViewById(R.id.tv_startDate), 2025, 1, 1);
        date(screen.findViewById(R.id.tv_endDate), 2026, 12, 1);
        // The period covers both years, so every level change in the seed counts.
        load(() -> screen.findViewById(R.id.tv_query).performClick());
        // of the 4 canteens in 广东省: R001 B→A, R002 C→B; R002 B→C (2025-08), R003 B→C
        assertEquals(asList("广州市 [0.25, 0.25]", "深圳市 [0.0, 0.0]"), entries(up));
        // Each city's rates are divided by the 4 canteens: one B→A and one C→B give 0.25 each, and
        // two B→C give 0.5.
        assertEquals(asList("广州市 [0.0, 0.5]", "深圳市 [0.0, 0.0]"), entries(down));
        date(screen.findViewById(R.id.tv_startDate), 2026, 1, 1);
        load(() -> screen.findViewById(R.id.tv_query).performClick());
        // With the later start, the earlier B→C of R002 falls outside the period, leaving one of
        // 4, or 0.25.
        assertEquals(asList("广州市 [0.0, 0.25]", "深圳市 [0.0, 0.0]"), entries(down));

        // a city's bar loads its districts (3 canteens); a district's bar shows its rates
        load(() -> up.highlightValue(0, 0));
        // At district level the divisor is 广州市's 3 canteens, so one change is 1/3, which shows as
        // the float 0.33333334.
        assertEquals(asList("荔湾区 [0.33333334, 0.0]", "天河区 [0.0, 0.33333334]"), entries(up));
        up.highlightValue(0, 0);
        // Tapping a district bar shows its rates as percentages with two decimals, so 0.33333334
        // is shown as 33.33%.
        assertEquals("B升A:33.33%\nC升B:0.00%", ChartProbe.marker(up));
    }

    @Test
    public void tablewareSliceShowsItsCount() {
        TablewareEquipAnalysisActivity screen = openTile(login("jg_gd", "jg123456"), R.id.ll_tablewareEquipAnalysis);
        PieChart pie = screen.findViewById(R.id.pc_tableware);
        assertEquals(asList("学生自带 1.0", "提供餐具 3.0"), values(pie.getData()));
        pie.highlightValue(1, 0);
        // The marker shows the slice's value as a whole number, 3 rather than 3.0.
        assertEquals("3", ChartProbe.marker(pie));
    }

    @Test
    public void enterprisesByContractsMostFirst() {
        EnterpriseContractSituationActivity screen = openTile(login("jg_gd", "jg123456"), R.id.ll_enterpriseContractSituation);
        BarChart chart = screen.findViewById(R.id.barChart);
        // Enterprises are ordered by contract count, most first, and tv_sum adds the counts: 2 + 1
        // = 3家.
        assertEquals(asList("穗安餐饮管理有限公司 2.0", "鹏城膳食配送有限公司 1.0"), entries(chart));
        assertEquals("3家", text(screen, R.id.tv_sum));
        screen.findViewById(R.id.tv_selDept).performClick();
        load(() -> chooseDept(screen, "广州市", "荔湾区"));
        // 荔湾区 has no contracts, so the screen only shows the 暂无数据 toast.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void administratorsByDeptThenTheDistrictsList() {
        FoodSecAdmActivity screen = openTile(login("jg_gd", "jg123456"), R.id.ll_stspaqGlyhz);
        BarChart chart = screen.findViewById(R.id.barChart);
        assertEquals(asList("广州市 [1.0, 3.0]", "深圳市 [1.0, 0.0]"), entries(chart));
        // tv_sum adds every bar value: 1 + 3 + 1 + 0 = 5人.
        assertEquals("5人", text(screen, R.id.tv_sum));
        load(() -> chart.highlightValue(0, 0));
        assertEquals(asList("荔湾区 [0.0, 1.0]", "天河区 [1.0, 2.0]"), entries(chart));
        // Drilling into 广州市 shows its districts, and the total becomes 0 + 1 + 1 + 2 = 4人 under
        // that city's name.
        assertEquals("广州市 4人", text(screen, R.id.tv_deptName) + " " + text(screen, R.id.tv_sum));

        // A district's bar starts the district list screen instead of drilling further.
        chart.highlightValue(1, 0);
        Intent next = nextStarted();
        FoodSecAdmDistrictActivity[] district = new FoodSecAdmDistrictActivity[1];
        load(() -> district[0] = Robolectric.buildActivity(FoodSecAdmDistrictActivity.class, next).setup().get());
        ListView list = district[0].findViewById(R.id.lv);
        List<String> rows = new ArrayList<>();
        // Row 0 is a header with city and district; each later row is one administrator, with
        // school, canteen, model, name and certificate level.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(i == 0 ? text(row, R.id.tv_city) + " " + text(row, R.id.tv_district) : text(row, R.id.tv_schoolName) + " "
                    + text(row, R.id.tv_messName) + " " + text(row, R.id.tv_messProperty) + " " + text(row, R.id.tv_name) + " " + text(row, R.id.tv_certificateLevel));
        }
        assertEquals(asList("广州市 天河区", "天河第一中学 天河第一中学第一食堂 承包 孙丽 初级",
                "天河第一中学 天河第一中学第一食堂 承包 赵磊 高级", "天河第一中学 天河第一中学第二食堂 自营 何静 中级"), rows);

        // a district's supervisor goes straight to the list
        login("jg_th", "jg123456").findViewById(R.id.ll_stspaqGlyhz).performClick();
        // A district supervisor's tile opens the district list directly, with no chart in between.
        assertEquals(FoodSecAdmDistrictActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void bulkFoodPricesAverageTheReportsOfTheChosenDeptAndPeriod() {
        JsonObject report = new JsonObject();
        report.addProperty("refectoryId", "R002");
        // The report is dated today, so it falls within the screen's default period of the last
        // month.
        report.addProperty("fdateStr", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date()));
        report.addProperty("friceprice", "5.5");
        report.addProperty("fmilkprice", "6");
        // Stored before the screen opens, so the first load already includes it.
        BACKEND.store("bulkFoodPrice", report);
        BulkFoodPriceOverviewActivity screen = openTile(login("jg_gd", "jg123456"), R.id.ll_bulkFoodPriceOverview);
        // the last month holds only the report above; rice above 5 元/斤 shows blank
        assertEquals(asList("", "", "6元/斤"), asList(text(screen, R.id.tv_rice), text(screen, R.id.tv_oil), text(screen, R.id.tv_milk)));

        // from May: the seed's reports of R001, R002, R004 and the one above
        date(screen.findViewById(R.id.tv_startDate), 2026, 5, 1);
        load(() -> screen.findViewById(R.id.tv_query).performClick());
        // Each figure is an average over those four reports, shown in 元/斤.
        assertEquals(asList("3.5元/斤", "10.33元/斤", "6.75元/斤"), asList(text(screen, R.id.tv_rice), text(screen, R.id.tv_oil), text(screen, R.id.tv_milk)));
        screen.findViewById(R.id.tv_organization).performClick();
        chooseDept(screen, "广州市", "天河区");
        assertEquals("天河区", text(screen, R.id.tv_organization));
        // The department is set first, and the query reloads the averages for 天河区 alone.
        load(() -> screen.findViewById(R.id.tv_query).performClick());
        assertEquals(asList("4.15元/斤", "10.2元/斤", "6.5元/斤"), asList(text(screen, R.id.tv_rice), text(screen, R.id.tv_oil), text(screen, R.id.tv_milk)));
    }

    @Test
    public void administratorLevelsByDeptWithTheDistrictsFigures() {
        FoodSecAdmLevelOverviewActivity screen = openTile(login("jg_gd", "jg123456"), R.id.ll_foodSecAdmLevelOverview);
        BarChart chart = screen.findViewById(R.id.barChart);
        PieChart pie = screen.findViewById(R.id.pieChart);
        assertEquals(asList("广州市 [1.0, 2.0, 1.0]", "深圳市 [1.0, 0.0, 0.0]"), entries(chart));
        // Each bar holds 初级, 中级 and 高级 in that order, and the pie adds them across cities: 1 + 1 =
        // 2, 2 + 0 = 2 and 1 + 0 = 1.
        assertEquals(asList("初级 2.0", "中级 2.0", "高级 1.0"), values(pie.getData()));
        load(() -> chart.highlightValue(0, 0));
        assertEquals(asList("荔湾区 [0.0, 1.0, 0.0]", "天河区 [1.0, 1.0, 1.0]"), entries(chart));
        chart.highlightValue(1, 0);
        // The district bar's marker lists each level's count on its own line.
        assertEquals("初级:1\n中级:1\n高级:1", ChartProbe.marker(chart));

        openTile(login("jg_th", "jg123456"), R.id.ll_foodSecAdmLevelOverview);
        // For the district supervisor the screen has no data and toasts 暂无数据.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void staffTurnoverByMonthForThePeriodAndDept() {
        EmpTurnoverActivity screen = openTile(login("jg_gd", "jg123456"), R.id.ll_empTurnover);
        LineChart chart = screen.findViewById(R.id.lineChart);
        // The default period gives 12 monthly points.
        assertEquals(12, chart.getData().getDataSetByIndex(0).getEntryCount());
        date(screen.findViewById(R.id.tv_startDate), 2026, 1, 1);
        date(screen.findViewById(R.id.tv_endDate), 2026, 8, 1);
        load(() -> screen.findViewById(R.id.tv_query).performClick());
        // hires and departures: R002 +1 in February, R004 -1 in April, R001 +2 and R003 -1 in July
        assertEquals(asList("2026-02 1.0", "2026-03 0.0", "2026-04 -1.0", "2026-05 0.0", "2026-06 0.0", "2026-07 1.0", "2026-08 0.0"), points(chart));
        chart.highlightValue(2, 0);
        // Index 2 is the third point, April, and the marker shows its -1 as a whole number.
        assertEquals("-1", ChartProbe.marker(chart));

        screen.findViewById(R.id.tv_selDept).performClick();
        chooseDept(screen, "深圳市");
        assertEquals("深圳市", text(screen, R.id.tv_deptName));
        load(() -> screen.findViewById(R.id.tv_query).performClick());
        // For 深圳市 only R004's April departure remains.
        assertEquals(asList("2026-02 0.0", "2026-03 0.0", "2026-04 -1.0", "2026-05 0.0", "2026-06 0.0", "2026-07 0.0", "2026-08 0.0"), points(chart));
    }

    /**
     * values() gives each entry as x and y joined by a space; x is turned back into its month
     * label with the chart's own axis formatter, so each point reads as month and value.
     */
    private static List<String> points(LineChart chart) {
        List<String> out = new ArrayList<>();
        for (String v : values(chart.getData())) {
            String[] xy = v.split(" ");
            out.add(chart.getXAxis().getValueFormatter().getFormattedValue(Float.parseFloat(xy[0]), chart.getXAxis()) + " " + xy[1]);
        }
        return out;
    }
}
