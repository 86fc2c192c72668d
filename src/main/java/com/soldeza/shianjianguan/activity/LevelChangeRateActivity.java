/*
 * Fetches upgrade and downgrade figures for a department over a month range and draws each as a
 * stacked bar chart of fractions. initView wires the two date fields to one shared month picker
 * and the query field to query(). initData styles both charts, reads deptNo from the intent, fills
 * a one-year month range and runs the first query. loadData sends one parameter map to two
 * endpoints; each callback parses the JSON with Gson and, when all three of its lists are
 * non-empty, passes two LevelItem lists and a count to a set method that turns counts into
 * fractions and builds or refreshes its chart. reloadDataWithSelDept swaps deptNo and reruns the
 * query with the dates on screen.
 */
package com.soldeza.shianjianguan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.BaseChartActivity;
import com.soldeza.shianjianguan.bean.DegradeRate;
import com.soldeza.shianjianguan.bean.LevelItem;
import com.soldeza.shianjianguan.bean.Total;
import com.soldeza.shianjianguan.bean.UpgradeRate;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.custom.chart.XYMarkerView;
import com.soldeza.shianjianguan.helper.chart.PercentAxisValueFormatter;
import com.soldeza.shianjianguan.helper.chart.PercentValueFormatter_multiple;
import com.soldeza.shianjianguan.helper.chart.StringAxisValueFormatter;
import com.soldeza.shianjianguan.util.AppUtils;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.TimePickerViewFactory;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 升级率与降级率分析
 */
public class LevelChangeRateActivity extends BaseChartActivity {
    /**
     * The text of both date fields is the "yyyy-MM" string that query() sends as-is, so whatever
     * the picker last wrote is what the server receives.
     */
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvQuery;
    private BarChart bcUpgrade;
    private BarChart bcDegrade;

    private SimpleDateFormat monthFormat;//年月格式
    /**
     * One picker serves both date fields; onClick passes the tapped field to show(v), and the
     * callback writes the chosen month into that same view.
     */
    private TimePickerView pvMonth;//月数据选择器

    /**
     * Sent as query_fdeptNo on every request; first read from the intent, later replaced by
     * reloadDataWithSelDept.
     */
    private String deptNo;//上级的deptNo

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_level_change_rate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvStartDate = (TextView) findViewById(R.id.tv_startDate);
        tvEndDate = (TextView) findViewById(R.id.tv_endDate);
        tvQuery = (TextView) findViewById(R.id.tv_query);
        bcUpgrade = (BarChart) findViewById(R.id.bc_upgrade);
        bcDegrade = (BarChart) findViewById(R.id.bc_degrade);

        monthFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        // The callback's v is the field handed to show(v), so one listener fills whichever date
        // field opened the picker.
        pvMonth = TimePickerViewFactory.createMonthPicker(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //选中事件回调
                ((TextView) v).setText(monthFormat.format(date));
            }
        });

        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvQuery.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle(AppUtils.getPageTitle(mActivity, R.string.homePage_levelChangeRate));
        initBarChartSettings(bcUpgrade);
        initBarChartSettings(bcDegrade);

        //获取部门编号
        deptNo = getIntent().getStringExtra("deptNo");
        // An empty deptNo returns here, before the date fields are filled, so no first query runs.
        if ("".equals(deptNo)) return;
        //初始化查询时间
        Calendar c = Calendar.getInstance();
        // The end field gets the current month and the start field the same month one year
        // earlier, because c is moved back after the end text is set.
        tvEndDate.setText(monthFormat.format(c.getTime()));
        c.add(Calendar.YEAR, -1);
        tvStartDate.setText(monthFormat.format(c.getTime()));
        //初始化查询升级率与降级率
        query();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick runs first; only these three ids are handled here.
        switch (v.getId()) {
            case R.id.tv_startDate:
            case R.id.tv_endDate:
                pvMonth.show(v);
                break;
            case R.id.tv_query:
                query();
                break;
        }
    }

    /**
     * Reads the displayed text rather than stored Date objects, so the initial range and picker
     * choices go through the same path.
     */
    private void query() {
        loadData(tvStartDate.getText().toString(), tvEndDate.getText().toString());
    }

    /**
     * Both requests share the same params map and are handled independently: each callback updates
     * only its own chart, so one can show data while the other shows the no-data toast.
     */
    private void loadData(String startDate, String endDate) {
        //参数列表
        Map<String, String> params = new HashMap<>();
        params.put("formatType", "json");
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("query_fdeptNo", deptNo);
        LogUtil.i(TAG, "params = ", params.toString());
        //升级率
        RemoteDataUtils.post(mActivity, HttpUrl.MESS_UPGRADE_RATE, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(TAG, "升级率：response = ", response);
                //解析数据
                UpgradeRate upgradeRate = new Gson().fromJson(response, UpgradeRate.class);
                List<LevelItem> listA = upgradeRate.getListA();
                List<LevelItem> listB = upgradeRate.getListB();
                List<Total> listC = upgradeRate.getListC();
                // All three lists must be non-empty; otherwise the toast is shown and the chart
                // keeps whatever it last drew.
                if (listA != null && !listA.isEmpty() && listB != null && !listB.isEmpty() && listC != null && !listC.isEmpty()) {
                    // Only the first Total is read; any further entries are ignored.
                    int total = listC.get(0).getTotal();
                    //设置数据
                    setUpgradeData(listA, listB, total);
                    return;
                }
                //数据为空
                showShortToast(getString(R.string.noData));
            }
        });
        //降级率
        RemoteDataUtils.post(mActivity, HttpUrl.MESS_DEGRADE_RATE, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(TAG, "降级率：response = ", response);
                //解析数据
                DegradeRate degradeRate = new Gson().fromJson(response, DegradeRate.class);
                // The downgrade response puts the Total list first, so listB and listC here play
                // the roles of listA and listB in the upgrade callback.
                List<Total> listA = degradeRate.getListA();
                List<LevelItem> listB = degradeRate.getListB();
                List<LevelItem> listC = degradeRate.getListC();
                if (listB != null && !listB.isEmpty() && listC != null && !listC.isEmpty() && listA != null && !listA.isEmpty()) {
                    int total = listA.get(0).getTotal();
                    //设置数据
                    setDegradeData(listB, listC, total);
                    return;
                }
                //数据为空
                showShortToast(getString(R.string.noData));
            }
        });
    }

    /*-----------初始化升降级率图表的共有样式-----------*/
    @Override
    protected void initBarChartSettings(BarChart chart) {
        super.initBarChartSettings(chart);
        chart.setExtraBottomOffset(0);//参考饼图
        chart.setDrawValueAboveBar(false);
        //设置y轴坐标显示
        chart.getAxisLeft().setValueFormatter(new PercentAxisValueFormatter());
        //图例放在x轴之下
        Legend l = chart.getLegend();
        l.setYOffset(5);
    }

    /**
     * Builds one stacked bar per listA item at x index i, stacking the item's fraction and its
     * matched listB fraction.
     */
    private void setUpgradeData(List<LevelItem> listA, List<LevelItem> listB, int total) {
        String[] deptNameArray = new String[listA.size()];
        ArrayList<BarEntry> yVals = new ArrayList<>();
        float rate1;
        float rate2;
        for (int i = 0; i < listA.size(); i++) {
            LevelItem item1 = listA.get(i);
            deptNameArray[i] = item1.getName();
            int a = item1.getY();
            int b = 0;//与从升级a的级别对应的b
            // Takes the first listB item with the same deptNo and stops; a department missing from
            // listB keeps b = 0.
            for (LevelItem item2:listB) {
                //找到与a对应的b
                if (item2.getDeptNo().equals(item1.getDeptNo())) {
                    b += item2.getY();
                    break;
                }
            }
            // Attached to the BarEntry as its data object so the department number and name travel
            // with each bar.
            Map<String, String> deptMap = new HashMap<>();
            deptMap.put("deptNo", item1.getDeptNo());
            deptMap.put("deptName", item1.getName());
            // A zero count gives 0 rather than dividing by zero; e.g. a = 3, b = 2, total = 40
            // gives 0.075 and 0.05, a bar reaching 0.125.
            rate1 = total == 0 ? 0 : (float) a / total;
            rate2 = total == 0 ? 0 : (float) b / total;
            //添加值
            yVals.add(new BarEntry(i, new float[]{rate1, rate2}, deptMap));
        }
        // 图例
        String[] upgradeLabel = new String[]{"B升A", "C升B"};
        // On later queries the first data set's values are replaced and both data and chart are
        // notified, keeping the colours, stack labels and formatter from the first build.
        if (bcUpgrade.getData() != null &&
                bcUpgrade.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) bcUpgrade.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            bcUpgrade.getData().notifyDataChanged();
            bcUpgrade.notifyDataSetChanged();
        } else {
            // First build: two colours and stack labels match the two values in each entry, in the
            // same order.
            BarDataSet set1 = new BarDataSet(yVals, "食堂升级率");
            set1.setDrawIcons(false);
            set1.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[0],
                    ColorTemplate.MATERIAL_COLORS[1]});
            set1.setStackLabels(upgradeLabel);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData barData = new BarData(dataSets);
            barData.setValueFormatter(new PercentValueFormatter_multiple());
            barData.setValueTextSize(11f);
            barData.setValueTextColor(Color.BLACK);
            barData.setValueTypeface(mTfLight);
            //不绘制值
            barData.setDrawValues(false);
            bcUpgrade.setData(barData);
        }
        //x轴数据
        StringAxisValueFormatter xAxisValueFormatter = new StringAxisValueFormatter(deptNameArray);
        bcUpgrade.getXAxis().setValueFormatter(xAxisValueFormatter);
        // The marker gets the same x formatter and stack labels so it can name the department and
        // each stacked part.
        XYMarkerView mv = new XYMarkerView(this, xAxisValueFormatter, upgradeLabel, true);
        mv.setChartView(bcUpgrade);
        bcUpgrade.setMarker(mv);
        // Whether markers are drawn depends only on isDistrictLevel for the first listA item's
        // deptNo.
        String deptNo = listA.get(0).getDeptNo();
        bcUpgrade.setDrawMarkers(isDistrictLevel(deptNo));
        // Passes the bar count so the base class can limit how many bars are visible at once.
        setBarChartVisibleXRange(bcUpgrade, listA.size());
        //动画
        bcUpgrade.animateXY(1500, 1500);
        //刷新图表
        bcUpgrade.invalidate();
    }

    /**
     * Same steps as setUpgradeData for the downgrade chart; its first list comes from the
     * response's listB and its second from listC.
     */
    private void setDegradeData(List<LevelItem> listA, List<LevelItem> listB, int total) {
        String[] deptNameArray = new String[listA.size()];
        ArrayList<BarEntry> yVals = new ArrayList<>();
        float rate1;
        float rate2;
        for (int i = 0; i < listA.size(); i++) {
            LevelItem item1 = listA.get(i);
            deptNameArray[i] = item1.getName();
            int a = item1.getY();
            int b = 0;//与从升级a的级别对应的b
            // The first listB item with a matching deptNo supplies b; departments with no match
            // keep 0.
            for (LevelItem item2:listB) {
                //找到与a对应的b
                if (item2.getDeptNo().equals(item1.getDeptNo())) {
                    b += item2.getY();
                    break;
                }
            }
            Map<String, String> deptMap = new HashMap<>();
            deptMap.put("deptNo", item1.getDeptNo());
            deptMap.put("deptName", item1.getName());
            // With total = 0 both fractions are 0, so the bars stay flat instead of failing.
            rate1 = total == 0 ? 0 : (float) a / total;
            rate2 = total == 0 ? 0 : (float) b / total;
            //添加值
            yVals.add(new BarEntry(i, new float[]{rate1, rate2}, deptMap));
        }
        // 图例
        String[] degradeLabel = new String[]{"A降B", "B降C"};
        // Reuses the existing data set after the first query, keeping its colours and stack
        // labels.
        if (bcDegrade.getData() != null &&
                bcDegrade.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) bcDegrade.getData().getDataSetByIndex(0);
            set1.setValues(yVals);
            bcDegrade.getData().notifyDataChanged();
            bcDegrade.notifyDataSetChanged();
        } else {
            BarDataSet set1 = new BarDataSet(yVals,"食堂降级率");
            set1.setDrawIcons(false);
            set1.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[0],
                    ColorTemplate.MATERIAL_COLORS[1]});
            set1.setStackLabels(degradeLabel);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData barData = new BarData(dataSets);
            barData.setValueFormatter(new PercentValueFormatter_multiple());
            barData.setValueTextSize(11f);
            barData.setValueTextColor(Color.BLACK);
            barData.setValueTypeface(mTfLight);
            //不绘制值
            barData.setDrawValues(false);
            bcDegrade.setData(barData);
        }
        //x轴数据
        StringAxisValueFormatter xAxisValueFormatter = new StringAxisValueFormatter(deptNameArray);
        bcDegrade.getXAxis().setValueFormatter(xAxisValueFormatter);
        XYMarkerView mv = new XYMarkerView(this, xAxisValueFormatter, degradeLabel, true);
        mv.setChartView(bcDegrade);
        bcDegrade.setMarker(mv);
        // Marker drawing is decided by isDistrictLevel for the first item's deptNo, as in the
        // upgrade chart.
        String deptNo = listA.get(0).getDeptNo();
        bcDegrade.setDrawMarkers(isDistrictLevel(deptNo));
        setBarChartVisibleXRange(bcDegrade, listA.size());
        //动画
        bcDegrade.animateXY(1500, 1500);
        //刷新图表
        bcDegrade.invalidate();

    }
    /**
     * Only the department changes; the date range currently shown is reused, and both charts
     * refresh through query().
     */
    @Override
    protected void reloadDataWithSelDept(String deptNo, String deptName) {
        this.deptNo = deptNo;
        query();
    }
}
