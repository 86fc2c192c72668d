/*
 * Home screen fragment: it inflates a grid of function tiles and a summary bar chart, then routes
 * each tile tap to another screen. It reads the stored role name, department number and department
 * name through SPUtils. The role decides which tiles stay in the grid and which taps are refused.
 * initData uses the views that initView assigned: it hides tiles, styles the chart, then posts the
 * department number to the big-data endpoint and draws three bars from the reply. Several analysis
 * tiles share one list of situation-analysis items, fetched on first use and kept in a field for
 * later taps.
 */
package com.soldeza.shianjianguan.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.GridLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.activity.AcceptCheckSituationToggleActivity;
import com.soldeza.shianjianguan.activity.AdjustFinishRateToggleActivity;
import com.soldeza.shianjianguan.activity.BulkFoodPriceOverviewActivity;
import com.soldeza.shianjianguan.activity.BusinessModelActivity;
import com.soldeza.shianjianguan.activity.CheckPopularityRateToggleActivity;
import com.soldeza.shianjianguan.activity.DinerQtyOverviewToggleActivity;
import com.soldeza.shianjianguan.activity.EmpInfoStatisticsToggleActivity;
import com.soldeza.shianjianguan.activity.EmpTurnoverActivity;
import com.soldeza.shianjianguan.activity.EnterpriseContractSituationActivity;
import com.soldeza.shianjianguan.activity.FoodSecAdmActivity;
import com.soldeza.shianjianguan.activity.FoodSecAdmDistrictActivity;
import com.soldeza.shianjianguan.activity.FoodSecAdmLevelOverviewActivity;
import com.soldeza.shianjianguan.activity.LevelChangeRateActivity;
import com.soldeza.shianjianguan.activity.MessInfoOverviewActivity;
import com.soldeza.shianjianguan.activity.MessPassRateToggleActivity;
import com.soldeza.shianjianguan.activity.MessSituationAnalysisActivity;
import com.soldeza.shianjianguan.activity.MessSumToggleActivity;
import com.soldeza.shianjianguan.activity.RefectoryListActivity;
import com.soldeza.shianjianguan.activity.ReportCatalogActivity;
import com.soldeza.shianjianguan.activity.SadjtInstallActivity;
import com.soldeza.shianjianguan.activity.SchoolQtyOverviewToggleActivity;
import com.soldeza.shianjianguan.activity.StudentQtyOverviewToggleActivity;
import com.soldeza.shianjianguan.activity.SubstandardMessAnalysisToggleActivity;
import com.soldeza.shianjianguan.activity.TablewareEquipAnalysisActivity;
import com.soldeza.shianjianguan.base.BaseChartActivity;
import com.soldeza.shianjianguan.base.BaseFragment;
import com.soldeza.shianjianguan.bean.AnalysisItem;
import com.soldeza.shianjianguan.bean.BigDataResult;
import com.soldeza.shianjianguan.bean.MessAnalysisBean;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.contacts.SchoolListActivity;
import com.soldeza.shianjianguan.custom.ProgressBarDialog;
import com.soldeza.shianjianguan.helper.chart.StringAxisValueFormatter;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.OpenApp;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页
 */

public class HomePageFragment extends BaseFragment implements View.OnClickListener {

    private TextView tvDeptName;
    private BarChart bcBigData;
    /**
     * Light typeface loaded from assets in initData; it must be set before initBarChartSettings
     * runs, or the axis labels get a null typeface.
     */
    private Typeface mTfLight;

    private LinearLayout llReport;// 上报
    /**
     * Parent of the tiles that setModuleVisibility removes; it also anchors the snackbar shown by
     * checkPermission.
     */
    private GridLayout gl;

    private LinearLayout llMessInfoOverview;// 食堂信息概览
    private LinearLayout llSunKitchen;// 阳光明厨
    private LinearLayout llMobileCheck;// 移动检查
    private LinearLayout llOrdering;// 下单

