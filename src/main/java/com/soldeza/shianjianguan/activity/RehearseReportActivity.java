/*
 * Collects a rehearsal report on a form, checks it and posts it to the server. initView binds the
 * views and builds a date picker. initData reads the stored refectory id, then requests the
 * initial info, whose only used field is the bill number shown in a read-only text view. Tapping
 * the report icon runs report, which checks the fields in order, adds the image and video JSON
 * from the base class and posts everything; on success it returns RESULT_OK and closes.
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

public class RehearseReportActivity extends BaseReportActivity {
    private TextView tvBillNo;
    private TextView tvRehearseDate;
    private EditText etManager;
    private EditText etManagerPhone;
    private EditText etTheme;
    private EditText etPeopleCount;
    private EditText etTarget;
    private EditText etSite;
    private EditText etContent;
    private EditText etRemark;
    private ImageView ivReport;

    private TimePickerView pvDate;

    /**
     * Read from shared preferences in initData before loadInitialInfo runs, and sent with both
     * requests; it is an empty string when nothing is stored.
     */
    private String refectoryId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivReport = (ImageView) findViewById(R.id.iv_report);
        tvBillNo = (TextView) findViewById(R.id.tv_billNo);
        tvRehearseDate = (TextView) findViewById(R.id.tv_rehearseDate);
        etManager = (EditText) findViewById(R.id.et_manager);
        etManagerPhone = (EditText) findViewById(R.id.et_managerPhone);
        etTheme = (EditText) findViewById(R.id.et_theme);
        etPeopleCount = (EditText) findViewById(R.id.et_peopleCount);
        etTarget = (EditText) findViewById(R.id.et_target);
        etSite = (EditText) findViewById(R.id.et_site);
        etContent = (EditText) findViewById(R.id.et_content);
        etRemark = (EditText) findViewById(R.id.et_remark);
        // The media containers and add buttons are inherited fields assigned here; clicks on the
        // two add buttons go to onClick, which always calls super.onClick first.
        llImages = (LinearLayout) findViewById(R.id.ll_images);
        ivAddImage = (ImageView) findViewById(R.id.iv_addImage);
        llVideos = (LinearLayout) findViewById(R.id.ll_videos);
        ivAddVideo = (ImageView) findViewById(R.id.iv_addVideo);

        ivAddImage.setOnClickListener(this);
        ivAddVideo.setOnClickListener(this);

        // One picker is built and reused; onClick passes tvRehearseDate to show, and that view
        // comes back to onTimeSelect, which is why it can be cast to a TextView there.
        pvDate = TimePickerViewFactory.createDatePicker(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) { // 选中事件回调
                // dateFormat is inherited, and the text it produces becomes the fdate value that
                // report sends.
                String dateStr = dateFormat.format(date); // 时间格式化
                ((TextView) view).setText(dateStr);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setTitle("演练上报");

        // Must run before loadInitialInfo, because that request sends refectoryId.
        refectoryId = (String) SPUtils.get(mActivity, "refectoryId", "");

        loadInitialInfo();

        // The icon is wired after the initial info request has only started; the bill number
        // arrives asynchronously, so an early tap hits the empty bill number check in report.
        ivReport.setVisibility(View.VISIBLE);
        ivReport.setOnClickListener(this);
        tvBillNo.setOnClickListener(this);
        tvRehearseDate.setOnClickListener(this);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_rehearse_report;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_report: // 上报
                report();
                break;
            case R.id.tv_billNo: // 单据号为空时重新获取
                // Fetches again only while the bill number is still empty; once one has been set,
                // taps leave it unchanged.
                if ("".equals(tvBillNo.getText().toString())) {
                    loadInitialInfo();
                }
                break;
            case R.id.tv_rehearseDate: // 日期
                pvDate.show(v);
                break;
            default:
                break;
        }
    }

    // 上报
    private void report() {
        // Fields are checked top to bottom and the first empty one shows its toast and ends the
        // method, so each tap reports one problem; remark is the only text field allowed to be
        // empty.
        String fbillNo = tvBillNo.getText().toString();
        if ("".equals(fbillNo)) {
            showShortToast("请获取单据号！");
            return;
        }
        String fdate = tvRehearseDate.getText().toString();
        if ("".equals(fdate)) {
            showShortToast("请选择演练日期！");
            return;
        }
        String fduty = etManager.getText().toString();
        if ("".equals(fduty)) {
            showShortToast("请填写负责人姓名！");
            return;
        }
        String fphone = etManagerPhone.getText().toString();
        if ("".equals(fphone)) {
            showShortToast("请填写负责人手机号！");
            return;
        }
        // Only a minimum length is checked: a 10-character entry is rejected, while any entry of
        // 11 or more characters passes, since its content is not checked here.
        if (fphone.length() < 11) {
            showShortToast("负责人手机号格式不正确！");
            return;
        }
        String ftheme = etTheme.getText().toString();
        if ("".equals(ftheme)) {
            showShortToast("请填写演练主题！");
            return;
        }
        String fmemberCount = etPeopleCount.getText().toString();
        if ("".equals(fmemberCount)) {
            showShortToast("请填写演练人数！");
            return;
        }
        String fperson = etTarget.getText().toString();
        if ("".equals(fperson)) {
            showShortToast("请填写演练对象！");
            return;
        }
        String fplace = etSite.getText().toString();
        if ("".equals(fplace)) {
            showShortToast("请填写演练地点！");
            return;
        }
        String fcontent = etContent.getText().toString();
        if ("".equals(fcontent)) {
            showShortToast("请填写演练内容！");
            return;
        }
        String fremark = etRemark.getText().toString();

        String images = getImagesJson();
        Log.i(TAG, "图片：" + images);
        String videos = getVideosJson();
        Log.i(TAG, "视频：" + videos);

        // Department and school ids are read at report time, while refectoryId was read once in
        // initData; missing values are sent as empty strings.
        String deptNo = (String) SPUtils.get(mActivity, "deptNo", "");
        String schoolId = (String) SPUtils.get(mActivity, "schoolId", "");

        Map<String, String> params = new HashMap<>();
        params.put("sessionId", (String) SPUtils.get(mActivity, "sessionId", ""));
        params.put("fdeptNo", deptNo);
        params.put("fschoolId", schoolId);
        params.put("frefectoryId", refectoryId);
        params.put("fbillNo", fbillNo);
        params.put("fdate", fdate);
        params.put("fduty", fduty);
        params.put("fphone", fphone);
        params.put("ftheme", ftheme);
        params.put("fmemberCount", fmemberCount);
        params.put("fperson", fperson);
        params.put("fplace", fplace);
        params.put("fcontent", fcontent);
        params.put("fremark", fremark);
        params.put("fimagesUrl", images);
        params.put("fvediosUrl", videos);

        RemoteDataUtils.post(mActivity, HttpUrl.REHEARSE_REPORT, params, pbd, 0,
                new StringCallbackImp(mActivity, pbd) {
                    @Override
                    protected void afterFilter(String response, int id) {
                        LogUtil.i(TAG, "演练上报：response = ", response);
                        Gson gson = new Gson();
                        Result result = gson.fromJson(response, Result.class);

                        // success is compared with the string "true"; any other value, null
                        // included, counts as failure and shows the server's failure text, or a
                        // default message when that text is empty.
                        if ("true".equals(result.getSuccess())) {
                            showShortToast("上报成功！");
                            // RESULT_OK tells the launching screen that the report was saved, and
                            // then this screen closes.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Log.e(TAG, "演练上报失败！");
                            showShortToast(!TextUtils.isEmpty(result.getFailure()) ? result.getFailure() : "上报失败！");
                        }
                    }
                });
    }

    // 获取初始化信息
    private void loadInitialInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("refectoryId", refectoryId);
        RemoteDataUtils.post(mActivity, HttpUrl.REHEARSE_REPORT_INITIAL_INFO, params, pbd,
                0, new StringCallbackImp(mActivity, pbd) {
                    @Override
                    protected void afterFilter(String response, int id) {
                        LogUtil.i(TAG, "初始化信息：response = ", response);
                        Gson gson = new Gson();
                        // Only the bill number is taken from the response; it fills tvBillNo,
                        // which report requires to be non-empty.
                        RehearseInitInfo info = gson.fromJson(response, RehearseInitInfo.class);
                        tvBillNo.setText(info.getFbillNo());
                    }
                });
    }
}
