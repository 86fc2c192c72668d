/*
 * Shows a submitted morning-check report read-only. The bill number and date come as intent extras
 * and go into the same header layout the entry screen uses, while the rows are fetched from the
 * server by the "fid" extra. The response is parsed as a bare JSON array. A null result shows the
 * no-data toast and leaves the list without an adapter; otherwise a new McrDetailListAdapter is
 * set.
 */
package com.soldeza.shianjianguan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.adapter.McrDetailListAdapter;
import com.soldeza.shianjianguan.base.NetActivity;
import com.soldeza.shianjianguan.bean.McrDetail;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MorningCheckReportDetailActivity extends NetActivity {
    private ListView lv;
    private TextView tvBillNo;
    private TextView tvReportDate;
    private ProgressBar pb;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_morning_check_report_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        lv = (ListView) findViewById(R.id.lv);
        pb = (ProgressBar) findViewById(R.id.pb);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("晨检上报详情");
        // Reuses the entry screen's header. No click listener is attached here, so the date cannot
        // be changed.
        View header = getLayoutInflater().inflate(R.layout.list_header_morning_check, null);
        tvBillNo = (TextView) header.findViewById(R.id.tv_billNo);
        tvReportDate = (TextView) header.findViewById(R.id.tv_reportDate);

        String billNo = getIntent().getStringExtra("billNo");
        String reportDate = getIntent().getStringExtra("reportDate");
        tvBillNo.setText(billNo);
        tvReportDate.setText(reportDate);

        // The header is added before any adapter exists; the adapter is set only later, in the
        // network callback.
        lv.addHeaderView(header);

        // Supplied by the list screen's onItemClick together with billNo and reportDate.
        String fid = getIntent().getStringExtra("fid");
        loadMorningCheckDetail(fid);
    }

    private void loadMorningCheckDetail(String fid) {
        Map<String, String> params = new HashMap<>();
        params.put("fid", fid);
        RemoteDataUtils.post(mActivity, HttpUrl.MORNING_CHECK_REPORT_DETAIL, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String data, int id) {
                LogUtil.i(TAG, "晨检上报详情：response = ", data);
                // A TypeToken is needed to keep the element type of the generic list. Gson returns
                // null for an empty body, which the check below catches.
                ArrayList<McrDetail> mcrDetailList = new Gson().fromJson(data, new TypeToken<ArrayList<McrDetail>>() {
                }.getType());
                if (mcrDetailList == null) {
                    showShortToast(getString(R.string.noData));
                    return;
                }

                lv.setAdapter(new McrDetailListAdapter(mcrDetailList));
            }
        });
    }
}
