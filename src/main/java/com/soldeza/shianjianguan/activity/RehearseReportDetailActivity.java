/*
 * Shows one saved rehearsal report without editing controls. initView binds the same form fields
 * as the report screen and hides both add buttons, so no media can be added. initData fills each
 * field from the Tr object that the list screen puts in the intent under "rr". It hands the stored
 * image and video URL strings to the inherited showImages and showVideos.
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

public class RehearseReportDetailActivity extends ShowMediaActivity {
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


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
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
        // Only the containers are kept in fields; the add buttons are looked up just to be hidden.
        llImages = (LinearLayout) findViewById(R.id.ll_images);
        llVideos = (LinearLayout) findViewById(R.id.ll_videos);

        findViewById(R.id.iv_addImage).setVisibility(View.GONE);
        findViewById(R.id.iv_addVideo).setVisibility(View.GONE);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("演练上报详情");

        Intent i = getIntent();
        // The intent must carry a Tr under "rr", as RehearseReportListActivity.onItemClick
        // supplies; without it rr is null and the field setup below cannot run.
        Tr rr = (Tr) i.getSerializableExtra("rr");

        tvBillNo.setText(rr.getFbillNo());
        tvRehearseDate.setText(rr.getFdate());
        etManager.setText(rr.getFduty());
        etManagerPhone.setText(rr.getFphone());
        etTheme.setText(rr.getFtheme());
        etPeopleCount.setText(rr.getFmemberCount());
        etTarget.setText(rr.getFperson());
        etSite.setText(rr.getFplace());
        etContent.setText(rr.getFcontent());
        etRemark.setText(rr.getFremark());

        showImages(rr.getFimagesUrl());
        showVideos(rr.getFvediosUrl());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_rehearse_report_detail;
    }


}
