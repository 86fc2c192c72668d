/*
 * Shows one rectification report without editing. initView finds the views and hides the add-image
 * and add-video controls, then initData fills them from the AdjustReport carried in the launching
 * Intent. The inherited llImages and llVideos fields are set to this layout's containers before
 * initData passes the report's image and video URL strings to the inherited showImages and
 * showVideos.
 */
package com.soldeza.shianjianguan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.ShowMediaActivity;
import com.soldeza.shianjianguan.bean.AdjustReport;

public class AdjustReportDetailActivity extends ShowMediaActivity {

    /**
     * These views are assigned only in initView and read only in initData, so initView has to run
     * first or the setText calls below throw NullPointerException.
     */
    private TextView tvCheckBillNo;
    private TextView tvAdjustBillNo;
    private TextView tvAdjustUnit;
    private TextView tvAdjustTime;
    private TextView tvDirector;
    private TextView tvDirectorPhone;
    private RadioGroup rgIsFinish;
    private RadioButton rbYes;
    private RadioButton rbNo;
    private TextView tvNeedAdjustContent;
    private TextView tvAdjustedContent;
    private TextView tvAdjustResult;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvCheckBillNo = (TextView) findViewById(R.id.tv_checkBillNo);
        tvAdjustBillNo = (TextView) findViewById(R.id.tv_adjustBillNo);
        tvAdjustUnit = (TextView) findViewById(R.id.tv_adjustUnit);
        tvAdjustTime = (TextView) findViewById(R.id.tv_adjustTime);
        tvDirector = (TextView) findViewById(R.id.tv_director);
        tvDirectorPhone = (TextView) findViewById(R.id.tv_directorPhone);
        rgIsFinish = (RadioGroup) findViewById(R.id.rg_isFinish);
        rbYes = (RadioButton) findViewById(R.id.rb_yes);
        rbNo = (RadioButton) findViewById(R.id.rb_no);
        tvNeedAdjustContent = (TextView) findViewById(R.id.tv_needAdjustContent);
        tvAdjustedContent = (TextView) findViewById(R.id.tv_adjustedContent);
        tvAdjustResult = (TextView) findViewById(R.id.tv_adjustResult);

        llImages = (LinearLayout) findViewById(R.id.ll_images);
        llVideos = (LinearLayout) findViewById(R.id.ll_videos);

        // Both add views are set GONE, which leaves this screen without the controls for adding
        // media; nothing here shows them again.
        findViewById(R.id.iv_addImage).setVisibility(View.GONE);
        findViewById(R.id.iv_addVideo).setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("整改结果上报详情");
        // The report arrives as a Serializable extra under "adjustReport", the key
        // AdjustReportListActivity.onItemClick uses. Without it adjustReport is null and the first
        // getter call throws.
        AdjustReport adjustReport = (AdjustReport) getIntent().getSerializableExtra("adjustReport");

        tvCheckBillNo.setText(adjustReport.getFcheckBillNo());
        tvAdjustBillNo.setText(adjustReport.getFbillNo());
        tvAdjustUnit.setText(adjustReport.getFrefectoryName());
        tvAdjustTime.setText(adjustReport.getFtime());
        tvDirector.setText(adjustReport.getFduty());
        tvDirectorPhone.setText(adjustReport.getFdutyPhone());
        // Switching on a null String throws NullPointerException, hence the guard. "0" checks rbNo
        // and "1" checks rbYes. Any other value, or null, leaves both buttons as the layout set
        // them.
        if (adjustReport.getFisFinish() != null) {
            switch (adjustReport.getFisFinish()) {
                case "0":
                    rbNo.setChecked(true);
                    break;
                case "1":
                    rbYes.setChecked(true);
                    break;
                default:
                    break;
            }
        }
        tvNeedAdjustContent.setText(adjustReport.getFcontent());
        tvAdjustedContent.setText(adjustReport.getFfinishContent());
        tvAdjustResult.setText(adjustReport.getFresult());

        showImages(adjustReport.getFimagesUrl());
        showVideos(adjustReport.getFvediosUrl());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_adjust_report_detail;
    }
}
