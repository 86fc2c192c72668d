/*
 * Read-only detail view of a training report. It fills the same fields as the report form from a
 * Tr object passed in the intent extra "tr". Its images and videos are shown through the base
 * class's showImages and showVideos, and the add-image and add-video buttons are hidden.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.ShowMediaActivity;
import com.soldeza.shianjianguan.bean.Tr;

/**
 * 培训上报详情
 */

public class TrainReportDetailActivity extends ShowMediaActivity {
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

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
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

        // These are base-class fields; assigning them lets showImages and showVideos place the
        // media in this layout.
        llImages = (LinearLayout) findViewById(R.id.ll_images);
        llVideos = (LinearLayout) findViewById(R.id.ll_videos);

        // The add buttons are hidden because this screen only displays a report that was already
        // submitted.
        findViewById(R.id.iv_addImage).setVisibility(View.GONE);
        findViewById(R.id.iv_addVideo).setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("培训上报详情");

        Intent intent = getIntent();
        // The starting intent must carry a Tr under the key "tr"; without it, tr is null and the
        // getters below fail.
        Tr tr = (Tr) intent.getSerializableExtra("tr");

        tvBillNo.setText(tr.getFbillNo());
        tvTrainDate.setText(tr.getFdate());
        etManager.setText(tr.getFduty());
        etManagerPhone.setText(tr.getFphone());
        etTrainer.setText(tr.getFteacher());
        etTheme.setText(tr.getFtheme());
        etPeopleCount.setText(tr.getFmemberCount());
        etTarget.setText(tr.getFperson());
        etSite.setText(tr.getFplace());
        etContent.setText(tr.getFcontent());
        etRemark.setText(tr.getFremark());

        //图片
        showImages(tr.getFimagesUrl());
        //视频
        showVideos(tr.getFvediosUrl());

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_train_report_detail;
    }
}
