/*
 * Lists the food safety managers under one district, using the department number passed in the
 * intent. The data comes from the same endpoint as the chart screen. A header above the list shows
 * the city and district names taken from the response, and each row is filled from the response's
 * dtl list by FoodSecAdmListAdapter.
 */
package com.soldeza.shianjianguan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.adapter.FoodSecAdmListAdapter;
import com.soldeza.shianjianguan.base.NetActivity;
import com.soldeza.shianjianguan.bean.FoodSecAdm;
import com.soldeza.shianjianguan.bean.FoodSecAdmResult;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.AppUtils;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 某区县下属食品安全管理员
 */
public class FoodSecAdmDistrictActivity extends NetActivity {

    private ListView lv;
    private TextView tvCity, tvDistrict;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        lv =(ListView) findViewById(R.id.lv);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        setTitle(AppUtils.getPageTitle(mActivity, R.string.homePage_stspaq_glyhz));

        // 列表头：地级市和地区
        View headerView = getLayoutInflater().inflate(R.layout.header_food_sec_adm_list, null);
        tvCity = (TextView) headerView.findViewById(R.id.tv_city);
        tvDistrict = (TextView) headerView.findViewById(R.id.tv_district);
        // The header is added in initData and the adapter is set only when data arrives; ListView
        // keeps the header above the adapter's rows.
        lv.addHeaderView(headerView);
        
        // The department number comes from the deptNo extra that FoodSecAdmActivity puts in the
        // intent.
        loadData(getIntent().getStringExtra("deptNo"));
    }

    protected void loadData(String deptNo) {
        Map<String, String> params = new HashMap<>();
        params.put("deptNo", deptNo);
        // It uses the same endpoint and parameter key as the chart screen, with the district's
        // department number.
        RemoteDataUtils.post(mActivity, HttpUrl.STSPAQ_GLYHZ, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(FoodSecAdmDistrictActivity.this.TAG, "安全管理员：response = ", response);
                FoodSecAdmResult result = new Gson().fromJson(response, FoodSecAdmResult.class);

                List<FoodSecAdm> items = result.getDtl();

                if (items == null || items.isEmpty()) {
                    showShortToast(getString(R.string.noData));
                } else {
                    // The header labels are filled only when the list has items; otherwise they
                    // keep their layout defaults and a toast is shown.
                    tvCity.setText(result.getDijishi());
                    tvDistrict.setText(result.getDiqu());
                    lv.setAdapter(new FoodSecAdmListAdapter(items));
                }

            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_food_sec_adm_district;
    }
}
