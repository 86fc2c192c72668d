/*
 * Shows one department's month-by-month staff turnover as a line chart. The department comes from
 * stored login data or the base class's department picker, and two shared month pickers set the
 * start and end months. Each of these views keeps its display text and its request value apart:
 * the text is what the user sees, and the tag is what query() sends. The server returns a count
 * for each time key. The callback sorts those keys, turns each pair of neighbouring counts into a
 * difference, and setEmpTurnoverData plots the differences against string x-axis labels.
 */
package com.soldeza.shianjianguan.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.BaseChartActivity;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.custom.chart.YMarkerView;
import com.soldeza.shianjianguan.helper.chart.StringAxisValueFormatter;
import com.soldeza.shianjianguan.util.AppUtils;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.soldeza.shianjianguan.util.TimePickerViewFactory;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 从业人员流动率
 *
 */
public class EmpTurnoverActivity extends BaseChartActivity {

    /**
     * For tvDeptName, tvStartDate and tvEndDate the tag holds the request value and the text holds
     * the display value, so every code path that changes one must also change the other.
     */
    private TextView tvDeptName, tvStartDate, tvEndDate, tvQuery;
    private LineChart lineChart;

    /**
     * One picker serves both the start and the end month; the target TextView is chosen when it is
     * shown.
     */
    private TimePickerView pvMonth;
    /**
     * monthFormat ("yyyy-MM") is for display text only; dateFormat ("yyyy-MM-dd") builds the tag
     * values that are sent to the server.
     */
    private SimpleDateFormat monthFormat, dateFormat;
    
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        
        tvDeptName = (TextView) findViewById(R.id.tv_deptName);
        tvStartDate = (TextView) findViewById(R.id.tv_startDate);
        tvEndDate = (TextView) findViewById(R.id.tv_endDate);
        tvQuery = (TextView) findViewById(R.id.tv_query);
        lineChart = (LineChart) findViewById(R.id.lineChart);

        monthFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // 月份选择器：起始月份和结束月份共用
        pvMonth = TimePickerViewFactory.createMonthPicker(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView)v).setText(monthFormat.format(date));
                // The tag gets the full day-precision date, not the shown month, because query()
                // reads tags.
                v.setTag(dateFormat.format(date));
            }
        });

        // All three views go to onClick, which tells them apart by view id.
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvQuery.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // 标题
        setTitle(AppUtils.getPageTitle(mActivity, R.string.homePage_empTurnover));

        // 当前登录用户信息
        String deptName = (String) SPUtils.get(mActivity, "deptName", "");
        // Both values default to an empty string when nothing is stored, and that empty deptNo
        // stops the automatic query below.
        String deptNo = (String) SPUtils.get(mActivity, "deptNo", "");

        // 科室
        tvDeptName.setText(deptName);
        // query() reads the department number from this tag.
        tvDeptName.setTag(deptNo);

        // 结束月：当月，起始月：一年前
        Calendar c = Calendar.getInstance();
        tvEndDate.setText(monthFormat.format(c.getTime()));
        tvEndDate.setTag(dateFormat.format(c.getTime()));
        // The start goes back exactly one year from the current moment and keeps the same day of
        // the month, so the tags cover one year, with both ends on today's day number.
        c.add(Calendar.YEAR, -1);
        tvStartDate.setText(monthFormat.format(c.getTime()));
        tvStartDate.setTag(dateFormat.format(c.getTime()));

        // 初始化图表设置
        initLineChartSettings(lineChart);

        // 加载数据
        if (!"".equals(deptNo)) {
            // The chart only loads by itself when a department number is stored; otherwise the
            // user has to pick a department and press query.
            query();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
        case R.id.tv_startDate:
        case R.id.tv_endDate:
            // Passing the clicked view to show() hands that same view back to onTimeSelect, which
            // is how one picker writes to either the start or the end field.
            pvMonth.show(v);
            break;
        case R.id.tv_query: // 查询
            query();
            break;
        }
    }

    /**
     * 查询
     */
    private void query() {
        // The tags, not the visible text, become the request parameters; all three must already be
        // set, as initView and initData do.
        loadEmpTurnover((String) tvDeptName.getTag(), (String) tvStartDate.getTag(), (String) tvEndDate.getTag());
    }

    private void loadEmpTurnover(String deptNo, String startDate, String endDate) {

        Log.i(TAG , "deptNo = "+ deptNo +", startDate = " + startDate + ", endDate = " + endDate);
        Map<String, String> params = new HashMap<>();
        params.put("query_fdeptNo", deptNo);
        params.put("query_fcreateAt_start", startDate);
        params.put("query_fcreateAt_end", endDate);
        RemoteDataUtils.post(mActivity, HttpUrl.EMP_TURNOVER, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(EmpTurnoverActivity.this.TAG, "从业人员流动率：response = ", response);
                // An empty response shows a toast and leaves whatever the chart last drew in
                // place.
                if (TextUtils.isEmpty(response)) {
                    showShortToast("暂无数据");
                    return;
                }
                try {
                    JSONObject jRoot = new JSONObject(response);

                    // jRoot中除deptName和deptNo以外的key都是时间
                    jRoot.remove("deptName");
                    // Once these two keys are removed, every remaining key is taken to be a time
                    // point whose value is a count.
                    jRoot.remove("deptNo");

                    Iterator<String> keys = jRoot.keys(); // 时间点key
                    // TreeSet orders the keys as strings, which matches time order only when all
                    // keys share one fixed-width format.
                    TreeSet<String> ts = new TreeSet<>(); // map是无序的key，以代码顺序装入，ts将自动排序
                    while (keys.hasNext()) { // 按时间展开
                        ts.add(keys.next());
                    }

                    TreeMap<String, Integer> tm = new TreeMap<>(); // 暂存按时间顺序从前到后的流动率

                    String preKey = "";
                    int index = 0;
                    // Each key after the first is paired with the key before it. For example, keys
                    // A < B < C with counts 10, 12 and 9 give tm = {B: 2, C: -3}, and A gets no
                    // point.
                    for (String currentKey : ts) { // 类似于遍历Map
                        if (index > 0) {

                            // The values are read as strings and must parse as whole numbers.
                            int currentNum = Integer.parseInt(jRoot.getString(currentKey));
                            int preNum = Integer.parseInt(jRoot.getString(preKey));
                            tm.put(currentKey, currentNum - preNum);
                        }
                        index++;
                        preKey = currentKey;
                    }

                    // N time keys produce N-1 points, so a single key gives the chart an empty
                    // series.
                    setEmpTurnoverData(tm);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化图表数据
     */
    private void setEmpTurnoverData(TreeMap<String, Integer> tm) {
        // Points take x = 0, 1, 2 … in key order; for the example tm above, (0, 2) and (1, -3) are
        // labelled B and C.
        ArrayList<Entry> valuesList = new ArrayList<>();

        Iterator<String> times = tm.keySet().iterator();
        String[] xVals = new String[tm.size()]; // X轴的值
        int i = 0;
        while (times.hasNext()) {
            String date = times.next();
            int value = tm.get(date);
            valuesList.add(new Entry(i, value));
            xVals[i] = date;
            i++;
        }

        // X轴：映射String和浮点型下标
        StringAxisValueFormatter formatter = new StringAxisValueFormatter(xVals);
        // The formatter turns each whole x index back into its time key; this works with the
        // granularity of 1 set in initLineChartSettings.
        lineChart.getXAxis().setValueFormatter(formatter);

        LineDataSet set1;
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            // Later loads reuse the first data set and only swap its values, so the styling set in
            // the else branch is applied once.
            set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(valuesList);
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {
            // create a dataset and give it a type
            set1 = new LineDataSet(valuesList, AppUtils.getPageTitle(mActivity, R.string.homePage_empTurnover));
            // This branch runs on the first load only; it builds the single styled series that
            // later loads update.
            set1.setDrawIcons(false);

            // draw dashed line
            set1.enableDashedHighlightLine(10f, 5f, 0f);

            // line and point colors
            set1.setColor(ColorTemplate.MATERIAL_COLORS[0]);
            set1.setCircleColor(ColorTemplate.MATERIAL_COLORS[1]);

            // line thickness and point size
            set1.setLineWidth(2f);
            set1.setCircleRadius(3f);

            // draw points as solid circles
            set1.setDrawCircleHole(false);

            // create a data object with the datasets
            ArrayList<ILineDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1); // add the datasets



            // create a data object with the data sets
            LineData data = new LineData(dataSets);

            // set data
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.BLACK);
            data.setValueTypeface(mTfLight);
            lineChart.setData(data);
        }

        // Each load replays the x animation, and then invalidate redraws the chart.
        lineChart.animateX(2500);
        lineChart.invalidate();
    }

    /**
     * 初始化LineChart
     */
    private void initLineChartSettings(LineChart lineChart) {

        // Sets the chart's fixed look once in initData, before any data arrives.
        lineChart.setDrawGridBackground(false);
        lineChart.getDescription().setEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setExtraBottomOffset(10f);

        // enable touch gestures
        lineChart.setTouchEnabled(true);

        // enable scaling and dragging
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);

        // Shown until the first setData, and also when the chart has no data.
        lineChart.setNoDataText("暂无相关数据");

        // 获取X轴的实例
        XAxis xAxis = lineChart.getXAxis();

        // 设置坐标轴线
        xAxis.enableGridDashedLine(10f, 10f, 0f);

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps labels on whole indexes, so the formatter never gets a
        // fractional position between two time keys.
        xAxis.setGranularity(1f); // 设置粒度为1

        // Adds half a step after the last index so the last point and its value are not clipped at
        // the right edge.
        xAxis.setSpaceMax(0.5f); // 为最后一个点的右方空出部分空间，避免遮挡

        // 获取左Y轴
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.removeAllLimitLines(); // 移除所有限制线

        // 设置坐标轴线
        leftAxis.enableGridDashedLine(10f, 10f, 0f);
        // Negative turnover values can occur, so the y axis is not forced to include a marked zero
        // line.
        leftAxis.setDrawZeroLine(false);

        // 去掉右Y轴
        lineChart.getAxisRight().setEnabled(false);

        // 图例
        Legend legend = lineChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setForm(Legend.LegendForm.LINE);
        legend.setFormSize(9f);
        legend.setTextSize(11f);
        legend.setXEntrySpace(8f);
        legend.setYOffset(10f);

        // The marker shows a touched point's value on the chart.
        YMarkerView mv = new YMarkerView(this);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
    }

    @Override
    protected void reloadDataWithSelDept(String deptNo, String deptName) {
        // Only updates the department label and tag; the new department's data loads when the user
        // taps query.
        tvDeptName.setText(deptName);
        tvDeptName.setTag(deptNo);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_emp_turnover;
    }

}
