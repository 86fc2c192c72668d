/*
 * Shows the canteen inspection-acceptance summary as either a bar chart or a map over one data
 * set. The period-toggle base class calls loadData with a start and end time. The result is posted
 * with the grid number in deptNo, parsed as a list of Sum records, totaled, and passed once to
 * showData, which both fragments share. The total still goes to setSum even though the summary row
 * is hidden in initView.
 */
package com.soldeza.shianjianguan.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.LoadDataBarChartFragment;
import com.soldeza.shianjianguan.base.LoadDataMapFragment;
import com.soldeza.shianjianguan.base.QueryWithPeriodToggleActivity;
import com.soldeza.shianjianguan.bean.Sum;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.AppUtils;
import com.soldeza.shianjianguan.util.DecimalUtils;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 食堂接受检查情况汇总
 */
public class AcceptCheckSituationToggleActivity extends QueryWithPeriodToggleActivity {

    @Override
    protected void initView(Bundle saveInstanceState) {
        super.initView(saveInstanceState);

        llSum.setVisibility(View.GONE); // 隐藏汇总组件
    }

    @Override
    public String getPageTitle() {
        return AppUtils.getPageTitle(mActivity, R.string.homePage_stjsjc_qkhz);
    }

    @Override
    protected Fragment[] getFragments() {
        // Two views over the same items: index 0 is the bar chart, index 1 the map.
        return new Fragment[]{
                new LoadDataBarChartFragment(),
                new LoadDataMapFragment(),
        };
    }

    @Override
    protected void loadData(String startTime, String endTime) {
        Map<String, String> params = new HashMap<>();
        params.put("deptNo", deptNo);
        // Both bounds are sent under the correction-time keys, even for this acceptance query.
        params.put("query_fcorrectTime_start", startTime);
        params.put("query_fcorrectTime_end", endTime);
        LogUtil.i(TAG, "params = ", params.toString());
        RemoteDataUtils.post(mActivity, HttpUrl.ACCEPT_CHECK_SITUATION,
                params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
                    @Override
                    protected void afterFilter(String response, int id) {
                        LogUtil.i(TAG, getPageTitle() + "：response = ", response);
                        // TypeToken captures the generic List<Sum> type, which a plain class
                        // literal cannot express, so Gson builds Sum elements rather than maps.
                        Type listType = new TypeToken<List<Sum>>() {
                        }.getType();
                        ArrayList<Sum> items = new Gson().fromJson(response, listType);
                        // Null covers an empty response body, which Gson parses to null, and an
                        // empty list covers []; in both cases only the no-data toast is shown.
                        if (items == null || items.isEmpty()) {
                            showShortToast(getString(R.string.noData));
                            return;
                        }
                        int sum = 0;
                        for (Sum item : items) {
                            float total = DecimalUtils.parseFloat(item.getTotal());
                            // Compound assignment casts back to int after each addition, so
                            // fractions are dropped as they go: sum 3 plus total 2.7 gives 5, not
                            // 5.7.
                            sum += total;
                        }
                        setSum(sum, "家");
                        // 图表和地图共用同一份数据，showData()只需调用一次
                        showData(items);
                    }
                });
    }
}
