/*
 * Builds and submits a daily self-check report for the refectory whose id is stored in SPUtils.
 * initView finds the base views and prepares a date picker. initData inflates the list header and
 * footer, wires their listeners, attaches the adapter and then calls loadInitialInfo, which
 * fetches a bill number and the check items that resolveCheckItem appends to dailyCheckList.
 * Clicks go through onClick either to the date picker or to report, which checks the form, turns
 * the items into JSON with Gson and posts everything; on a success reply the activity returns
 * RESULT_OK and finishes. dailyCheckList is shared by the adapter and report, so the adapter must
 * be notified after the list changes.
 */
package com.soldeza.shianjianguan.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.adapter.DailyCheckReportAdapter;
import com.soldeza.shianjianguan.base.BaseReportActivity;
import com.soldeza.shianjianguan.bean.CheckItem_show;
import com.soldeza.shianjianguan.bean.DailyCheckItem;
import com.soldeza.shianjianguan.bean.Result;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.soldeza.shianjianguan.util.TimePickerViewFactory;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 每日检查上报
 *
 */
public class DailyCheckReportActivity extends BaseReportActivity {

	/**
	 * Made visible in initData and routed through onClick to report.
	 */
	private ImageView ivReport;

	private ListView lv;
	private ProgressBar pbReport;

	private TimePickerView pvDate;

	private TextView tvBillNo;

	private TextView tvReportDate;

	private EditText etCheckResult;

	private EditText etManagerSign;

	private String refectoryId;

	private RadioGroup rgIsAdjust;

	private RadioButton rbYes;

	private RadioButton rbNo;

	private LinearLayout llAdjustContent;

	private EditText etAdjustContent;

	/**
	 * Rows shown by dcrlAdapter and read back by report; only resolveCheckItem adds to it.
	 */
	private ArrayList<CheckItem_show> dailyCheckList = new ArrayList<>();

	private DailyCheckReportAdapter dcrlAdapter;

