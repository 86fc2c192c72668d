/*
 * Fills the inherited report-list screen with submitted employee bills. loadReportList posts the
 * inherited department, school and refectory ids and fills the inherited ListView from the parsed
 * items. The first response creates the adapter and later ones replace its data. getReportIntent
 * opens the entry form for a new report. Tapping a row opens the detail screen, passing the bill
 * number and date under the keys that screen reads.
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

public class EmpInfoReportListActivity extends BaseReportListActivity {

    /**
     * Created on the first response and reused afterwards, so reloads update the same list instead
     * of attaching a new adapter.
     */
    private McrListAdapter mcrListAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("食堂从业人员上报列表");
    }

    @Override
    protected void loadReportList() {
        Map<String, String> params = new HashMap<>();
        // Page and limit are both sent as "0" on every call.
        params.put("page", "0");
        params.put("limit", "0");
        params.put("deptNo", deptNo);
        params.put("schoolId", schoolId);
        params.put("refectoryId", refectoryId);
        RemoteDataUtils.post(mActivity, HttpUrl.EMP_INFO_REPORT_LIST,
                params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
                    @Override
                    protected void afterFilter(String response, int id) {
                        LogUtil.i(TAG, "从业人员上报列表：response = ", response);

                        // The parsed result may be null, for example when the body is empty, and
                        // is checked on the next line.
                        McrListResult mcrListResult = new Gson().fromJson(response, McrListResult.class);
                        List<Mcr> mcrList = mcrListResult == null ? null : mcrListResult.getItems();
                        // A null result or list is treated as empty, so the adapter is still replaced and
                        // stale rows from an earlier load are cleared.
                        if (mcrList == null) {
                            mcrList = new ArrayList<>();
                        }
                        if (mcrList.isEmpty()) {
                            showShortToast("暂无数据");
                        }
                        // Only the first load sets the adapter on lv; later loads go through
                        // replaceData.
                        if (mcrListAdapter == null) {
                            mcrListAdapter = new McrListAdapter(mcrList);
                            lv.setAdapter(mcrListAdapter);
                        } else {
                            mcrListAdapter.replaceData(mcrList);
                        }
                    }
                });
    }

    @Override
    protected Intent getReportIntent() {
        // Opens the form screen for a new report.
        return new Intent(mActivity, EmpInfoReportActivity.class);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads through parent's adapter, which accounts for any header views, so the position
        // maps to the right row.
        Mcr mcr = (Mcr) parent.getAdapter().getItem(position);
        Intent it = new Intent(mActivity, EmpInfoReportDetailActivity.class);
        // The "billNo" and "reportDate" keys must match the getStringExtra calls in
        // EmpInfoReportDetailActivity.
        it.putExtra("billNo", mcr.getFbillNo());
        it.putExtra("reportDate", mcr.getFdate());
        startActivity(it);
    }
}
