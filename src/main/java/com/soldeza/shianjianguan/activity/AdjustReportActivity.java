/*
 * Form screen for reporting the result of a rectification. On start it fills the time with the
 * current moment and asks the server for the rectification bill number and canteen name, using ids
 * read through SPUtils. The check bill number comes back from CheckBillListActivity through
 * onActivityResult. submit checks the fields in screen order and stops at the first missing one.
 * It then posts them with the session id and the image and video JSON from BaseReportActivity, and
 * closes with RESULT_OK on success.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.BaseReportActivity;
import com.soldeza.shianjianguan.bean.ReportInitInfo;
import com.soldeza.shianjianguan.bean.Result;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.report.adjust.CheckBillListActivity;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.soldeza.shianjianguan.util.TimePickerViewFactory;
import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 整改结果上报
 */
public class AdjustReportActivity extends BaseReportActivity {
    /**
     * Request code used both to start CheckBillListActivity and to recognise its reply in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SEL_CHECK_BILL_NO = 1;
    private TextView tvCheckBillNo;
    private TextView tvAdjustBillNo;
    private TextView tvAdjustUnit;
    private TextView tvAdjustTime;
    private EditText etDirector;
    private EditText etDirectorPhone;
    private RadioGroup rgIsFinish;
    private RadioButton rbYes;
    private RadioButton rbNo;
    private EditText etNeedAdjustContent;
    private EditText etAdjustedContent;
    private EditText etAdjustResult;
    private Button btnSubmit;
    /**
     * One picker serves the time field; the view passed to show() is the one that receives the
     * chosen time.
     */
    private TimePickerView pvTime;

