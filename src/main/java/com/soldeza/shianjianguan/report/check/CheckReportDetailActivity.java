/*
 * Shows the details of one submitted check report, either a term-start check or a patrol check,
 * chosen by the checkType intent extra. initView finds the list and progress bar. initData then
 * relies on that list: it inflates a header and a footer of report fields, attaches them, and
 * calls loadData with the billNo extra. loadData posts the bill number to the detail URL for the
 * chosen type. Its callback parses the JSON into CrDetailResult, fills the header and footer,
 * shows the media and sets a CheckReportDetailAdapter for the per-item rows.
 */
package com.soldeza.shianjianguan.report.check;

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
import com.soldeza.shianjianguan.activity.ReportCatalogActivity;
import com.soldeza.shianjianguan.base.ShowMediaActivity;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.custom.InterceptTouchListView;
import com.soldeza.shianjianguan.report.check.bean.CheckItem;
import com.soldeza.shianjianguan.report.check.bean.CrDetailResult;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 巡查、开学检查上报详情
 */
public class CheckReportDetailActivity extends ShowMediaActivity {

    private InterceptTouchListView lv;
    private ProgressBar pbReport;

    private EditText etCheckUnit;
    private EditText etCheckResult;
    private EditText etInspector;
    private EditText etAdjustContent;
    private LinearLayout llAdjustContent;
    private RadioGroup rgIsAdjust;
    private RadioButton rbYes;
    private RadioButton rbNo;
    private View vAdjustContent;

    private TextView tvBillNo;
    private TextView tvCheckTime;
    private TextView tvCheckedUnit;

    /**
     * Set once in initData and read again by loadData to pick the URL, so it must be set before
     * the request is sent.
     */
    private int checkType;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        lv = (InterceptTouchListView) findViewById(R.id.lv);
        lv.setIntercept(true);
        pbReport = (ProgressBar) findViewById(R.id.pb_report);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extra yields 0. Unless that equals CHECK_TYPE_TERM_BEGINS_CHECK, it falls to
        // the patrol title here and the patrol URL in loadData.
        checkType = getIntent().getIntExtra("checkType", 0);
        // 2：开学检查
        setTitle(checkType == ReportCatalogActivity.CHECK_TYPE_TERM_BEGINS_CHECK
                ? "开学检查上报详情" : "巡查上报详情");

        // 头部
        View headerView = getLayoutInflater().inflate(R.layout.report_list_header_check, null);
        tvBillNo = (TextView) headerView.findViewById(R.id.tv_billNo);
        etCheckUnit = (EditText) headerView.findViewById(R.id.et_checkUnit);
        tvCheckTime = (TextView) headerView.findViewById(R.id.tv_checkTime);
        tvCheckedUnit = (TextView) headerView.findViewById(R.id.tv_checkedUnit);

        tvCheckTime.setOnClickListener(this);

        //添加顶部
        lv.addHeaderView(headerView);

        // 底部
        View footerView = getLayoutInflater().inflate(R.layout.report_list_footer_check, null);
        etCheckResult = (EditText) footerView.findViewById(R.id.et_checkResult);
        etInspector = (EditText) footerView.findViewById(R.id.et_inspector);
        rgIsAdjust = (RadioGroup) footerView.findViewById(R.id.rg_isAdjust);
        rbYes = (RadioButton) footerView.findViewById(R.id.rb_yes);
        rbNo = (RadioButton) footerView.findViewById(R.id.rb_no);
        llAdjustContent = (LinearLayout) footerView.findViewById(R.id.ll_adjustContent);
        etAdjustContent = (EditText) footerView.findViewById(R.id.et_adjustContent);
        vAdjustContent = footerView.findViewById(R.id.v_adjustContent);
        // llImages and llVideos are inherited fields. They are assigned here, before loadData
        // sends the request whose handler calls showImages and showVideos.
        llImages = (LinearLayout) footerView.findViewById(R.id.ll_images);
        llVideos = (LinearLayout) footerView.findViewById(R.id.ll_videos);

        // 隐藏添加图片和视频按钮
        footerView.findViewById(R.id.iv_addImage).setVisibility(View.GONE);
        footerView.findViewById(R.id.iv_addVideo).setVisibility(View.GONE);

        //设置单选监听
        rgIsAdjust.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Checking rbYes or rbNo from code in the response handler also fires this
                // listener, which is how a loaded report that needs correction gets its correction
                // section shown.
                switch (checkedId) {
                    case R.id.rb_yes:
                        vAdjustContent.setVisibility(View.VISIBLE);
                        llAdjustContent.setVisibility(View.VISIBLE);
                        break;

                    case R.id.rb_no:
                        vAdjustContent.setVisibility(View.GONE);
                        llAdjustContent.setVisibility(View.GONE);
                        break;
                }
            }
        });

        // 隐藏提示语
        etCheckResult.setHint("");
        etAdjustContent.setHint("");

        // 底部
        lv.addFooterView(footerView);

        // The header and footer are added above before any adapter exists, because setAdapter only
        // happens in the response callback, and older ListView versions reject adding them after
        // an adapter is set.
        String billNo = getIntent().getStringExtra("billNo");
        loadData(billNo);
    }

    /**
     * All view updates happen in afterFilter after the response arrives, so the header and footer
     * fields stay empty until then.
     */
    private void loadData(String billNo) {
        //请求数据
        Map<String, String> params = new HashMap<String, String>();
        params.put("fbillNo", billNo);

        LogUtil.i(TAG, "检查上报详情：params = ", params.toString());

        String url = checkType == ReportCatalogActivity.CHECK_TYPE_TERM_BEGINS_CHECK
                ? HttpUrl.TERM_BEGINS_CHECK_REPORT_DETAIL : HttpUrl.CHECK_REPORT_DETAIL;

        RemoteDataUtils.post(mActivity, url, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {

            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(TAG, "检查上报详情：response = ", response);

                Gson gson = new Gson();
                // Gson fills only the keys present in the JSON and leaves absent ones null;
                // setText(null) on the text views below shows empty text.
                CrDetailResult result = gson.fromJson(response, CrDetailResult.class);

                tvBillNo.setText(result.getFbillNo());//单号
                etCheckUnit.setText(result.getFcheckUnit());//检查单位
                tvCheckTime.setText(result.getFcheckTime());//检查时间
                tvCheckedUnit.setText(result.getFrefectoryName());//被检查单位
                etCheckResult.setText(result.getFcheckResult());//检查结果
                etInspector.setText(result.getFcheckPerson());//检查人员

                // 是否整改 1、整 0、不整
                if ("1".equals(result.getFneedConrrection())) {
                    // Checking rbYes fires the group listener, which reveals the correction
                    // section before its text is filled. Any value other than "1" or "0", null
                    // included, checks neither button and leaves that section as the layout sets
                    // it.
                    rbYes.setChecked(true);
                    etAdjustContent.setText(result.getFcorectContent());//调整内容
                } else if ("0".equals(result.getFneedConrrection())) {
                    rbNo.setChecked(true);
                }

                // 显示图片集合
                showImages(result.getFimagesUrl());

                // 显示视频集合
                showVideos(result.getFvediosUrl());

                // An empty list still gets an adapter. Only a null list skips it and shows the
                // no-data toast.
                List<CheckItem> items = result.getItems();
                if (items != null) {
                    lv.setAdapter(new CheckReportDetailAdapter(mActivity, items));
                } else {
                    showShortToast(getString(R.string.noData));
                }
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        // This layout must contain the lv and pb_report views that initView looks up.
        return R.layout.activity_check_report;
    }
}
