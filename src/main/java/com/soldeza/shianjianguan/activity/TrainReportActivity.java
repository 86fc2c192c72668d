/*
 * Training-report form for the refectory saved in preferences. On opening it asks the server for a
 * bill number and shows it, and tapping the bill number while it is still empty retries that
 * request. The training date comes from a date picker that writes into the tapped date view.
 * report checks the fields in a fixed order and stops at the first problem with a toast. It then
 * adds the image and video JSON from the base class and posts everything. On success it returns
 * RESULT_OK and closes.
 */
package com.soldeza.shianjianguan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.BaseReportActivity;
import com.soldeza.shianjianguan.bean.RehearseInitInfo;
import com.soldeza.shianjianguan.bean.Result;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.soldeza.shianjianguan.util.TimePickerViewFactory;
import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 培训上报
 */
public class TrainReportActivity extends BaseReportActivity {

    /**
     * The refectory id is read in initData and is sent with both the bill-number request and the
     * report.
     */
    private String refectoryId;

    private ImageView ivReport;
    private TextView tvBillNo;
    private TextView tvTrainDate;
    private EditText etManager;
    private EditText etManagerPhone;
    private EditText etTrainer;
    private EditText etTheme;
    private EditText etPeopleCount;
    private EditText etTarget;
    private EditText etSite;
    private EditText etContent;
    private EditText etRemark;

    private TimePickerView pvDate;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivReport = (ImageView) findViewById(R.id.iv_report);
        tvBillNo = (TextView) findViewById(R.id.tv_billNo);
        tvTrainDate = (TextView) findViewById(R.id.tv_trainDate);
        etManager = (EditText) findViewById(R.id.et_manager);
        etManagerPhone = (EditText) findViewById(R.id.et_managerPhone);
        etTrainer = (EditText) findViewById(R.id.et_trainer);
        etTheme = (EditText) findViewById(R.id.et_theme);
        etPeopleCount = (EditText) findViewById(R.id.et_peopleCount);
        etTarget = (EditText) findViewById(R.id.et_target);
        etSite = (EditText) findViewById(R.id.et_site);
        etContent = (EditText) findViewById(R.id.et_content);
        etRemark = (EditText) findViewById(R.id.et_remark);

        // These containers and add buttons are fields of the base class; they are assigned here so
        // that the base media handling works on this layout's views.
        llImages = (LinearLayout) findViewById(R.id.ll_images);
        ivAddImage = (ImageView) findViewById(R.id.iv_addImage);
        llVideos = (LinearLayout) findViewById(R.id.ll_videos);
        ivAddVideo = (ImageView) findViewById(R.id.iv_addVideo);

        // The add buttons send their clicks to this activity's onClick, which passes every click
        // to super.onClick before its own cases.
        ivAddImage.setOnClickListener(this);
        ivAddVideo.setOnClickListener(this);