    @Override
    protected void initView(Bundle saveInstanceState) {
        super.initView(saveInstanceState);
        tvCheckBillNo = (TextView) findViewById(R.id.tv_checkBillNo);
        tvAdjustBillNo = (TextView) findViewById(R.id.tv_adjustBillNo);
        tvAdjustUnit = (TextView) findViewById(R.id.tv_adjustUnit);
        tvAdjustTime = (TextView) findViewById(R.id.tv_adjustTime);
        etDirector = (EditText) findViewById(R.id.et_director);
        etDirectorPhone = (EditText) findViewById(R.id.et_directorPhone);
        rgIsFinish = (RadioGroup) findViewById(R.id.rg_isFinish);
        rbYes = (RadioButton) findViewById(R.id.rb_yes);
        rbNo = (RadioButton) findViewById(R.id.rb_no);
        etNeedAdjustContent = (EditText) findViewById(R.id.et_needAdjustContent);
        etAdjustedContent = (EditText) findViewById(R.id.et_adjustedContent);
        etAdjustResult = (EditText) findViewById(R.id.et_adjustResult);
        // llImages, ivAddImage, llVideos and ivAddVideo are fields of BaseReportActivity; they are
        // bound here, and their clicks arrive at this activity's onClick, which forwards to
        // super.onClick first.
        llImages = (LinearLayout) findViewById(R.id.ll_images);
        ivAddImage = (ImageView) findViewById(R.id.iv_addImage);
        llVideos = (LinearLayout) findViewById(R.id.ll_videos);
        ivAddVideo = (ImageView) findViewById(R.id.iv_addVideo);
        ivAddImage.setOnClickListener(this);
        ivAddVideo.setOnClickListener(this);
        btnSubmit = (Button) findViewById(R.id.btn_submit);
        // The select callback writes into the view handed to pvTime.show, which is tvAdjustTime,
        // so the cast to TextView holds.
        pvTime = TimePickerViewFactory.createTimePicker(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                ((TextView) v).setText(timeFormat.format(date));
            }
        });
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        super.initData(saveInstanceState);
        setTitle("整改结果上报");
        // Pre-filled so submit never meets an empty time; the user may still pick another.
        tvAdjustTime.setText(timeFormat.format(new Date())); // 默认显示当前时间（点击可修改）
        tvCheckBillNo.setOnClickListener(this);
        tvAdjustTime.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        // Runs after the listeners are set, and its answer fills the bill number and unit
        // asynchronously.
        loadInitialInfo();
    }

    // 加载初始化数据信息
    private void loadInitialInfo() {
        // Each id falls back to an empty string, so a missing key is still sent, as an empty
        // parameter.
        String refectoryId = (String) SPUtils.get(mActivity, "refectoryId", "");
        String deptNo = (String) SPUtils.get(mActivity, "deptNo", "");
        String schoolId = (String) SPUtils.get(mActivity, "schoolId", "");
        Map<String, String> params = new HashMap<>();
        params.put("refectoryId", refectoryId);
        params.put("deptNo", deptNo); // 网格 id
        params.put("schoolId", schoolId);
        RemoteDataUtils.post(mActivity, HttpUrl.ADJUST_REPORT_INITIAL_INFO,
                params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
                    @Override
                    protected void afterFilter(String response, int id) {
                        LogUtil.i(TAG, "初始化信息：response = ", response);
                        ReportInitInfo entity = new Gson().fromJson(response,
                                ReportInitInfo.class);
                        // Both fields are display-only, and submit refuses to post while either is
                        // empty, so a failed request here blocks submission.
                        tvAdjustBillNo.setText(entity.getFbillNo());
                        tvAdjustUnit.setText(entity.getFrefectoryName());
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The base class handles the add-image and add-video views; the switch below only reacts
        // to this form's own ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_adjustTime:
                pvTime.show(v);
                break;
            case R.id.tv_checkBillNo:
                // 选择检查单据编号
                Intent intent = new Intent(mActivity, CheckBillListActivity.class);
                // The selected bill number comes back in onActivityResult under the key
                // checkBillNo.
                startActivityForResult(intent, REQUEST_CODE_SEL_CHECK_BILL_NO);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the previous check bill number unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_SEL_CHECK_BILL_NO) {
                String checkBillNo = data.getStringExtra("checkBillNo");
                tvCheckBillNo.setText(checkBillNo);
            }
        }
    }

    private void submit() {
        // Fields are checked in screen order; the first empty one shows its own toast and nothing
        // is posted.
        String checkBillNo = tvCheckBillNo.getText().toString();
        if ("".equals(checkBillNo)) {
            showShortToast("请选择检查单据编号！");
            return;
        }
        String adjustBillNo = tvAdjustBillNo.getText().toString();
        if ("".equals(adjustBillNo)) {
            showShortToast("请获取整改单据编号！");
            return;
        }
        String adjustUnit = tvAdjustUnit.getText().toString();
        if ("".equals(adjustUnit)) {
            showShortToast("请获取整改单位！");
            return;
        }
        // The time is not validated because initData always fills it.
        String adjustTime = tvAdjustTime.getText().toString();
        String director = etDirector.getText().toString();
        if ("".equals(director)) {
            showShortToast("请填写负责人姓名！");
            return;
        }
        String directorPhone = etDirectorPhone.getText().toString();
        if ("".equals(directorPhone)) {
            showShortToast("请填写负责人手机号！");
            return;
        }
        // 输入长验证
        if (directorPhone.length() < 11) {
            showShortToast("负责人手机号格式不正确！");
            return;
        }
        // If neither button is checked, isFinish stays empty and is sent as an empty string.
        String isFinish = "";
        switch (rgIsFinish.getCheckedRadioButtonId()) {
            case R.id.rb_yes:
                isFinish = "1";
                break;
            case R.id.rb_no:
                isFinish = "0";
                break;
        }
        String needAdjustContent = etNeedAdjustContent.getText().toString();
        if ("".equals(needAdjustContent)) {
            showShortToast("请填写须整改内容！");
            return;
        }
        String adjustedContent = etAdjustedContent.getText().toString();
        if ("".equals(adjustedContent)) {
            showShortToast("请填写已整改内容！");
            return;
        }
        String adjustResult = etAdjustResult.getText().toString();
        if ("".equals(adjustResult)) {
            showShortToast("请填写整改结果！");
            return;
        }
        // Media are taken from the base class as JSON strings and sent in fimagesUrl and
        // fvediosUrl.
        String images = getImagesJson();
        Log.i(TAG, "图片：" + images);
        String videos = getVideosJson();
        Log.i(TAG, "视频：" + videos);
        // The session id and canteen id come from SPUtils, not from the form, so the same keys
        // loadInitialInfo reads must be present.
        String sessionId = (String) SPUtils.get(mActivity, "sessionId", "");
        String frefectoryId = (String) SPUtils.get(mActivity, "refectoryId", "");
        Map<String, String> params = new HashMap<>();
        params.put("sessionId", sessionId);
        params.put("frefectoryId", frefectoryId);
        params.put("fcheckBillNo", checkBillNo);
        params.put("fbillNo", adjustBillNo);
        params.put("frefectoryName", adjustUnit);
        params.put("ftime", adjustTime);
        params.put("fduty", director);
        params.put("fdutyPhone", directorPhone);
        params.put("fisFinish", isFinish);
        params.put("fcontent", needAdjustContent);
        params.put("ffinishContent", adjustedContent);
        params.put("fresult", adjustResult);
        params.put("fimagesUrl", images);
        params.put("fvediosUrl", videos);
        RemoteDataUtils.post(mActivity, HttpUrl.ADJUST_REPORT,
                params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
                    @Override
                    protected void afterFilter(String response, int id) {
                        Log.i(TAG, "提交：response = " + response);
                        Result result = new Gson().fromJson(response, Result.class);
                        // Success is the string "true", not a boolean; any other value counts as
                        // failure.
                        if ("true".equals(result.getSuccess())) {
                            showShortToast("提交成功！");
                            // RESULT_OK tells the starting activity that a report was stored
                            // before this screen closes.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // The server's failure message is shown when present; otherwise a
                            // generic report-failed toast is.
                            showShortToast(!TextUtils.isEmpty(result.getFailure()) ? result.getFailure() : "上报失败！");
                        }
                    }
                });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_adjust_report;
    }
}
