/*
 * Lists the daily self-check reports saved for a department, school and refectory, and opens each
 * one in detail. lv, deptNo, schoolId and refectoryId come from the base class; loadReportList
 * posts those values and keeps one DcrListAdapter across reloads. getReportIntent names the report
 * form as the screen for a new report, and tapping a row passes its bill number to
 * DailyCheckReportDetailActivity.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.soldeza.shianjianguan.adapter.DcrListAdapter;
import com.soldeza.shianjianguan.base.BaseReportListActivity;
import com.soldeza.shianjianguan.bean.Dcr;
import com.soldeza.shianjianguan.bean.DcrListResult;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 每日检查上报列表
 *
 */

public class DailyCheckReportListActivity extends BaseReportListActivity {

	private DcrListAdapter dcrListAdapter;

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);

		setTitle("自查上报列表");
	}

	@Override
	protected void loadReportList() {
		Map<String, String> params = new HashMap<>();
		// page and limit are always sent as the string "0".
		params.put("page", "0");
		params.put("limit", "0");
		params.put("deptNo", deptNo);
		params.put("schoolId", schoolId);
		params.put("refectoryId", refectoryId);
		RemoteDataUtils.post(mActivity, HttpUrl.DAILY_CHECK_REPORT_LIST, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
			@Override
			protected void afterFilter(String response, int id) {
				LogUtil.i(TAG, "每日检查上报列表：response = ", response);

				Gson gson = new Gson();
				DcrListResult dcrListResult = gson.fromJson(response, DcrListResult.class);

				List<Dcr> listDcr = dcrListResult.getItems();
				// A null item list is treated as empty, so the toast still appears and an existing
				// adapter is still cleared.
				if (listDcr == null) listDcr = new ArrayList<>();
				if (listDcr.isEmpty()) {
					showShortToast("暂无数据");
				}

				// The first reply creates and attaches the adapter; later replies replace its data
				// in place.
				if (dcrListAdapter == null) {
					dcrListAdapter = new DcrListAdapter(listDcr);
					lv.setAdapter(dcrListAdapter);
				} else {
					dcrListAdapter.replaceData(listDcr);
				}

			}
		});
	}

	@Override
	protected Intent getReportIntent() {
		return new Intent(mActivity, DailyCheckReportActivity.class);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Reads through the parent's adapter, whose positions are the ones this callback receives,
		// including any header rows.
		Dcr dcr = (Dcr) parent.getAdapter().getItem(position);
		Intent intent = new Intent(mActivity, DailyCheckReportDetailActivity.class);
		// The detail screen reads this extra under the same "billNo" key.
		intent.putExtra("billNo", dcr.getFbillNo());
		startActivity(intent);
	}
}
