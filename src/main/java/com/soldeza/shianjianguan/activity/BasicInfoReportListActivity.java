/*
 * Loads basic-information reports for the inherited department, school and canteen filters into
 * the inherited list, and opens a detail screen on tap. loadReportList posts the filters and
 * parses the reply with Gson into BirListResult. It builds the adapter once and feeds later
 * replies through replaceData. onItemClick passes only the tapped report's fid.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.soldeza.shianjianguan.adapter.BirListAdapter;
import com.soldeza.shianjianguan.base.BaseReportListActivity;
import com.soldeza.shianjianguan.bean.Bir;
import com.soldeza.shianjianguan.bean.BirListResult;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasicInfoReportListActivity extends BaseReportListActivity {
    private BirListAdapter birListAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("基础信息上报列表");
    }

    @Override
    protected void loadReportList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "0");
        params.put("limit", "0");
        // These filter keys have no query_ prefix, unlike the rectification list's. page and limit
        // are sent as "0".
        params.put("deptNo", deptNo);
        params.put("schoolId", schoolId);
        params.put("refectoryId", refectoryId);
        LogUtil.i(TAG, "基础信息上报列表：params = ", params.toString());
        RemoteDataUtils.post(mActivity, HttpUrl.BASIC_INFO_REPORT_LIST, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(TAG, "基础信息上报列表：response = ", response);
                Gson gson = new Gson();
                BirListResult birListResult = gson.fromJson(response, BirListResult.class);
                List<Bir> items = birListResult.getItems();
                // Null items become an empty list, so an empty reply shows the "no data" toast and
                // the adapter gets a list rather than null.
                if (items == null) {
                    items = new ArrayList<>();
                }
                if (items.isEmpty()) {
                    showShortToast("暂无数据");
                }
                if (birListAdapter == null) {
                    birListAdapter = new BirListAdapter(items);
                    lv.setAdapter(birListAdapter);
                } else {
                    birListAdapter.replaceData(items);
                }
            }
        });
    }

    @Override
    protected Intent getReportIntent() {
        return new Intent(mActivity, BasicInfoReportActivity.class);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bir bir = (Bir) parent.getAdapter().getItem(position);
        Intent intent = new Intent(mActivity, BasicInfoReportDetailActivity.class);
        // Only the fid goes to BasicInfoReportDetailActivity. The rectification list, by contrast,
        // sends the whole report object.
        intent.putExtra("fid", bir.getFid());
        startActivity(intent);
    }
}