        //培训日期
        pvDate = TimePickerViewFactory.createDatePicker(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker calls back with the view that was passed to show(v), which is
                // tvTrainDate, so the formatted date lands in that field.
                String datetime = dateFormat.format(date);
                ((TextView) v).setText(datetime);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("培训上报");
        refectoryId = (String) SPUtils.get(mActivity, "refectoryId", "");

        // The bill number is loaded asynchronously; until the reply arrives, tvBillNo stays empty
        // and report refuses to submit.
        loadInitialInfo();

        ivReport.setVisibility(View.VISIBLE);
        ivReport.setOnClickListener(this);

        tvBillNo.setOnClickListener(this);
        tvTrainDate.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_trainDate://打开选择日期窗口
                pvDate.show(v);
                break;
            case R.id.iv_report://上报
                report();
                break;
            case R.id.tv_billNo:
                String no = tvBillNo.getText().toString();
                // The number is reloaded only while it is still empty, so a number already fetched
                // is never replaced.
                if ("".equals(no)) {
                    loadInitialInfo();
                }
                break;
            default:
                break;
        }
    }

    private void report() {
        // The checks run in this order: bill number, date, manager, phone, trainer, theme, people
        // count, target, site, content. Remark is optional.
        String no = tvBillNo.getText().toString();
        if ("".equals(no)) {
            showShortToast("请获取单据号！");
            return;
        }
        String date = tvTrainDate.getText().toString();
        if ("".equals(date)) {
            showShortToast("请选择培训日期！");
            return;
        }
        String manager = etManager.getText().toString();
        if ("".equals(manager)) {
            showShortToast("请填写负责人姓名！");
            return;
        }
        String phone = etManagerPhone.getText().toString();
        if ("".equals(phone)) {
            showShortToast("请填写负责人手机号！");
            return;
        }
        // Only the length is checked here; for example, a 7-character number gets the format
        // toast, while any value of 11 or more characters passes.
        if (phone.length() < 11) {
            showShortToast("负责人手机号格式不正确！");
            return;
        }
        String trainer = etTrainer.getText().toString();
        if ("".equals(trainer)) {
            showShortToast("请填写培训师姓名！");
            return;
        }
        String theme = etTheme.getText().toString();
        if ("".equals(theme)) {
            showShortToast("请填写培训主题！");
            return;
        }
        String peopleCount = etPeopleCount.getText().toString();
        if ("".equals(peopleCount)) {
            showShortToast("请填写培训人数！");
            return;
        }
        String target = etTarget.getText().toString();
        if ("".equals(target)) {
            showShortToast("请填写培训对象！");
            return;
        }
        String site = etSite.getText().toString();
        if ("".equals(site)) {
            showShortToast("请填写培训地点！");
            return;
        }
        String content = etContent.getText().toString();
        if ("".equals(content)) {
            showShortToast("请填写培训内容！");
            return;
        }
        String remark = etRemark.getText().toString();

        //图片地址
        String images = getImagesJson();
        Log.i(TAG, "图片：" + images);
        //视频地址
        String videos = getVideosJson();
        Log.i(TAG, "视频：" + videos);

        Map<String, String> params = new HashMap<>();
        // The session id is read at send time and is empty if none has been saved.
        params.put("sessionId", (String) SPUtils.get(mActivity, "sessionId", ""));
        params.put("frefectoryId", refectoryId);
        params.put("fbillNo", no);
        params.put("fdate", date);
        params.put("fduty", manager);
        params.put("fphone", phone);
        params.put("fteacher", trainer);
        params.put("ftheme", theme);
        params.put("fmemberCount", peopleCount);
        params.put("fperson", target);
        params.put("fplace", site);
        params.put("fcontent", content);
        params.put("fremark", remark);
        params.put("fimagesUrl", images);
        // The parameter names, including "fvediosUrl", are the keys this request sends to the
        // server, so renaming them changes the request.
        params.put("fvediosUrl", videos);

        RemoteDataUtils.post(mActivity, HttpUrl.TRAIN_REPORT, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int code) {
                LogUtil.i(TAG, "培训上报：response = ", response);
                Result result = new Gson().fromJson(response, Result.class);
                // Success is shown only when the reply parses and its success field is exactly the
                // string "true".
                if (result != null && "true".equals(result.getSuccess())) {
                    showShortToast("上报成功！");
                    // RESULT_OK tells the screen that started this form that a report was
                    // submitted.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Log.e(TAG, "培训上报失败！");
                    //上报失败，查看失败信息
                    showShortToast(result != null && !TextUtils.isEmpty(result.getFailure()) ? result.getFailure() : "上报失败！");
                }
            }
        });
    }

    private void loadInitialInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("refectoryId", refectoryId);
        RemoteDataUtils.post(mActivity, HttpUrl.TRAIN_REPORT_INITIAL_INFO, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int code) {
                LogUtil.i(TAG, "初始化信息：response = ", response);
                // The reply is parsed as RehearseInitInfo, and only its fbillNo is used.
                RehearseInitInfo initialInfo = new Gson().fromJson(response, RehearseInitInfo.class);
                if (initialInfo != null) {
                    tvBillNo.setText(initialInfo.getFbillNo());
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_train_report;
    }

}