	private View vAdjustContent;


	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);

		ivReport = (ImageView) findViewById(R.id.iv_report);

		lv = (ListView) findViewById(R.id.lv);
		pbReport = (ProgressBar) findViewById(R.id.pb_report);

		// The picker hands back the view that was passed to show, which onClick sets to
		// tvReportDate, so the picked day is written there in the base class's dateFormat.
		pvDate = TimePickerViewFactory.createDatePicker(mActivity, new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				((TextView) v).setText(dateFormat.format(date));
			}
		});
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_check_report;
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);


		setTitle("自查上报");
		ivReport.setVisibility(View.VISIBLE);
		ivReport.setOnClickListener(this);

		dcrlAdapter = new DailyCheckReportAdapter(mActivity, dailyCheckList);

		//listview头部布局
		View header = getLayoutInflater().inflate(R.layout.list_header_daily_check, null, false);
		// The header holds the bill number, filled from the server reply, and the report date.
		tvBillNo = (TextView) header.findViewById(R.id.tv_billNo);
		tvReportDate = (TextView) header.findViewById(R.id.tv_reportDate);
		//默认设置为当前日期
		tvReportDate.setText(dateFormat.format(new Date()));
		// Clicking the date goes through onClick, which opens pvDate.
		tvReportDate.setOnClickListener(this);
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
		ivAddImage = (ImageView) footer.findViewById(R.id.iv_addImage);
		//初始化视频列表布局
		llVideos = (LinearLayout) footer.findViewById(R.id.ll_videos);
		ivAddVideo = (ImageView) footer.findViewById(R.id.iv_addVideo);

		// Shows the separator and the adjust-content block only while "yes" is checked; any other
		// id leaves them as they are.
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

		ivAddImage.setOnClickListener(this);
		ivAddVideo.setOnClickListener(this);

		// Checked after the listener is set, so the listener runs and hides the adjust-content
		// block; it also makes sure report finds one of its two ids.
		rbNo.setChecked(true);

		lv.addFooterView(footer);
		// Set after the header and footer, which older Android versions reject once an adapter is set.
		lv.setAdapter(dcrlAdapter);

		// Falls back to an empty string when no refectory id was saved, and that value is sent
		// as-is to both endpoints.
		refectoryId = (String) SPUtils.get(mActivity, "refectoryId", "");

		// Runs last so that the header fields and the adapter it fills already exist.
		loadInitialInfo();

	}

	/**
	 * 加载初始化信息
	 */
	private void loadInitialInfo() {
		Map<String, String> params = new HashMap<>();
		params.put("refectoryId", refectoryId);
		RemoteDataUtils.post(mActivity, HttpUrl.DAILY_CHECK_REPORT_INITIAL_INFO,
				params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
					@Override
					protected void afterFilter(String response, int id) {
						LogUtil.i(TAG, "初始化信息：response = ", response);
						try {
							JSONObject initInfo = new JSONObject(response);
							// getString throws if fbillNo is missing, which also skips the check
							// items and leaves the bill number empty, so report later refuses to
							// submit.
							String billNo = initInfo.getString("fbillNo");
							tvBillNo.setText(billNo);

							JSONArray checkItem = initInfo.getJSONArray("checkItem");
							// Only the first object of checkItem is read; an empty array leaves
							// the list empty.
							if (checkItem.length() > 0) {
								resolveCheckItem(checkItem.getJSONObject(0));
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 * 解析检查项目
	 *
	 * @param checkItemGroups
	 */
	private void resolveCheckItem(JSONObject checkItemGroups) {
		try {
			// The value under every key must be an array of item objects, and each item becomes
			// one CheckItem_show with the fixed trailing values "1" and "". Example:
			// {"A":[x,y],"B":[z]} adds three rows.
			Iterator<String> it = checkItemGroups.keys();
			while (it.hasNext()) {
				String key = it.next();
				JSONArray array = checkItemGroups.getJSONArray(key);
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					CheckItem_show check = new CheckItem_show(item.getInt("self_matters_id"), item.getString
							("project_name"), item.getInt("project_id"), item.getString("matters_content"), item.getString
							("matters_code"), "1", "");
					dailyCheckList.add(check);
				}
			}
		} catch (JSONException e) {
			// A malformed item stops parsing at that point, but the rows added before it stay and
			// are still sorted and shown.
			e.printStackTrace();
		}
		// Sorts by CheckItem_show's own ordering, so the key order of the JSON object does not
		// decide the display order.
		Collections.sort(dailyCheckList);
		dcrlAdapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
		// The base class sees every click first; ids not listed below get no further handling
		// here.
		super.onClick(v);
		switch (v.getId()) {
			case R.id.iv_report:
				report();
				break;
			case R.id.tv_reportDate:
				pvDate.show(v);
				break;
		}
	}

	/**
	 * 上报
	 */
	private void report() {
		//单据号
		String billNo = tvBillNo.getText().toString();
		// Fields are checked in the order bill number, date, result, signature, then adjust
		// content; the first one that is exactly empty shows its toast and stops the report, while
		// text made only of spaces passes.
		if ("".equals(billNo)) {
			showShortToast("请获取单据号！");
			return;
		}

		//上报日期
		String reportDate = tvReportDate.getText().toString();
		if ("".equals(reportDate)) {
			showShortToast("请选择上报日期！");
			return;
		}

		//检查结果
		String checkResult = etCheckResult.getText().toString();
		if ("".equals(checkResult)) {
			showShortToast("请填写检查结果！");
			return;
		}

		//签名
		String managerSign = etManagerSign.getText().toString();
		if ("".equals(managerSign)) {
			showShortToast("您尚未签名！");
			return;
		}

		//是否整改
		String adjust = "";
		//整改内容
		String adjustContent = "";
		// "0" means no, and "1" means yes with required adjust content; if neither button is
		// checked, adjust stays empty and is sent that way.
		switch (rgIsAdjust.getCheckedRadioButtonId()) {
			case R.id.rb_no:
				adjust = "0";
				break;
			case R.id.rb_yes:
				adjust = "1";
				adjustContent = etAdjustContent.getText().toString();
				if ("".equals(adjustContent)) {
					showShortToast("请填写整改内容！");
					return;
				}
				break;
		}

		//获取图片、视频json列表
		String images = getImagesJson();
		Log.i(TAG, "图片：" + images);
		String videos = getVideosJson();
		Log.i(TAG, "视频：" + videos);

		//获取每日检查项列表json
		List<DailyCheckItem> listDcrItems = new ArrayList<>();
		// Copies each row, in its sorted order, into a DailyCheckItem through the getter-to-setter
		// pairs below; Gson then turns the list into the dtl parameter.
		for (CheckItem_show cis : dailyCheckList) {
			DailyCheckItem item = new DailyCheckItem();
			item.setFcheckContent(cis.getCheckItem());
			item.setFcheckPerson(cis.getContentNo());
			item.setFcheckResult(cis.getCheckContent());
			item.setFcheckSuggest(cis.getCheckResult());
			item.setFcheckTime(cis.getRemark());

			listDcrItems.add(item);
		}
		Gson gson = new Gson();
		String dtl = gson.toJson(listDcrItems);

		//获取部门
		String deptNo = (String) SPUtils.get(mActivity, "deptNo", "");
		//获取学校
		String schoolId = (String) SPUtils.get(mActivity, "schoolId", "");

		//开始上报
		Map<String, String> params = new HashMap<>();
		// The session id, department and school are read from SPUtils and default to empty
		// strings.
		params.put("sessionId", (String) SPUtils.get(mActivity, "sessionId", ""));//sessionId
		params.put("fdeptNo", deptNo);//部门
		params.put("fschoolId", schoolId);//学校id
		params.put("frefectoryId", refectoryId);//餐厅id
		params.put("fbillNo", billNo);//单据号
		params.put("fcheckTime", reportDate);//检查日期
		params.put("checkResult", checkResult);//检查结果
		params.put("fcheckPerson", managerSign);//检查人
		params.put("fneedConrrection", adjust);//是否需要整改
		// fcheckSuggest is sent only when adjustment was chosen, so a "no" report leaves the key
		// out instead of sending "".
		if ("1".equals(adjust)) {
			params.put("fcheckSuggest", adjustContent);//整改内容
		}

		params.put("fimagesUrl", images);//图片
		params.put("fvideosUrl", videos);//视频
		params.put("dtl", dtl);//检查项列表
		//日志中不输出sessionId
		Map<String, String> logParams = new HashMap<>(params);
		logParams.remove("sessionId");
		LogUtil.i(TAG, "自查上报：params = ", logParams.toString());


		RemoteDataUtils.post(mActivity, HttpUrl.DAILY_CHECK_REPORT, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
			@Override
			protected void afterFilter(String response, int id) {
				LogUtil.i(TAG, "自查上报：response = ", response);
				Gson gson = new Gson();
				Result result = gson.fromJson(response, Result.class);
				// The success flag is compared as the string "true"; any other value, including a
				// missing one, counts as failure.
				if ("true".equals(result.getSuccess())) {
					showShortToast("上报成功！");
					// Tells the starting activity, if it asked for a result, that a report was
					// saved, then closes the form.
					setResult(RESULT_OK);
					finish();
				} else {
					Log.e(TAG, "每日检查上报失败！");
					// Shows the server's failure text when it has any, otherwise a generic
					// message, and keeps the form open for another try.
					showShortToast(!TextUtils.isEmpty(result.getFailure()) ? result.getFailure() : "上报失败！");
				}
			}
		});
	}
}
