/*
 * Loads rectification reports for the inherited department, school and canteen filters into the
 * inherited list, and opens a report's detail screen on tap. loadReportList posts the filters and
 * parses the JSON reply with Gson. It builds the adapter on the first reply and swaps data into it
 * on later ones. onItemClick hands the tapped AdjustReport to AdjustReportDetailActivity.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.soldeza.shianjianguan.adapter.AdjustReportListAdapter;
import com.soldeza.shianjianguan.base.BaseReportListActivity;
import com.soldeza.shianjianguan.bean.AdjustReport;
import com.soldeza.shianjianguan.bean.AdjustReportListResult;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdjustReportListActivity extends BaseReportListActivity {
    /**
     * Created on the first successful reply and reused after that, so lv keeps one adapter across
     * reloads.
     */
    private AdjustReportListAdapter arlAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("整改结果上报列表");
    }

    /**
     * 加载上报方法
     */
    @Override
    protected void loadReportList() {
        Map<String, String> params = new HashMap<>();
        // page and limit are both sent as "0". The filter keys here carry a query_ prefix, unlike
        // the keys BasicInfoReportListActivity sends to its endpoint.
        params.put("page", "0");
        params.put("limit", "0");
        params.put("query_fdeptNo", deptNo);
        params.put("query_fschoolId", schoolId);
        params.put("query_frefectoryId", refectoryId);
        LogUtil.i(TAG, "整改上报列表: params = ", params.toString());
        RemoteDataUtils.post(mActivity, HttpUrl.ADJUST_REPORT_LIST, params, pbd, 0,
                new StringCallbackImp(mActivity, pbd) {
                    @Override
                    protected void afterFilter(String response, int id) {
                        LogUtil.i(TAG, "整改上报列表：response = ", response);
                        AdjustReportListResult adjustReportListResult = new Gson().fromJson(response, AdjustReportListResult.class);
                        ArrayList<AdjustReport> list = adjustReportListResult.getItems();
                        // A reply without items becomes an empty list, so the "no data" toast
                        // still shows and the adapter receives a list rather than null.
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (list.isEmpty()) {
                            showShortToast("暂无数据");
                        }
                        if (arlAdapter == null) {
                            arlAdapter = new AdjustReportListAdapter(mActivity, list);
                            lv.setAdapter(arlAdapter);
                        } else {
                            arlAdapter.replaceData(list);
                        }
                    }
                });
    }

    @Override
    protected Intent getReportIntent() {
        return new Intent(mActivity, AdjustReportActivity.class);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The whole AdjustReport goes as a Serializable extra under the key
        // AdjustReportDetailActivity reads, so the detail screen fills itself without a request of
        // its own.
        AdjustReport adjustReport = (AdjustReport) parent.getAdapter().getItem(position);
        Intent intent = new Intent(mActivity, AdjustReportDetailActivity.class);
        intent.putExtra("adjustReport", adjustReport);
        startActivity(intent);
    }
}
