/*
 * Shows the menu of report types, where each row in the layout opens the list screen for one kind
 * of report. initView binds ten rows. initData sets the title and makes this activity the click
 * listener of each row. onClick maps the tapped row id to its target activity. The two check rows
 * share CheckReportListActivity and differ only in the KEY_CHECK_TYPE extra they send.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.BaseActivity;
import com.soldeza.shianjianguan.util.AppUtils;

/**
 * 上报菜单
 */
public class ReportCatalogActivity extends BaseActivity {

    /**
     * Public intent extra key and its values: the ll_check row sends CHECK_TYPE_CHECK (1) and the
     * ll_termBeginsCheck row sends CHECK_TYPE_TERM_BEGINS_CHECK (2) under this key.
     */
    public static final String KEY_CHECK_TYPE = "checkType";
    public static final int CHECK_TYPE_CHECK = 1;
    public static final int CHECK_TYPE_TERM_BEGINS_CHECK = 2;

    private LinearLayout llBaseInfo;
    private LinearLayout llEmpInfo;
    private LinearLayout llDailyCheck;
    private LinearLayout llTrain;
    private LinearLayout llRehearse;
    private LinearLayout llCheck;
    private LinearLayout llAdjust;
    private LinearLayout llMorningCheck;
    private LinearLayout llBulkFoodPrice;
    private LinearLayout llTermBeginsCheck;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        llBaseInfo = (LinearLayout) findViewById(R.id.ll_baseInfo);
        llEmpInfo = (LinearLayout) findViewById(R.id.ll_empInfo);
        llDailyCheck = (LinearLayout) findViewById(R.id.ll_dailyCheck);
        llTrain = (LinearLayout) findViewById(R.id.ll_train);
        llRehearse = (LinearLayout) findViewById(R.id.ll_rehearse);
        llCheck = (LinearLayout) findViewById(R.id.ll_check);
        llAdjust = (LinearLayout) findViewById(R.id.ll_adjust);
        llMorningCheck = (LinearLayout) findViewById(R.id.ll_morningCheck);
        llBulkFoodPrice = (LinearLayout) findViewById(R.id.ll_bulkFoodPrice);
        llTermBeginsCheck = (LinearLayout) findViewById(R.id.ll_termBeginsCheck);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The title comes from AppUtils.getPageTitle with the home page report string resource,
        // not from a literal.
        setTitle(AppUtils.getPageTitle(mActivity, R.string.homePage_report));

        // Every row uses this activity as its listener, so all ten taps arrive in the single
        // onClick switch below.
        llBaseInfo.setOnClickListener(this);
        llEmpInfo.setOnClickListener(this);
        llDailyCheck.setOnClickListener(this);
        llTrain.setOnClickListener(this);
        llRehearse.setOnClickListener(this);
        llCheck.setOnClickListener(this);
        llAdjust.setOnClickListener(this);
        llMorningCheck.setOnClickListener(this);
        llBulkFoodPrice.setOnClickListener(this);
        llTermBeginsCheck.setOnClickListener(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_report_catalog;
    }

    @Override
    public void onClick(View v) {
        // super.onClick runs first for every tap; the switch then handles only the ten row ids,
        // and any other id falls to default and starts nothing.
        super.onClick(v);
        Intent intent = null;
        switch (v.getId()) {
            case R.id.ll_baseInfo:
                intent = new Intent(mActivity, BasicInfoReportListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_empInfo:
                intent = new Intent(mActivity, EmpInfoReportListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_dailyCheck:
                intent = new Intent(mActivity, DailyCheckReportListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_train:
                intent = new Intent(mActivity, TrainReportListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_rehearse:
                intent = new Intent(mActivity, RehearseReportListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_check:
                intent = new Intent(mActivity, CheckReportListActivity.class);
                // Both check rows open the same list activity, and this extra, value 1, is what
                // separates this entry from the term-begins row below, which sends 2.
                intent.putExtra(KEY_CHECK_TYPE, CHECK_TYPE_CHECK);
                startActivity(intent);
                break;
            case R.id.ll_adjust:
                intent = new Intent(mActivity, AdjustReportListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_morningCheck:
                intent = new Intent(mActivity, MorningCheckReportListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_bulkFoodPrice:
                intent = new Intent(mActivity, BulkFoodPriceReportListActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_termBeginsCheck:
                intent = new Intent(mActivity, CheckReportListActivity.class);
                intent.putExtra(KEY_CHECK_TYPE, CHECK_TYPE_TERM_BEGINS_CHECK);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