    private LinearLayout llSituationAnalysis;// 食堂状况分析
    private LinearLayout llEmpTurnover;// 食堂人员流动分析
    private LinearLayout llBusinessModel;// 经营模式分析
    private LinearLayout llMessPassRate;// 食堂达标率分析
    private LinearLayout llCheckPopularityRate;// 就餐人气率分析
    private LinearLayout llAdjustFinishRate;// 整改完成率分析
    private LinearLayout llLevelChangeRate;// 食堂等级变化分析
    private LinearLayout llTablewareEquipAnalysis;// 食堂餐具设备配备分析
    private LinearLayout llEnterpriseContractSituation;// 承包企业合同分析
    private LinearLayout llSubstandardMessAnalysis;// 不合格食堂分析
    private LinearLayout llMessSum;// 食堂数量分析

    private LinearLayout llStspaqGlyhz;// 食堂食品安全管理员合格率分析
    private LinearLayout llStcyryXxtj;// 食堂从业人员信息统计
    private LinearLayout llStjsjcQkhz;// 食堂接受检查情况分析

    private LinearLayout llDinerQtyOverview;// 用餐人数概览
    private LinearLayout llBulkFoodPriceOverview;// 大宗食材价格概览
    private LinearLayout llSchoolQtyOverview;// 学校数量概览
    private LinearLayout llStudentQtyOverview;// 在食堂就餐的学生及教职工人数概览
    private LinearLayout llFoodSecAdmLevelOverview;// 食品安全管理员等级概览

    private LinearLayout llSadjt;
    private LinearLayout llContacts;// 通讯录

    /**
     * Department number read from preferences in initData. An empty value stops both remote loads
     * and is passed as-is to the chart screens.
     */
    private String deptNo;

    /**
     * Cached items from the situation-analysis request. Null means not fetched yet. A non-null
     * list is reused on every later tap until the fragment is recreated, so the data is never
     * refreshed in between.
     */
    private ArrayList<AnalysisItem> situationAnalysisData;
    /**
     * One progress dialog shared by both remote requests; it is handed to RemoteDataUtils and to
     * each callback.
     */
    private ProgressBarDialog pbd;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only looks up views and attaches this fragment as the single click listener for every
        // tile. No preference or network work happens here, so initData must run afterwards to
        // fill in content.
        View view = inflater.inflate(R.layout.fragment_home_page, null);

        tvDeptName = (TextView) view.findViewById(R.id.tv_deptName);
        bcBigData = (BarChart) view.findViewById(R.id.bc_bigData);

        gl = (GridLayout) view.findViewById(R.id.gl);

        llReport = (LinearLayout) view.findViewById(R.id.ll_report);
        llMessInfoOverview = (LinearLayout) view.findViewById(R.id.ll_messInfoOverview);
        llSunKitchen = (LinearLayout) view.findViewById(R.id.ll_sunKitchen);
        llMobileCheck = (LinearLayout) view.findViewById(R.id.ll_mobileCheck);
        llOrdering = (LinearLayout) view.findViewById(R.id.ll_ordering);
        llSituationAnalysis = (LinearLayout) view.findViewById(R.id.ll_situationAnalysis);
        llEmpTurnover = (LinearLayout) view.findViewById(R.id.ll_empTurnover);
        llBusinessModel = (LinearLayout) view.findViewById(R.id.ll_businessModel);
        llMessPassRate = (LinearLayout) view.findViewById(R.id.ll_messPassRate);
        llCheckPopularityRate = (LinearLayout) view.findViewById(R.id.ll_checkPopularityRate);
        llAdjustFinishRate = (LinearLayout) view.findViewById(R.id.ll_adjustFinishRate);
        llLevelChangeRate = (LinearLayout) view.findViewById(R.id.ll_levelChangeRate);
        llTablewareEquipAnalysis = (LinearLayout) view.findViewById(R.id.ll_tablewareEquipAnalysis);
        llEnterpriseContractSituation = (LinearLayout) view.findViewById(R.id.ll_enterpriseContractSituation);
        llSubstandardMessAnalysis = (LinearLayout) view.findViewById(R.id.ll_substandardMessAnalysis);
        llMessSum = (LinearLayout) view.findViewById(R.id.ll_messSum);
        llStspaqGlyhz = (LinearLayout) view.findViewById(R.id.ll_stspaqGlyhz);
        llStcyryXxtj = (LinearLayout) view.findViewById(R.id.ll_stcyryXxtj);
        llStjsjcQkhz = (LinearLayout) view.findViewById(R.id.ll_stjsjcQkhz);
        llDinerQtyOverview = (LinearLayout) view.findViewById(R.id.ll_dinerQtyOverview);
        llBulkFoodPriceOverview = (LinearLayout) view.findViewById(R.id.ll_bulkFoodPriceOverview);
        llSchoolQtyOverview = (LinearLayout) view.findViewById(R.id.ll_schoolQtyOverview);
        llStudentQtyOverview = (LinearLayout) view.findViewById(R.id.ll_studentQtyOverview);
        llFoodSecAdmLevelOverview = (LinearLayout) view.findViewById(R.id.ll_foodSecAdmLevelOverview);
        llSadjt = (LinearLayout) view.findViewById(R.id.ll_sadjt);
        llContacts = (LinearLayout) view.findViewById(R.id.ll_contacts);

