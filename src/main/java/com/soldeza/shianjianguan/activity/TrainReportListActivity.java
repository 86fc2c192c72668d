/*
 * Shows the training report list by extending the shared report-list screen. It posts the
 * department, school and refectory filters to the training report endpoint and parses the JSON
 * reply with Gson into Tr items. Those items are bound to the inherited list view through a single
 * adapter, which is created on the first reply and refilled on later ones. Tapping a row opens the
 * detail screen with that Tr as an extra, and getReportIntent supplies the screen used for a new
 * report.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.soldeza.shianjianguan.adapter.TrListAdapter;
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

public class TrainReportListActivity extends BaseReportListActivity {

    /**
     * Stays null until the first reply arrives; after that, loadReportList only swaps this
     * adapter's data.
     */
    private TrListAdapter trListAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("培训上报列表");
    }

    @Override
    protected void loadReportList() {
        Map<String, String> paramMap = new HashMap<>();
        // Page and limit are both sent as the literal string "0"; the filter values below come
        // from fields inherited from the base screen.
        paramMap.put("page", "0");
        paramMap.put("limit", "0");
        paramMap.put("query_fdeptNo", deptNo);
        paramMap.put("query_fschoolId", schoolId);
        paramMap.put("query_frefectoryId", refectoryId);
        RemoteDataUtils.post(mActivity, HttpUrl.TRAIN_REPORT_LIST, paramMap, pbd, 0, new StringCallbackImp(mActivity, pbd) {

            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(TAG, "培训上报列表：response = ", response);
                Gson gson = new Gson();
                TrListResult trListResult = gson.fromJson(response, TrListResult.class);
                List<Tr> list = trListResult.getItems();
                // Gson leaves a missing items field as null, so it is replaced with an empty list;
                // otherwise the adapter would fail when it calls size().
                if (list == null) list = new ArrayList<>();
                // An empty reply still reaches the adapter below, so a reload that returns nothing
                // clears the rows shown before.
                if (list.isEmpty()) {
                    showShortToast("暂无数据");
                }
                // The first reply creates and attaches the adapter; later replies call
                // replaceData, which notifies the list to redraw.
                if (trListAdapter == null) {
                    trListAdapter = new TrListAdapter(list);
                    lv.setAdapter(trListAdapter);
                } else {
                    trListAdapter.replaceData(list);
                }
            }
        });
    }

    @Override
    protected Intent getReportIntent() {
        return new Intent(mActivity, TrainReportActivity.class);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item is read from the list's own adapter, so it matches the row as currently shown;
        // putExtra only accepts Tr because it is Serializable or Parcelable.
        final Tr item = (Tr) parent.getAdapter().getItem(position);
        Intent intent = new Intent(mActivity, TrainReportDetailActivity.class);
        intent.putExtra("tr", item);
        startActivity(intent);
    }

}
