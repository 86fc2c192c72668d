/*
 * Lists morning-check reports and is where users start creating or viewing one. It overrides hooks
 * of BaseReportListActivity and uses that class's fields deptNo, schoolId, refectoryId and lv.
 * loadReportList posts those filters with page and limit set to "0", then creates the adapter on
 * the first load and replaces its data on later loads. getReportIntent supplies the screen for a
 * new report, and tapping an item opens the detail screen with its fid, bill number and date.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.soldeza.shianjianguan.adapter.McrListAdapter;
import com.soldeza.shianjianguan.base.BaseReportListActivity;
import com.soldeza.shianjianguan.bean.Mcr;
import com.soldeza.shianjianguan.bean.McrListResult;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MorningCheckReportListActivity extends BaseReportListActivity {
    private McrListAdapter mcrListAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        setTitle("晨检上报列表");
    }

    @Override
    protected void loadReportList() {
        Map<String, String> params = new HashMap<>();
        // Sends the same "0"/"0" page and limit pair that the refectory search sends for an
        // unpaged load.
        params.put("page", "0");
        params.put("limit", "0");
        params.put("deptNo", deptNo);
        params.put("schoolId", schoolId);
        params.put("refectoryId", refectoryId);
        RemoteDataUtils.post(mActivity, HttpUrl.MORNING_CHECK_REPORT_LIST, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String data, int id) {
                LogUtil.i(TAG, "晨检上报列表：response = ", data);
                McrListResult response = new Gson().fromJson(data, McrListResult.class);
                List<Mcr> morningCheckReportList = response.getItems();
                // A missing items array is treated as an empty list, so the no-data toast fires
                // and any previous rows are cleared.
                if (morningCheckReportList == null) {
                    morningCheckReportList = new ArrayList<>();
                }

                if (morningCheckReportList.isEmpty()) {
                    showShortToast("暂无数据");
                }

                // The adapter is created once and bound to lv; later loads swap its data instead
                // of rebinding.
                if (mcrListAdapter == null) {
                    mcrListAdapter = new McrListAdapter(morningCheckReportList);
                    lv.setAdapter(mcrListAdapter);
                } else {
                    mcrListAdapter.replaceData(morningCheckReportList);
                }
            }
        });
    }

    @Override
    protected Intent getReportIntent() {
        return new Intent(mActivity, MorningCheckReportActivity.class);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reading the item through parent.getAdapter() keeps the position consistent with any
        // header views the ListView wraps around its adapter.
        Mcr mcReport = (Mcr) parent.getAdapter().getItem(position);
        Intent detailIntent = new Intent(mActivity, MorningCheckReportDetailActivity.class);
        // The detail screen uses fid for its query and shows billNo and reportDate in its header.
        detailIntent.putExtra("fid", mcReport.getFid());
        detailIntent.putExtra("billNo", mcReport.getFbillNo());
        detailIntent.putExtra("reportDate", mcReport.getFdate());
        startActivity(detailIntent);
    }
}
