/*
 * Shows one saved daily self-check report in the same layout as the report form. initView gets the
 * list and turns on its touch interception. initData inflates the same header and footer, hides
 * the add-image and add-video buttons, clears two hints and then requests the report whose bill
 * number came in the intent. The reply fills the header and footer fields, picks the adjust radio
 * button, hands the media lists to the base class's showImages and showVideos, and finally
 * attaches the item list.
 */
package com.soldeza.shianjianguan.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.adapter.DcrDetailAdapter;
import com.soldeza.shianjianguan.base.ShowMediaActivity;
import com.soldeza.shianjianguan.bean.DcrDetail;
import com.soldeza.shianjianguan.bean.DcrDetailResult;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.custom.InterceptTouchListView;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @desc：每日检查上报详情
 *
 */

public class DailyCheckReportDetailActivity extends ShowMediaActivity {


	private InterceptTouchListView lv;

	private ProgressBar pbReport;

	private TextView tvBillNo;

	private TextView tvReportDate;

	private EditText etCheckResult;

	private EditText etManagerSign;

	private RadioGroup rgIsAdjust;

	private RadioButton rbYes;

	private RadioButton rbNo;

	private LinearLayout llAdjustContent;

	private EditText etAdjustContent;

	private View vAdjustContent;


	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);

		lv = (InterceptTouchListView) findViewById(R.id.lv);
		// Interception is switched on once here and never changed in this class.
		lv.setIntercept(true);
		pbReport = (ProgressBar) findViewById(R.id.pb_report);

	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_check_report;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		setTitle("自查上报详情");


		//listview头部布局
		View header = getLayoutInflater().inflate(R.layout.list_header_daily_check, null, false);
		tvBillNo = (TextView) header.findViewById(R.id.tv_billNo);
		tvReportDate = (TextView) header.findViewById(R.id.tv_reportDate);
		lv.addHeaderView(header);

		//listview尾部布局
		View footer = getLayoutInflater().inflate(R.layout.list_footer_daily_check, null, false);
		etCheckResult = (EditText) footer.findViewById(R.id.et_checkResult);
		etManagerSign = (EditText) footer.findViewById(R.id.et_managerSign);
		rgIsAdjust = (RadioGroup) footer.findViewById(R.id.rg_isAdjust);
		rbYes = (RadioButton) footer.findViewById(R.id.rb_yes);
		rbNo = (RadioButton) footer.findViewById(R.id.rb_no);
		llAdjustContent = (LinearLayout) footer.findViewById(R.id.ll_adjustContent);
		etAdjustContent = (EditText) footer.findViewById(R.id.et_adjustContent);

		vAdjustContent = footer.findViewById(R.id.v_adjustContent);

		//初始化图片列表布局
		llImages = (LinearLayout) footer.findViewById(R.id.ll_images);
		//初始化视频列表布局
		llVideos = (LinearLayout) footer.findViewById(R.id.ll_videos);
		// Both add buttons are hidden, so only media returned by the server appear in the footer.
		footer.findViewById(R.id.iv_addImage).setVisibility(View.GONE);
		footer.findViewById(R.id.iv_addVideo).setVisibility(View.GONE);

		// Same visibility toggle as the report form; it is set before the reply arrives so that
		// the setChecked calls in the callback show or hide the adjust block.
		rgIsAdjust.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
				switch (checkedId) {
					case R.id.rb_no:
						vAdjustContent.setVisibility(View.GONE);
						llAdjustContent.setVisibility(View.GONE);
						break;
					case R.id.rb_yes:
						vAdjustContent.setVisibility(View.VISIBLE);
						llAdjustContent.setVisibility(View.VISIBLE);
						break;
				}
			}
		});

		// Hints are cleared so fields the reply leaves empty show blank rather than prompt text.
		etCheckResult.setHint("");
		etAdjustContent.setHint("");

		lv.addFooterView(footer);

		// The bill number is the "billNo" extra set by DailyCheckReportListActivity.onItemClick; a
		// missing extra puts null into the request parameters.
		loadDailyCheckReportDetail(getIntent().getStringExtra("billNo"));

	}

	private void loadDailyCheckReportDetail(String billNo) {
		Map<String, String> params = new HashMap<>();
		params.put("fbillNo", billNo);
		RemoteDataUtils.post(mActivity, HttpUrl.DAILY_CHECK_REPORT_DETAIL, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
			@Override
			protected void afterFilter(String response, int id) {
				LogUtil.i(TAG, "每日检查上报详情：response = ", response);

				Gson gson = new Gson();
				DcrDetailResult dcrDetailResult = gson.fromJson(response, DcrDetailResult.class);

				//设置单据号
				tvBillNo.setText(dcrDetailResult.getFbillNo());
				//设置上报日期
				tvReportDate.setText(dcrDetailResult.getFcheckTime());
				//设置检查结果
				etCheckResult.setText(dcrDetailResult.getCheckResult());
				//设置签名
				etManagerSign.setText(dcrDetailResult.getFcheckPerson());
				//设置是否整改
				String isAdjust = dcrDetailResult.getFneedConrrection();
				// "1" checks yes and fills the adjust content, "0" checks no, and any other value
				// leaves the radio group unchanged.
				if ("1".equals(isAdjust)) {
					//设置整改内容
					rbYes.setChecked(true);
					etAdjustContent.setText(dcrDetailResult.getFcheckSuggest());
				} else if ("0".equals(isAdjust)) {
					rbNo.setChecked(true);
				}
				//设置图片列表
				showImages(dcrDetailResult.getFimagesUrl());
				//设置视频列表
				showVideos(dcrDetailResult.getFvideosUrl());

				//设置检查项列表
				List<DcrDetail> dcrs = dcrDetailResult.getItems();
				// When the item list is null, the header and footer fields have already been
				// filled, and the callback ends with a toast and no adapter.
				if (dcrs == null) {
					showShortToast(getString(R.string.noData));
					return;
				}
				// A new adapter is made for each reply; it is set only after initData has added
				// the header and footer.
				lv.setAdapter(new DcrDetailAdapter(mActivity, dcrs));

			}
		});
	}
}
