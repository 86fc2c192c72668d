/*
 * Lists saved rehearsal reports and opens them. loadReportList posts filter ids inherited from the
 * base class and shows the returned items in one adapter, which is created on the first response
 * and refilled on later ones. getReportIntent names the screen for a new report. A tapped row
 * opens the detail screen with its Tr passed in the intent.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.soldeza.shianjianguan.adapter.RrListAdapter;
import com.soldeza.shianjianguan.base.BaseReportListActivity;
import com.soldeza.shianjianguan.bean.Tr;
import com.soldeza.shianjianguan.bean.TrListResult;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RehearseReportListActivity extends BaseReportListActivity {

    private RrListAdapter rrListAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("演练上报列表");
    }

    @Override
    protected void loadReportList() {
        Map<String, String> params = new HashMap<>();
        // page and limit are both sent as "0"; the three query filters use the inherited deptNo,
        // schoolId and refectoryId.
        params.put("page", "0");
        params.put("limit", "0");
        params.put("query_fdeptNo", deptNo);
        params.put("query_fschoolId", schoolId);
        params.put("query_frefectoryId", refectoryId);
        RemoteDataUtils.post(mActivity, HttpUrl.REHEARSE_REPORT_LIST, params, pbd, 0,
                new StringCallbackImp(mActivity, pbd) {
                    @Override
                    protected void afterFilter(String response, int id) {
                        LogUtil.i(TAG, "演练上报列表：response = ", response);
                        Gson gson = new Gson();
                        TrListResult rrListResult =
                                gson.fromJson(response, TrListResult.class);
                        List<Tr> rrs = rrListResult.getItems();
                        // A missing items list is treated as empty, so the empty check and the
                        // adapter update below never see null.
                        if (rrs == null) {
                            rrs = new ArrayList<>();
                        }
                        if (rrs.isEmpty()) {
                            showShortToast("暂无数据");
                        }
                        // The adapter is created only once and later responses only call
                        // replaceData, so repeated loads keep the same adapter on the list.
                        if (rrListAdapter == null) {
                            rrListAdapter = new RrListAdapter(rrs);
                            lv.setAdapter(rrListAdapter);
                        } else {
                            rrListAdapter.replaceData(rrs);
                        }
                    }
                });
    }

    @Override
    protected Intent getReportIntent() {
        return new Intent(mActivity, RehearseReportActivity.class);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Tr rr = (Tr) parent.getAdapter().getItem(
                position);
        Intent i = new Intent(mActivity, RehearseReportDetailActivity.class);
        // The Tr goes in as a Serializable extra under "rr", the key RehearseReportDetailActivity
        // reads.
        i.putExtra("rr", rr);
        startActivity(i);
    }
}
