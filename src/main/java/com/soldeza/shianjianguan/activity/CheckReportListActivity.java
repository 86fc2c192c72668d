/*
 * Lists check reports for the current department, school and canteen. The checkType intent extra
 * chooses between the term-start check list and the patrol list, and it sets the title and
 * endpoint. loadReportList fills the adapter from the reply, getReportIntent opens a new report
 * form, and a tap on a row opens that report's detail. checkType travels with both intents so each
 * screen shows the same kind of check.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.soldeza.shianjianguan.adapter.CheckReportListAdapter;
import com.soldeza.shianjianguan.base.BaseReportListActivity;
import com.soldeza.shianjianguan.bean.CheckReport;
import com.soldeza.shianjianguan.bean.CheckReportListResult;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.report.check.CheckReportActivity;
import com.soldeza.shianjianguan.report.check.CheckReportDetailActivity;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CheckReportListActivity extends BaseReportListActivity {
    private int checkType;


    private CheckReportListAdapter crlAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Set before super.initData so anything the base runs during it sees the right type; a
        // missing extra gives 0, which selects the patrol variant unless it equals
        // CHECK_TYPE_TERM_BEGINS_CHECK.
        checkType = getIntent().getIntExtra("checkType", 0);
        super.initData(savedInstanceState);
        setTitle(checkType == ReportCatalogActivity.CHECK_TYPE_TERM_BEGINS_CHECK ? "开学检查上报列表" : "巡查上报列表");
    }

    @Override
    protected void loadReportList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "0");
        params.put("limit", "0");
        params.put("query_fdeptNo", deptNo);
        params.put("query_fschoolId", schoolId);
        params.put("query_frefectoryId",refectoryId);
        // The same filter parameters go to either endpoint; only the URL depends on checkType.
        String url = checkType == ReportCatalogActivity.CHECK_TYPE_TERM_BEGINS_CHECK ? HttpUrl.TERM_BEGINS_CHECK_REPORT_LIST : HttpUrl.CHECK_REPORT_LIST;
        RemoteDataUtils.post(mActivity, url, params, pbd, 0, new StringCallbackImp(mActivity,pbd) {
            @Override
            protected void afterFilter(String response, int id)
            {
                LogUtil.i(CheckReportListActivity.this.TAG,"检查上报列表：response = ",response);
                CheckReportListResult listResult = new Gson().fromJson(response, CheckReportListResult.class);
                ArrayList<CheckReport> list = listResult.getItems();
                // A null item list becomes an empty one, so the adapter always receives a list and
                // stale rows are cleared even when the toast is shown.
                if (list == null) {
                    list = new ArrayList<>();
                }
                if (list.isEmpty()) {
                    showShortToast("暂无数据");
                }
                // The adapter is created on the first response and reused afterwards, so reloads
                // only replace its contents.
                if (crlAdapter == null) {
                    crlAdapter = new CheckReportListAdapter(mActivity, list);
                    lv.setAdapter(crlAdapter);
                } else {
                    crlAdapter.replaceData(list);
                }
            }
        });
    }

    @Override
    protected Intent getReportIntent() {
        Intent intent = new Intent(mActivity, CheckReportActivity.class);
        intent.putExtra("checkType", checkType);
        return intent;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        CheckReport checkReport = (CheckReport) parent.getAdapter().getItem(position);
        Intent intent = new Intent(mActivity, CheckReportDetailActivity.class);
        intent.putExtra("checkType", checkType);
        // The bill number lets the detail screen identify the report, and checkType tells it which
        // kind of check to load.
        intent.putExtra("billNo", checkReport.getFbillNo());
        startActivity(intent);
    }
}