        pbd = ProgressBarDialog.create(mActivity);

        llReport.setOnClickListener(this);
        llMessInfoOverview.setOnClickListener(this);
        llSunKitchen.setOnClickListener(this);
        llMobileCheck.setOnClickListener(this);
        llOrdering.setOnClickListener(this);
        llSituationAnalysis.setOnClickListener(this);
        llEmpTurnover.setOnClickListener(this);
        llBusinessModel.setOnClickListener(this);
        llMessPassRate.setOnClickListener(this);
        llCheckPopularityRate.setOnClickListener(this);
        llAdjustFinishRate.setOnClickListener(this);
        llLevelChangeRate.setOnClickListener(this);
        llTablewareEquipAnalysis.setOnClickListener(this);
        llEnterpriseContractSituation.setOnClickListener(this);
        llSubstandardMessAnalysis.setOnClickListener(this);
        llMessSum.setOnClickListener(this);
        llStspaqGlyhz.setOnClickListener(this);
        llStcyryXxtj.setOnClickListener(this);
        llStjsjcQkhz.setOnClickListener(this);
        llDinerQtyOverview.setOnClickListener(this);
        llBulkFoodPriceOverview.setOnClickListener(this);
        llSchoolQtyOverview.setOnClickListener(this);
        llStudentQtyOverview.setOnClickListener(this);
        llFoodSecAdmLevelOverview.setOnClickListener(this);
        llSadjt.setOnClickListener(this);
        llContacts.setOnClickListener(this);

        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 显示单位名称
        String deptName = (String) SPUtils.get(mActivity, "deptName", "");
        // An empty stored name leaves the header text as the layout defines it; otherwise it shows
        // in brackets, e.g. a stored name X displays as "(X)".
        if (!"".equals(deptName)) {
            tvDeptName.setText("(" + deptName + ")");
        }

        // 设置模块可见性
        setModuleVisibility();

        // Assigned before initBarChartSettings below, which applies this typeface to both axes.
        mTfLight = Typeface.createFromAsset(mActivity.getAssets(), "OpenSans-Light.ttf");

        deptNo = (String) SPUtils.get(mActivity, "deptNo", "");

        initBarChartSettings(bcBigData);

