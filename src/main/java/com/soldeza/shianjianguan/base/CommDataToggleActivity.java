/*
 * Toggle-activity base that gets canteen-situation analysis items and passes them to calculateSum
 * and then showData. When the intent has no deptNo, it uses the stored department name and the
 * item list that came with the intent. When a deptNo is present, it posts that number to the
 * analysis endpoint and parses the JSON reply with Gson. Later department changes take the same
 * request path through reloadDataWithSelDept.
 */
package com.soldeza.shianjianguan.base;

import android.os.Bundle;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.AnalysisItem;
import com.soldeza.shianjianguan.bean.MessAnalysisBean;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 饮食安全信息切换Activity
 */

public abstract class CommDataToggleActivity extends ChartMapToggleActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String deptNo = getIntent().getStringExtra("deptNo");
        // A missing deptNo extra means no department was chosen, so the list sent by the caller is
        // shown without a request.
        if (deptNo == null) {
            // Falls back to an empty name when none was stored.
            String deptName = (String) SPUtils.get(mActivity, "deptName", "");
            setDeptName(deptName);

            //"食堂状况分析"-未选择部门,直接进行数据加载
            ArrayList<AnalysisItem> situationAnalysisData = (ArrayList<AnalysisItem>)
                    getIntent().getSerializableExtra("situationAnalysisData");
            setSituationAnalysisData(situationAnalysisData);
        } else {
            String deptName = getIntent().getStringExtra("deptName");
            reloadDataWithSelDept(deptNo, deptName);
        }
    }

    @Override
    protected void reloadDataWithSelDept(String deptNo, String deptName) {
        setDeptName(deptName);
        Map<String, String> params = new HashMap<>();
        params.put("query_fdeptNo", deptNo);
        // The progress dialog pbd is handed to both the request helper and the callback; request
        // id 0 is the id that afterFilter receives.
        RemoteDataUtils.post(mActivity, HttpUrl.MESS_SITUATION_ANALYSIS, params, pbd, 0,
                new StringCallbackImp(mActivity, pbd) {
                    @Override
                    protected void afterFilter(String response, int id) {
                        LogUtil.i(CommDataToggleActivity.this.TAG, "食堂状况分析：response = ", response);
                        MessAnalysisBean messAnalysisBean = new Gson().fromJson(response, MessAnalysisBean.class);
                        ArrayList<AnalysisItem> situationAnalysisData = messAnalysisBean.getItems();
                        // A missing or empty item list only shows the no-data toast, so the chart
                        // and totals from the previous load stay on screen.
                        if (situationAnalysisData == null || situationAnalysisData.size() == 0) {
                            showShortToast(getString(R.string.noData));
                            return;
                        }
                        setSituationAnalysisData(situationAnalysisData);
                    }
                });

    }

    /**
     * calculateSum runs before showData, and both receive the same list.
     */
    private void setSituationAnalysisData(List<AnalysisItem> data) {
        calculateSum(data);
        showData(data);
    }

    /**
     * 计算总数
     *
     * @param data 数据
     */
    protected abstract void calculateSum(List<AnalysisItem> data);
}
