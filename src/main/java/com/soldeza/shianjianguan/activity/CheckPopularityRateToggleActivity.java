/*
 * Shows check coverage for a chosen period in two fragments: a bar chart and a map. loadData posts
 * the department and the start and end times to MESS_SITUATION_ANALYSIS and parses the reply with
 * Gson. For a non-empty list it sets the overall ratio and then passes the list to showData. An
 * empty or missing list only shows a toast and leaves the previous display as it was.
 */
package com.soldeza.shianjianguan.activity;

import android.support.v4.app.Fragment;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.QueryWithPeriodToggleActivity;
import com.soldeza.shianjianguan.bean.AnalysisItem;
import com.soldeza.shianjianguan.bean.MessAnalysisBean;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.fragment.CheckPopularityRateBarChartFragment;
import com.soldeza.shianjianguan.fragment.CheckPopularityRateMapFragment;
import com.soldeza.shianjianguan.util.AppUtils;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 检查普及率
 *
 */
public class CheckPopularityRateToggleActivity extends QueryWithPeriodToggleActivity
{

    @Override
    public String getPageTitle()
    {
        return AppUtils.getPageTitle(mActivity, R.string.homePage_checkPopularityRate);
    }

    @Override
    protected Fragment[] getFragments()
    {
        // Order matters for the toggle: the bar chart comes first and the map second.
        return new Fragment[]{ new CheckPopularityRateBarChartFragment(), new CheckPopularityRateMapFragment() };
    }
    @Override
    protected void loadData(String startTime, String endTime)
    {
        Map<String, String> params = new HashMap<>();
        // Start and end times are passed on exactly as the toggle base supplies them.
        params.put("query_fdeptNo", deptNo);
        params.put("query_leaderCheckTime_start",startTime);
        params.put("query_leaderCheckTime_end",endTime);
        LogUtil.i(TAG,"params = ",params.toString());
        RemoteDataUtils.post(mActivity, HttpUrl.MESS_SITUATION_ANALYSIS, params, pbd, 0, new StringCallbackImp(mActivity,pbd)
        {
            @Override
            protected void afterFilter(String response, int id)
            {
                LogUtil.i(CheckPopularityRateToggleActivity.this.TAG,"食堂状况分析：response = ",response);
                MessAnalysisBean analysisBean = new Gson().fromJson(response, MessAnalysisBean.class);
                // 没有数据
                ArrayList<AnalysisItem> analysisList = analysisBean.getItems();
                // Returns before showData, so the fragments keep whatever they showed before.
                if (analysisList == null || analysisList.size() == 0)
                {
                    showShortToast(getString(R.string.noData));
                    return;
                }
                // Runs before showData so the overall percent is already set when the list is
                // handed on.
                calculateSum(analysisList);
                showData(analysisList);
            }
        });
    }

    /**
     * 大的百分比是原生计算出来的，不是拿图表数据计算的
     */
    private void calculateSum(List<AnalysisItem> itemList)
    {
        float sumCheckTotal = 0f;
        float sumTotal = 0f;
        float percent = 0;
        for (AnalysisItem item : itemList) {
            float checkTotal = Float.parseFloat(item.getCheckTotal());
            float total = Float.parseFloat(item.getTotal());
            sumCheckTotal += checkTotal;
            sumTotal += total;
        }
        if (sumTotal!=0)
            percent =  sumCheckTotal / sumTotal;
        setSumPercent(percent);
    }
}
