/*
 * Shows the account, role and department names saved in SPUtils at login, and sends taps either to
 * the feedback screen or to MainActivity's logout. The views are found in initView and are filled
 * later in initData, so initData relies on initView having already run. The saved values are read
 * each time initData runs.
 */
package com.soldeza.shianjianguan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.activity.InfoFeedbackActivity;
import com.soldeza.shianjianguan.activity.MainActivity;
import com.soldeza.shianjianguan.base.BaseFragment;
import com.soldeza.shianjianguan.util.SPUtils;

/**
 * 个人中心：当前用户、所属单位，信息反馈入口，退出登录
 */
public class PersonalCenterFragment extends BaseFragment implements View.OnClickListener {

    private TextView tvAccount;
    private TextView tvRoleName;
    private TextView tvDeptName;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal_center, container, false);
        tvAccount = (TextView) view.findViewById(R.id.tv_account);
        tvRoleName = (TextView) view.findViewById(R.id.tv_roleName);
        tvDeptName = (TextView) view.findViewById(R.id.tv_deptName);
        view.findViewById(R.id.tv_infoFeedback).setOnClickListener(this);
        view.findViewById(R.id.btn_logout).setOnClickListener(this);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The "" default means a missing key shows as blank text, and the cast assumes each stored
        // value is a String.
        tvAccount.setText((String) SPUtils.get(mActivity, "account", ""));
        tvRoleName.setText((String) SPUtils.get(mActivity, "roleName", ""));
        tvDeptName.setText((String) SPUtils.get(mActivity, "deptName", ""));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_infoFeedback:
                startActivity(new Intent(mActivity, InfoFeedbackActivity.class));
                break;
            case R.id.btn_logout:
                ((MainActivity) mActivity).logout();
                break;
        }
    }
}