        loadBigData();
    }

    /**
     * 获取大数据数据
     */
    private void loadBigData() {
        // With no stored department there is nothing to query. The chart then keeps its no-data
        // text set in initBarChartSettings.
        if ("".equals(deptNo)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("query_fdeptNo", deptNo);

        // The dialog is passed in but not shown here, unlike the situation-analysis load.
        RemoteDataUtils.post(mActivity, HttpUrl.BIG_DATA, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {

            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(TAG, "大数据：response = ", response);

                // Gson returns null for an empty body, which leads to the toast instead of
                // drawing.
                BigDataResult bigDataResult = new Gson().fromJson(response, BigDataResult.class);
                if (bigDataResult == null) {
                    showShortToast("暂无数据");
                    return;
                }

                setBigData(bigDataResult);
            }
        });
    }

    /**
     * Builds one bar per count at x = 0, 1 and 2. These positions match the indexes of the three
     * labels given to the x-axis formatter, so bar 0 is the school total, bar 1 reported canteens
     * and bar 2 staff. Changing the order here without changing the label array mislabels the
     * bars.
     */
    private void setBigData(BigDataResult bigDataResult) {
        ArrayList<BarEntry> values = new ArrayList<>();
        values.add(new BarEntry(0f, bigDataResult.getSchoolCount()));
        values.add(new BarEntry(1f, bigDataResult.getReportCanteenCount()));
        values.add(new BarEntry(2f, bigDataResult.getBusinessPersonnelCount()));

        // If a data set already exists, for example after a second load, only the values are
        // swapped and the chart is told to recompute. The colors, text style and bar width from
        // the first build are kept.
        if (bcBigData.getData() != null && bcBigData.getData().getDataSetCount() > 0) {
            BarDataSet set = (BarDataSet) bcBigData.getData().getDataSetByIndex(0);
            set.setValues(values);
            bcBigData.getData().notifyDataChanged();
            bcBigData.notifyDataSetChanged();
        } else {
            BarDataSet set = new BarDataSet(values, "大数据");
            set.setDrawIcons(false);

            // colors
            int schoolColor = Color.parseColor("#5B9BD8");
            int canteenColor = Color.parseColor("#FFC000");
            int personnelColor = Color.parseColor("#00AF50");
            // With three colors on one data set, each entry takes the color at its own index, so
            // every bar gets a different color in the order school, canteen, personnel.
            set.setColors(schoolColor, canteenColor, personnelColor);

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(11f);
            data.setValueTextColor(Color.parseColor("#D65C73"));
            data.setValueTypeface(mTfLight);
            // Bar width is in x-axis units; with bars one unit apart, 0.4 leaves a gap of 0.6
            // between neighbours.
            data.setBarWidth(0.4f);

            bcBigData.setData(data);
        }

        // Tapping a bar does not highlight it; this runs in both branches so it also holds after a
        // reused data set.
        bcBigData.getData().setHighlightEnabled(false);

        // The animation redraws the chart from zero on every load, including refreshes that reuse
        // the data set.
        bcBigData.animateXY(1500, 1500);

        bcBigData.invalidate();
    }

    /**
     * Applies fixed styling only; no data is touched. It is called once from initData, before any
     * load result arrives, so setBigData can rely on the axes and formatter already being in
     * place.
     */
    private void initBarChartSettings(BarChart bcBigData) {
        bcBigData.setDrawBarShadow(false);

        // 统计柱形图上方的英文
        Description description = bcBigData.getDescription();
        description.setEnabled(false);

        // Values are drawn only while fewer than eight entries are visible; with three bars and
        // scaling off, the numbers above the bars always show.
        bcBigData.setMaxVisibleValueCount(8);

        // scaling can now only be done on x- and y-axis separately
        bcBigData.setPinchZoom(false);

        bcBigData.setDrawGridBackground(false);

        bcBigData.setNoDataText("暂无相关数据");

        bcBigData.setHighlightFullBarEnabled(true);

        // 是否在图表柱形上方显示数值
        bcBigData.setDrawValueAboveBar(true);
        // 是否可以缩放
        bcBigData.setScaleEnabled(false);

        XAxis xAxis = bcBigData.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(mTfLight);
        xAxis.setDrawGridLines(false);
        // A granularity of 1 keeps x labels at whole positions, so the formatter is only asked for
        // indexes 0, 1 and 2 and not for fractions between bars.
        xAxis.setGranularity(1f);

        String[] bigDataLabels = {"学校总数", "已上报食堂数量", "从业人员数量"};
        IAxisValueFormatter xAxisFormatter = new StringAxisValueFormatter(bigDataLabels);
        xAxis.setValueFormatter(xAxisFormatter);

        YAxis leftAxis = bcBigData.getAxisLeft();
        leftAxis.setTypeface(mTfLight);
        // Left-axis settings still shape the value range although the axis is hidden below. A
        // minimum of 0 makes bars grow from zero, and spaceTop adds 15% headroom so values above
        // the tallest bar fit.
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setEnabled(false);

        YAxis rightAxis = bcBigData.getAxisRight();// 右边不显示数值
        rightAxis.setEnabled(false);

        Legend l = bcBigData.getLegend();
        l.setEnabled(false);
    }

    /**
     * Fetches the situation-analysis list for the department and stores it in
     * situationAnalysisData. When cls is non-null, it then opens that screen with the list. Each
     * caller passes a real class, so a successful fetch always leads straight into the tapped
     * screen.
     */
    private void loadSituationAnalysisData(final Class cls) {
        if ("".equals(deptNo)) {
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("query_fdeptNo", deptNo);

        // The dialog is shown here because this load runs in response to a tap and the user waits
        // for the next screen.
        pbd.showMessage();

        RemoteDataUtils.post(mActivity, HttpUrl.MESS_SITUATION_ANALYSIS, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {

            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(TAG, "食堂状况分析：response = ", response);

                MessAnalysisBean data = new Gson().fromJson(response, MessAnalysisBean.class);
                if (data == null) {
                    showShortToast("暂无数据");
                    return;
                }

                // Stored even when empty or null. An empty list makes later taps show the toast
                // without fetching again. A null list leaves the cache unset, so the next tap
                // retries the request.
                situationAnalysisData = data.getItems();

                if (cls != null) {
                    if (situationAnalysisData == null || situationAnalysisData.size() == 0) {
                        showShortToast("暂无数据");
                        return;
                    }

                    Intent intent = new Intent(mActivity, cls);
                    intent.putExtra("situationAnalysisData", situationAnalysisData);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Uses the cached list when it exists and goes to the network only when it is still null.
     * Trace: first tap on 食堂状况分析 fetches and opens; a later tap on 经营模式分析 opens at once with the
     * same list; if the fetched list was empty, every later tap only shows "暂无数据".
     */
    private void checkSituationAnalysisData(Class cls) {
        if (situationAnalysisData != null) {
            if (situationAnalysisData.size() == 0) {
                showShortToast("暂无数据");
                return;
            }

            Intent intent = new Intent(mActivity, cls);
            intent.putExtra("situationAnalysisData", situationAnalysisData);
            startActivity(intent);
        } else {
            // 先去请求数据，请求成功之后再跳转
            loadSituationAnalysisData(cls);
        }
    }

    @Override
    public void onClick(View v) {
        // Tile ids map to screens. Most report tiles first pass checkPermission. Report, sun
        // kitchen, mobile check, ordering, the external app and contacts have no role check here.
        switch (v.getId()) {
            case R.id.ll_report:
                // The report tile is the only one allowed for canteen users; other roles get a
                // snackbar anchored to the tapped tile. setModuleVisibility also removes this tile
                // for them.
                String roleName = (String) SPUtils.get(mActivity, "roleName", "");
                if ("食堂用户".equals(roleName)) {
                    startActivity(new Intent(mActivity, ReportCatalogActivity.class));
                } else {
                    Snackbar.make(v, "您无权使用此功能", Snackbar.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_messInfoOverview:// 食堂信息概览
                // checkPermission is what blocks this tile for school and canteen users, because
                // setModuleVisibility leaves it in the grid for them; the same holds for the bulk
                // food price tile.
                if (!checkPermission()) {
                    return;
                }
                startActivity(new Intent(mActivity, MessInfoOverviewActivity.class));
                break;
            case R.id.ll_sunKitchen:// 阳光明厨
                // The three canteen-list tiles open the same activity and differ only by the
                // destination constant, which that screen reads to decide where a chosen canteen
                // leads.
                Intent sunKitchenIntent = new Intent(mActivity, RefectoryListActivity.class);
                sunKitchenIntent.putExtra("destination", RefectoryListActivity.DESTINATION_SUN_KITCHEN);
                startActivity(sunKitchenIntent);
                break;
            case R.id.ll_mobileCheck:// 移动检查
                Intent mobileCheckIntent = new Intent(mActivity, RefectoryListActivity.class);
                mobileCheckIntent.putExtra("destination", RefectoryListActivity.DESTINATION_MOBILE_CHECK);
                startActivity(mobileCheckIntent);
                break;
            case R.id.ll_ordering:// 下单
                Intent orderingIntent = new Intent(mActivity, RefectoryListActivity.class);
                orderingIntent.putExtra("destination", RefectoryListActivity.DESTINATION_ORDERING);
                startActivity(orderingIntent);
                break;
            case R.id.ll_situationAnalysis: // 食堂状况分析
                if (!checkPermission()) {
                    return;
                }
                // Business model, pass rate and substandard-canteen analysis also share this
                // cached list, so a fetch triggered by any of them serves the others.
                checkSituationAnalysisData(MessSituationAnalysisActivity.class);
                break;
            case R.id.ll_empTurnover:// 食堂人员流动分析
                if (!checkPermission()) {
                    return;
                }
                startActivity(new Intent(mActivity, EmpTurnoverActivity.class));
                break;
            case R.id.ll_businessModel:// 经营模式分析
                if (!checkPermission()) {
                    return;
                }
                checkSituationAnalysisData(BusinessModelActivity.class);
                break;
            case R.id.ll_messPassRate:// 食堂达标率
                if (!checkPermission()) {
                    return;
                }
                checkSituationAnalysisData(MessPassRateToggleActivity.class);
                break;
            case R.id.ll_checkPopularityRate:// 就餐人气率分析
                if (!checkPermission()) {
                    return;
                }
                // Chart screens started this way get deptNo and deptName as extras and load their
                // own data, unlike the cached-list screens above.
                goToBarChartActivity(CheckPopularityRateToggleActivity.class);
                break;
            case R.id.ll_adjustFinishRate:// 整改完成率分析
                if (!checkPermission()) {
                    return;
                }
                goToBarChartActivity(AdjustFinishRateToggleActivity.class);
                break;
            case R.id.ll_levelChangeRate:// 食堂等级变化分析
                if (!checkPermission()) {
                    return;
                }
                goToBarChartActivity(LevelChangeRateActivity.class);
                break;
            case R.id.ll_tablewareEquipAnalysis:// 食堂餐具设备配备分析
                if (!checkPermission()) {
                    return;
                }
                startActivity(new Intent(mActivity, TablewareEquipAnalysisActivity.class));
                break;
            case R.id.ll_enterpriseContractSituation:// 承包企业合同分析
                if (!checkPermission()) {
                    return;
                }
                goToBarChartActivity(EnterpriseContractSituationActivity.class);
                break;
            case R.id.ll_substandardMessAnalysis:// 不合格食堂分析
                if (!checkPermission()) {
                    return;
                }
                checkSituationAnalysisData(SubstandardMessAnalysisToggleActivity.class);
                break;
            case R.id.ll_messSum:// 食堂数量分析
                if (!checkPermission()) {
                    return;
                }
                goToBarChartActivity(MessSumToggleActivity.class);
                break;
            case R.id.ll_stspaqGlyhz: // 食堂食品安全管理员合格率分析
                if (!checkPermission()) {
                    return;
                }
                // The department number alone selects between two screens for the same tile;
                // BaseChartActivity.isDistrictLevel makes that choice.
                if (BaseChartActivity.isDistrictLevel(deptNo)) {
                    goToBarChartActivity(FoodSecAdmDistrictActivity.class);
                } else {
                    goToBarChartActivity(FoodSecAdmActivity.class);
                }
                break;
            case R.id.ll_stcyryXxtj:// 食堂从业人员信息统计
                if (!checkPermission()) {
                    return;
                }
                goToBarChartActivity(EmpInfoStatisticsToggleActivity.class);
                break;
            case R.id.ll_stjsjcQkhz:// 食堂接受检查情况分析
                if (!checkPermission()) {
                    return;
                }
                goToBarChartActivity(AcceptCheckSituationToggleActivity.class);
                break;
            case R.id.ll_dinerQtyOverview:// 用餐人数概览
                if (!checkPermission()) {
                    return;
                }
                goToBarChartActivity(DinerQtyOverviewToggleActivity.class);
                break;
            case R.id.ll_bulkFoodPriceOverview:// 大宗食材价格概览
                if (!checkPermission()) {
                    return;
                }
                startActivity(new Intent(mActivity, BulkFoodPriceOverviewActivity.class));
                break;
            case R.id.ll_schoolQtyOverview:// 学校数量概览
                if (!checkPermission()) {
                    return;
                }
                goToBarChartActivity(SchoolQtyOverviewToggleActivity.class);
                break;
            case R.id.ll_studentQtyOverview:// 在食堂就餐的学生及教职工人数概览
                if (!checkPermission()) {
                    return;
                }
                goToBarChartActivity(StudentQtyOverviewToggleActivity.class);
                break;
            case R.id.ll_foodSecAdmLevelOverview: //食品安全管理员等级概览
                if (!checkPermission()) {
                    return;
                }
                goToBarChartActivity(FoodSecAdmLevelOverviewActivity.class);
                break;
            case R.id.ll_sadjt:
                openSadjt();
                break;
            case R.id.ll_contacts:// 通讯录
                startActivity(new Intent(mActivity, SchoolListActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * openPackage reports whether it launched the given package. When it returns false, the in-app
     * install screen opens instead.
     */
    private void openSadjt() {
        boolean sadjtInstalled = OpenApp.openPackage(mActivity, "com.gx.dev_sazx");
        if (!sadjtInstalled) {
            startActivity(new Intent(mActivity, SadjtInstallActivity.class));
        }
    }

    /**
     * deptNo comes from the field set in initData, while deptName is read from preferences again
     * at tap time. An empty name is still sent as an empty string.
     */
    private void goToBarChartActivity(Class cls) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtra("deptNo", deptNo);
        intent.putExtra("deptName", (String) SPUtils.get(mActivity, "deptName", ""));
        startActivity(intent);
    }

    // 学校和食堂没有相关报表权限
    private boolean checkPermission() {
        String roleName = (String) SPUtils.get(mActivity, "roleName", "");

        if ("学校用户".equals(roleName) || "食堂用户".equals(roleName)) {
            Snackbar.make(gl, "您无权使用此功能", Snackbar.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * 根据角色设置模块可见性
     */
    private void setModuleVisibility() {
        String roleName = (String) SPUtils.get(mActivity, "roleName", "");

        // 上报只有食堂用户可见
        if (!"食堂用户".equals(roleName)) {
            // An empty role also loses the report tile, since only an exact match on 食堂用户 keeps
            // it.
            gl.removeView(llReport);
        }

        // 报表模块只有学校和食堂用户不可见
        if ("学校用户".equals(roleName) || "食堂用户".equals(roleName)) {
            // This list leaves out the info overview and bulk food price tiles, so those stay
            // visible for these roles and are refused only at tap time by checkPermission.
            gl.removeView(llMessSum);
            gl.removeView(llSituationAnalysis);
            gl.removeView(llBusinessModel);
            gl.removeView(llEnterpriseContractSituation);
            gl.removeView(llStspaqGlyhz);
            gl.removeView(llStcyryXxtj);
            gl.removeView(llStjsjcQkhz);
            gl.removeView(llEmpTurnover);
            gl.removeView(llLevelChangeRate);
            gl.removeView(llTablewareEquipAnalysis);
            gl.removeView(llCheckPopularityRate);
            gl.removeView(llAdjustFinishRate);
            gl.removeView(llSubstandardMessAnalysis);
            gl.removeView(llDinerQtyOverview);
            gl.removeView(llSchoolQtyOverview);
            gl.removeView(llStudentQtyOverview);
            gl.removeView(llFoodSecAdmLevelOverview);
        }
    }
}
