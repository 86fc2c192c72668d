/*
 * Shows a canteen overview screen with one bar chart and two pie charts, all filled from a single
 * POST response. initView binds the charts, and initData styles them, reads the stored department
 * number and name through SPUtils and requests data only when the number is non-empty;
 * reloadDataWithSelDept repeats the request for a department picked later. The bar chart's view
 * tags hold the current department so that the tap listeners on all three charts can open a detail
 * screen for it through goToTarget. The response is parsed by Gson into MessOverviewBean, and each
 * set* method maps its counts onto one chart.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.BaseChartActivity;
import com.soldeza.shianjianguan.bean.MessOverviewBean;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.helper.chart.StringAxisValueFormatter;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MessInfoOverviewActivity extends BaseChartActivity {

    /**
     * Besides drawing the three summary bars, this chart's tags keyed by tagKey_deptNo and
     * tagKey_deptName are the shared store of the current department for every tap listener.
     */
    private BarChart bcMessInfo;
    private PieChart pcMessLevel;
    private PieChart pcBusinessModel;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bcMessInfo = (BarChart) findViewById(R.id.bc_messInfo);
        pcMessLevel = (PieChart) findViewById(R.id.pc_messLevel);
        pcBusinessModel = (PieChart) findViewById(R.id.pc_businessModel);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("食堂信息汇总");
        initBarChartSettings(bcMessInfo);
        initPieChartSettings(pcMessLevel);
        // Only the level pie loses its legend; the business model pie keeps one.
        pcMessLevel.getLegend().setEnabled(false);
        initPieChartSettings(pcBusinessModel);


        String deptNo = (String) SPUtils.get(mActivity, "deptNo", "");
        String deptName = (String) SPUtils.get(mActivity, "deptName", "");
        // The tags are written before the empty check, so from here on the listeners read an empty
        // string rather than null, and their null check lets it through.
        bcMessInfo.setTag(R.id.tagKey_deptNo, deptNo);
        bcMessInfo.setTag(R.id.tagKey_deptName, deptName);
        // Without a department no request is sent and the charts keep no data.
        if ("".equals(deptNo)) return;

        loadMessInfo(deptNo);
    }

    @Override
    protected void reloadDataWithSelDept(String deptNo, String deptName) {

        loadMessInfo(deptNo);
        // Updating the tags makes later taps pass the newly selected department instead of the one
        // read at start-up.
        bcMessInfo.setTag(R.id.tagKey_deptNo, deptNo);
        bcMessInfo.setTag(R.id.tagKey_deptName, deptName);

    }

    private void loadMessInfo(String deptNo) {
        Map<String, String> params = new HashMap<>();
        params.put("query_fdeptNo", deptNo);
        // Sends the department under the query_fdeptNo parameter; the body of a successful reply
        // arrives in afterFilter.
        RemoteDataUtils.post(mActivity, HttpUrl.MESS_INFO_OVERVIEW, params, pbd, 0,
                new StringCallbackImp(mActivity, pbd) {
                    @Override
                    protected void afterFilter(String response, int id) {
                        LogUtil.i(TAG, "食堂信息汇总：response = ", response);
                        // Gson returns null for an empty body, which is reported as no data
                        // instead of filling the charts.
                        MessOverviewBean messOverviewBean = new Gson().fromJson(response, MessOverviewBean.class);
                        if (messOverviewBean == null) {
                            showShortToast("暂无数据");
                            return;
                        }
                        // Each setter reads only the bean, so the three charts are filled
                        // independently of one another.
                        setMessInfo(messOverviewBean);
                        setMessLevel(messOverviewBean);
                        setBusinessModel(messOverviewBean);

                    }
                });
    }

    /**
     * Builds the business model pie from three counts in a fixed order, each slice labelled by its
     * string, with values shown through PercentFormatter.
     */
    private void setBusinessModel(MessOverviewBean messOverviewBean) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(messOverviewBean.getZzTotal().intValue(), "自营"));
        entries.add(new PieEntry(messOverviewBean.getCbTotal().intValue(), "承包"));
        entries.add(new PieEntry(messOverviewBean.getPcTotal().intValue(), "配餐"));

        PieDataSet dataSet = new PieDataSet(entries, "经营模式");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);

        // Labels are drawn outside the slices, joined by a two-part line that starts at 80 percent
        // of the slice radius.
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(mTfLight);

        pcBusinessModel.setData(data);
        // Clears any slice left selected from earlier data so it is not kept after the data is
        // replaced.
        pcBusinessModel.highlightValues(null);
        pcBusinessModel.animateY(1500, Easing.EasingOption.EaseInOutQuad);
        pcBusinessModel.invalidate();
    }

    /**
     * Builds the level pie the same way as the business model pie, from the A, B and C level
     * counts; this pie has no legend, so the slice labels alone name the parts.
     */
    private void setMessLevel(MessOverviewBean messOverviewBean) {
        ArrayList<PieEntry> entries = new ArrayList<>();
        entries.add(new PieEntry(messOverviewBean.getaLevelTotal().intValue(), "A级"));
        entries.add(new PieEntry(messOverviewBean.getbLevelTotal().intValue(), "B级"));
        entries.add(new PieEntry(messOverviewBean.getcLevelTotal().intValue(), "C级"));

        PieDataSet dataSet = new PieDataSet(entries, "食堂级别");

        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        dataSet.setColors(ColorTemplate.MATERIAL_COLORS);

        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        data.setValueTypeface(mTfLight);

        pcMessLevel.setData(data);
        pcMessLevel.highlightValues(null);
        pcMessLevel.animateY(1500, Easing.EasingOption.EaseInOutQuad);
        pcMessLevel.invalidate();
    }

    /**
     * Bars sit at x 0, 1 and 2, the indexes that the axis labels in initBarChartSettings and the
     * switch in its tap listener rely on.
     */
    private void setMessInfo(MessOverviewBean messOverviewBean) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        entries.add(new BarEntry(0, messOverviewBean.getReTotal().intValue()));
        entries.add(new BarEntry(1, messOverviewBean.getEmployeTotal().intValue()));
        entries.add(new BarEntry(2, messOverviewBean.getcLevelTotal().intValue()));

        // On a reload the existing data set is reused so its styling stays; notifyDataChanged
        // recomputes the data bounds and notifyDataSetChanged makes the chart redraw from them.
        if (bcMessInfo.getData() != null && bcMessInfo.getData().getDataSetCount() > 0) {
            ((BarDataSet) bcMessInfo.getData().getDataSetByIndex(0)).setValues(entries);
            bcMessInfo.getData().notifyDataChanged();
            bcMessInfo.notifyDataSetChanged();
        } else {
            BarDataSet dataSet = new BarDataSet(entries, "食堂信息");
            dataSet.setDrawIcons(false);
            dataSet.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[0]});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.BLACK);
            data.setValueTypeface(mTfLight);
            // Width is in x units, so with bars one unit apart each bar fills half of its slot.
            data.setBarWidth(0.5f);
            bcMessInfo.setData(data);
        }

        bcMessInfo.animateXY(1500, 1500);
        bcMessInfo.invalidate();
    }


    /**
     * Adds a tap listener to each pie that picks the detail screen by comparing the tapped chart
     * with the two pie fields.
     */
    @Override
    protected void initPieChartSettings(PieChart pieChart) {
        super.initPieChartSettings(pieChart);
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListenerIml() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                String deptNo = (String) bcMessInfo.getTag(R.id.tagKey_deptNo);
                String deptName = (String) bcMessInfo.getTag(R.id.tagKey_deptName);
                if (deptNo == null) return;
                Class targetActivityClass = null;
                if (pieChart == pcMessLevel) {
                    targetActivityClass = MessSituationAnalysisActivity.class;

                } else if (pieChart == pcBusinessModel) {
                    targetActivityClass = BusinessModelActivity.class;
                }

                goToTarget(targetActivityClass, deptNo, deptName);

            }
        });
    }

    /**
     * The three axis labels are indexed by bar x value, so their order must match the entries
     * added in setMessInfo.
     */
    @Override
    protected void initBarChartSettings(BarChart barChart) {
        super.initBarChartSettings(barChart);
        barChart.setExtraBottomOffset(0f);

        XAxis xAxis = barChart.getXAxis();

        String[] stringArray = new String[]{"食堂总数", "从业人员", "不达标食堂数"};
        StringAxisValueFormatter format = new StringAxisValueFormatter(stringArray);
        xAxis.setValueFormatter(format);

        Legend l = barChart.getLegend();
        l.setYOffset(5f);

        barChart.setOnChartValueSelectedListener(new OnChartValueSelectedListenerIml() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                String deptNo = (String) bcMessInfo.getTag(R.id.tagKey_deptNo);
                String deptName = (String) bcMessInfo.getTag(R.id.tagKey_deptName);
                if (deptNo == null) return;
                Class targetClass = null;
                // Entries are created at whole x values, so the cast gives 0, 1 or 2 exactly.
                int x = (int) e.getX();
                switch (x) {
                    case 0:
                        targetClass = MessSumToggleActivity.class;
                        break;
                    case 1:
                        targetClass = EmpInfoStatisticsToggleActivity.class;
                        break;
                    case 2:
                        targetClass = SubstandardMessAnalysisToggleActivity.class;
                        break;
                    default:
                        // Any other x opens nothing.
                        return;
                }

                goToTarget(targetClass, deptNo, deptName);

            }
        });

    }

    /**
     * Opens the chosen screen with the department passed as the deptNo and deptName extras.
     */
    private void goToTarget(Class targetActivityClass, String deptNo, String deptName) {
        Intent intent = new Intent(mActivity, targetActivityClass);
        intent.putExtra("deptNo", deptNo);
        intent.putExtra("deptName", deptName);
        startActivity(intent);
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_mess_info_overview;
    }

}
