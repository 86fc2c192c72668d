/*
 * Lists submitted bulk food price reports and opens either the report form or a report's detail.
 * loadReportList posts the filters inherited from BaseReportListActivity and shows the returned
 * items in lv, reusing one adapter across reloads. getReportIntent supplies the form to open for a
 * new report, and tapping a row passes that row's fid to the detail screen.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.soldeza.shianjianguan.adapter.BfprListAdapter;
import com.soldeza.shianjianguan.base.BaseReportListActivity;
import com.soldeza.shianjianguan.bean.Bfpr;
import com.soldeza.shianjianguan.bean.BfprListResult;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BulkFoodPriceReportListActivity extends BaseReportListActivity {

    private BfprListAdapter bfprListAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("大宗食品价格上报列表");
    }

    @Override
    protected void loadReportList() {
        Map<String, String> params = new HashMap<>();
        params.put("page", "0");
        params.put("limit", "0");
        params.put("deptNo", deptNo);
        params.put("schoolId", schoolId);
        params.put("refectoryId", refectoryId);
        RemoteDataUtils.post(mActivity, HttpUrl.BULK_FOOD_PRICE_REPORT_LIST, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(TAG, "大宗上报列表：response = ", response);
                List<Bfpr> bfprList = new Gson().fromJson(response, BfprListResult.class).getItems();
                // A null items list becomes empty so the adapter always receives a list; an empty
                // list also shows a toast.
                if (bfprList == null) bfprList = new ArrayList<>();
                if (bfprList.isEmpty()) showShortToast("暂无数据");
                // The adapter is created and attached only on the first load; later loads replace
                // its data in place.
                if (bfprListAdapter == null) {
                    bfprListAdapter = new BfprListAdapter(bfprList);
                    lv.setAdapter(bfprListAdapter);
                } else {
                    bfprListAdapter.replaceData(bfprList);
                }
            }
        });
    }

    @Override
    protected Intent getReportIntent() {
        return new Intent(mActivity, BulkFoodPriceReportActivity.class);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the clicked list's adapter, and its fid is the key the detail screen
        // reads from the "fid" extra.
        Bfpr bfpr = (Bfpr) parent.getAdapter().getItem(position);
        Intent intent = new Intent(mActivity, BulkFoodPriceReportDetailActivity.class);
        intent.putExtra("fid", bfpr.getFid());
        startActivity(intent);
    }
}
