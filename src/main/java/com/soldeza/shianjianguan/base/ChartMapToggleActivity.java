/*
 * Base for screens that show the same department data either as a bar chart or on a map, chosen
 * with a radio group. The two fragments from getFragments are added once into fl_page under fixed
 * tags. Switching hides one and shows the other instead of replacing it, so both stay alive and
 * each showData call updates both. The start and end month fields default to a one-year range
 * ending at the current month and open a shared month picker. newActivity opens another instance
 * of the same concrete class for a department, and initPage decides which view is shown first.
 */
package com.soldeza.shianjianguan.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.interf.UpdateChartData;
import com.soldeza.shianjianguan.interf.UpdateMapData;
import com.soldeza.shianjianguan.util.TimePickerViewFactory;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class ChartMapToggleActivity extends ReloadDataActivity {

    /**
     * Read from the "initPage" extra; any value other than INIT_PAGE_MAP starts on the chart.
     */
    public static final int INIT_PAGE_CHART = 1; //初始化为柱状图
    public static final int INIT_PAGE_MAP = 2; //初始化为地图
    private static final String TAG_CHART_FRAGMENT = "TAG_CHART_FRAGMENT";
    private static final String TAG_MAP_FRAGMENT = "TAG_MAP_FRAGMENT";

    protected LinearLayout llPeriod;
    protected TextView tvStartDate;
    protected TextView tvEndDate;
    protected TextView tvQuery;
    private RadioGroup rgToggle;
    private RadioButton rbBarChart;
    private RadioButton rbMap;
    protected LinearLayout llSum;
    protected TextView tvDeptName;
    protected TextView tvSum;
    private FrameLayout flPage;

    /**
     * One picker serves both date fields; the view passed to show() is the one that gets the
     * picked month.
     */
    private TimePickerView pvMonth;
    private SimpleDateFormat monthFormat;

    /**
     * Index 0 must be the chart fragment and implement UpdateChartData; index 1 must be the map
     * fragment and implement UpdateMapData, because showData casts them to these types.
     */
    protected abstract Fragment[] getFragments();

    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        llPeriod = findViewById(R.id.ll_period);
        tvStartDate = findViewById(R.id.tv_startDate);
        tvEndDate = findViewById(R.id.tv_endDate);
        tvQuery = findViewById(R.id.tv_query);
        rgToggle = findViewById(R.id.rg_toggle);
        rbBarChart = findViewById(R.id.rb_barChart);
        rbMap = findViewById(R.id.rb_map);
        llSum = findViewById(R.id.ll_sum);
        tvDeptName = findViewById(R.id.tv_deptName);
        tvSum = findViewById(R.id.tv_sum);
        flPage = findViewById(R.id.fl_page);

        // "yyyy-MM" is used both for the default dates and for the picked months.
        monthFormat = new SimpleDateFormat("yyyy-MM", Locale.getDefault());
        pvMonth = TimePickerViewFactory.createMonthPicker(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(monthFormat.format(date));
            }
        });

        rgToggle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switchFragment(checkedId);
            }
        });

        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvQuery.setOnClickListener(this);
    }

    protected void initData(Bundle savedInstanceState) {
        setTitle(getPageTitle());
        Calendar calendar = Calendar.getInstance();
        // The end month is the current month, and the start month is the same month one year
        // earlier.
        tvEndDate.setText(monthFormat.format(calendar.getTime()));
        calendar.add(Calendar.YEAR, -1);
        tvStartDate.setText(monthFormat.format(calendar.getTime()));
        int initPage = getIntent().getIntExtra("initPage", 0);
        if (initPage != INIT_PAGE_MAP) {
            // On a fresh start, checking a button here fires switchFragment before the fragments
            // exist. That call returns early, and initFragments applies the choice afterwards.
            rbBarChart.setChecked(true);
        } else {
            rbMap.setChecked(true);
        }

        // After a recreation the fragment manager has restored both fragments under their tags.
        if (savedInstanceState == null) {
            initFragments();
        }
    }

    private void initFragments() {
        // getFragments is called twice, once per index.
        Fragment barChartFragment = getFragments()[0];
        Fragment mapFragment = getFragments()[1];

        // Both fragments are added synchronously. runOnCommit then applies the checked button, so
        // only one of the two stays visible.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_page, barChartFragment, TAG_CHART_FRAGMENT)
                .add(R.id.fl_page, mapFragment, TAG_MAP_FRAGMENT).runOnCommit(new Runnable() {
            @Override
            public void run() {
                switchFragment(rgToggle.getCheckedRadioButtonId());
            }
        }).commitNow();
    }

    private void switchFragment(int checkedId) {
        Fragment barChartFragment = getSupportFragmentManager().findFragmentByTag(TAG_CHART_FRAGMENT);
        Fragment mapFragment = getSupportFragmentManager().findFragmentByTag(TAG_MAP_FRAGMENT);

        // This happens when a radio button is checked during initData before initFragments has
        // added the fragments.
        if (barChartFragment == null || mapFragment == null) {
            return;
        }

        switch (checkedId) {
            case R.id.rb_barChart:
                // commit is asynchronous, so the visibility changes after this method returns.
                getSupportFragmentManager().beginTransaction().hide(mapFragment).show(barChartFragment).commit();
                break;
            case R.id.rb_map:
                getSupportFragmentManager().beginTransaction().hide(barChartFragment).show(mapFragment).commit();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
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
     * Left empty here; the query button does nothing unless a subclass overrides this.
     */
    protected void query() {

    }

    /**
     * Sends the data to both fragments whether or not they are visible. The map also gets
     * tvDeptName's text, which it uses as the prefix for coordinate lookups.
     */
    protected void showData(List data) {
        UpdateChartData chartFragment = (UpdateChartData) getSupportFragmentManager().findFragmentByTag(TAG_CHART_FRAGMENT);
        if (chartFragment != null) {
            chartFragment.updateData(data);
        }

        UpdateMapData mapFragment = (UpdateMapData) getSupportFragmentManager().findFragmentByTag(TAG_MAP_FRAGMENT);
        if (mapFragment != null) {
            mapFragment.updateData(data, tvDeptName.getText().toString());
        }
    }

    protected void setDeptName(String deptName) {
        // These setters do nothing if called before initView has found the views.
        if (tvDeptName == null) {
            return;
        }
        tvDeptName.setText(deptName);
    }

    protected void setSum(int num, String unit) {
        if (tvSum == null) {
            return;
        }
        // Example: setSum(12, " items") shows "12 items".
        tvSum.setText(num + unit);
    }

    protected void setSumPercent(float num) {
        if (tvSum == null) {
            return;
        }
        // Example: 0.1234f shows as "12.34%".
        DecimalFormat df = new DecimalFormat("0.00%");
        tvSum.setText(df.format(num));
    }

    protected int getLayoutRes() {
        return R.layout.activity_chart_map_toggle;
    }


    /**
     * 新建当前Activity
     *
     * @param deptName 部门名称
     * @param deptNo   部门编号
     * @param initPage 初始界面，柱状图或地图
     */
    public void newActivity(String deptName, String deptNo, int initPage) {
        // getClass() makes a subclass open another instance of itself. Of these extras, this class
        // reads only "initPage".
        Intent i = new Intent(mActivity, getClass());
        i.putExtra("deptName", deptName);
        i.putExtra("deptNo", deptNo);
        i.putExtra("initPage", initPage);
        startActivity(i);
    }

    /**
     * 选中某区县，区县标题栏下选中对应的按钮
     *
     * @param deptNo 区县编号
     */
    public void selBarWhenDistrictLevel(String deptNo) {
    }

    /**
     * 获取页面标题
     */
    public abstract String getPageTitle();

}
