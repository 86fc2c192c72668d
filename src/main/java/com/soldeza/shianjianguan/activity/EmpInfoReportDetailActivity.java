/*
 * Shows one submitted bill as a read-only list. The bill number and report date arrive as intent
 * extras and fill a header built from the same layout as the report form. The bill number is then
 * posted to the detail URL. The response is parsed as a JSON array of submitted employee records
 * and handed to a new adapter. Nothing is shown in the list until that response arrives.
 */
package com.soldeza.shianjianguan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.adapter.EirDetailListAdapter;
import com.soldeza.shianjianguan.base.NetActivity;
import com.soldeza.shianjianguan.bean.SubmittedEmpInfo;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class EmpInfoReportDetailActivity extends NetActivity {

    private ListView lv;
    private ProgressBar pb;
    private TextView tvBillNo;
    private TextView tvReportDate;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        lv = (ListView) findViewById(R.id.lv);
        pb = (ProgressBar) findViewById(R.id.pb);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("食堂从业人员上报详情");

        // Reuses the report form's header layout, so the bill number and date appear exactly as
        // they did on the form.
        View headerView = getLayoutInflater().inflate(R.layout.list_header_emp_info, null);
        tvBillNo = (TextView) headerView.findViewById(R.id.tv_billNo);
        tvReportDate = (TextView) headerView.findViewById(R.id.tv_reportDate);
        String billNo = getIntent().getStringExtra("billNo");
        String reportDate = getIntent().getStringExtra("reportDate");
        tvBillNo.setText(billNo);
        tvReportDate.setText(reportDate);
        // The header is added here, while the adapter is only set later when the response arrives.
        lv.addHeaderView(headerView);

        // The bill number sent is the same extra shown in the header.
        loadEmpInfoDetail(billNo);
    }

    private void loadEmpInfoDetail(String billNo) {
        Map<String, String> params = new HashMap<>();
        params.put("fbillNo", billNo);
        RemoteDataUtils.post(mActivity, HttpUrl.EMP_INFO_REPORT_DETAIL,
                params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
                    @Override
                    protected void afterFilter(String response, int id) {
                        LogUtil.i(TAG, "从业人员上报详情：response = ", response);

                        // A TypeToken keeps the element type of the generic list, which Gson
                        // otherwise cannot recover at runtime.
                        java.lang.reflect.Type type = new TypeToken<ArrayList<SubmittedEmpInfo>>() {
                        }.getType();
                        ArrayList<SubmittedEmpInfo> dtlList = new Gson().fromJson(response, type);
                        // Gson returns null for an empty response body, which is treated as no
                        // data.
                        if (dtlList == null) {
                            showShortToast(getString(R.string.noData));
                            return;
                        }

                        // A new adapter is created on each load rather than updating an existing
                        // one.
                        lv.setAdapter(new EirDetailListAdapter(dtlList));
                    }
                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_morning_check_report_detail;
    }
}
