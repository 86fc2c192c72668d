/*
 * Rectification completion-rate screen that toggles between a bar chart fragment and a map
 * fragment. For each period chosen through QueryWithPeriodToggleActivity, loadData posts the grid
 * number and time range to the canteen situation analysis endpoint. It reads the items out of a
 * MessAnalysisBean and computes the overall completion rate from them. It then passes the same
 * list once to showData for both fragments.
 */
package com.soldeza.shianjianguan.activity;

import android.support.v4.app.Fragment;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.QueryWithPeriodToggleActivity;
import com.soldeza.shianjianguan.bean.AnalysisItem;
import com.soldeza.shianjianguan.bean.MessAnalysisBean;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.fragment.AdjustFinishRateBarChartFragment;
import com.soldeza.shianjianguan.fragment.AdjustFinishRateMapFragment;
import com.soldeza.shianjianguan.util.AppUtils;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 整改完成率模块
 */
public class AdjustFinishRateToggleActivity extends QueryWithPeriodToggleActivity {

    @Override
    public String getPageTitle() {
        return AppUtils.getPageTitle(mActivity, R.string.homePage_adjustFinishRate);
    }

    @Override
    protected Fragment[] getFragments() {
        // Index 0 is the bar chart and index 1 the map; both receive the list given to showData.
        return new Fragment[]{
                new AdjustFinishRateBarChartFragment(),
                new AdjustFinishRateMapFragment(),
        };
    }

    @Override
    protected void loadData(String startTime, String endTime) {
        Map<String, String> params = new HashMap<>();
        // This endpoint takes the grid under query_fdeptNo, unlike the acceptance query, which
        // sends plain deptNo.
        params.put("query_fdeptNo", deptNo); // 网格 id
        params.put("query_fcorrectTime_start", startTime);
        params.put("query_fcorrectTime_end", endTime);
        LogUtil.i(TAG, "params = ", params.toString());
        RemoteDataUtils.post(mActivity, HttpUrl.MESS_SITUATION_ANALYSIS, // 使用食堂状况分析的接口
                params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
                    @Override
                    protected void afterFilter(String response, int id) {
                        LogUtil.i(TAG, "食堂状况分析：response = ", response);
                        MessAnalysisBean entity = new Gson().fromJson(response,
                                MessAnalysisBean.class);
                        ArrayList<AnalysisItem> items = entity.getItems();
                        // An empty or absent item list shows the no-data toast and returns before
                        // the summary or the fragments are touched.
                        if (items == null || items.size() == 0) {
                            showShortToast(getString(R.string.noData));
                            return;
                        }
                        calculateSum(items);
                        // 图表和地图共用同一份数据，showData()只需调用一次
                        showData(items);
                    }
                });
    }

    // 计算汇总信息
    private void calculateSum(List<AnalysisItem> items) {
        // Counts are summed as floats across all grids before dividing, so grids with more
        // corrections weigh more in the result.
        float sumCorrectionFinishedTotal = 0;
        float sumCorrectionTotal = 0;
        for (AnalysisItem item : items) {
            // Float.parseFloat throws on null or non-numeric counts, which ends the callback
            // before any summary is set.
            float correctionFinishedTotal = Float.parseFloat(item.getCorrectionFinishedTotal());
            float correctionTotal = Float.parseFloat(item.getCorrectionTotal());
            sumCorrectionFinishedTotal += correctionFinishedTotal;
            sumCorrectionTotal += correctionTotal;
        }
        // Example: grids with 2 of 4 and 6 of 6 finished give 8/10 = 0.8; when every total is zero
        // the rate is 0 rather than NaN.
        setSumPercent(sumCorrectionTotal == 0 ? 0 : sumCorrectionFinishedTotal / sumCorrectionTotal);
    }
}
