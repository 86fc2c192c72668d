/*
 * Login screen that prefills the account and, when remembered, the password from the persisted
 * store, checks both fields are non-empty, then hands them to LoginHelper. It implements
 * OnLoginResult: success opens MainActivity marked as coming from login and closes this screen,
 * and failure shows a message.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.BaseActivity;
import com.soldeza.shianjianguan.common.OnLoginResult;
import com.soldeza.shianjianguan.helper.LoginHelper;
import com.soldeza.shianjianguan.util.SPUtils_persisted;

/**
 * 处理登录相关事物
 */

public class LoginActivity extends BaseActivity implements OnLoginResult {

    private EditText etAccount;
    private EditText etPwd;
    private CheckBox cbRemember;
    private Button btnLogin;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        etAccount = (EditText) findViewById(R.id.et_account);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        cbRemember = (CheckBox) findViewById(R.id.cb_remember);
        btnLogin = (Button) findViewById(R.id.btn_login);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("登录");
        hideIbBack();
        //获取保存的用户名
        String userName = (String) SPUtils_persisted.get(mActivity, "userName", "");
        if (!TextUtils.isEmpty(userName))
            etAccount.setText(userName);
        //记住密码
        boolean isRemember = (boolean) SPUtils_persisted.get(mActivity, "isRemember", false);
        // The password field is only filled when the remember flag is true.
        if (isRemember) {
            cbRemember.setChecked(true);
            //自动填入密码
            String userPwd = (String) SPUtils_persisted.get(mActivity, "userPwd", "");
            etPwd.setText(userPwd);
        }
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.btn_login)
            login();
    }

    private void login() {
        //判断用户名是否为空
        String userName = etAccount.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            showShortToast("请输入账号！");
            return;
        }
        //保存用户名
        SPUtils_persisted.put(mActivity, "userName", userName);
        //判断密码是否为空
        String userPwd = etPwd.getText().toString();
        if (TextUtils.isEmpty(userPwd)) {
            showShortToast("请输入密码！");
            return;
        }
        //是否记住密码
        boolean isRemember = cbRemember.isChecked();
        //登录
        new LoginHelper(mActivity).login(userName, userPwd, isRemember);
    }

    @Override
    public void onLoginSuccess() {
        //跳转主页
        Intent intent = new Intent(mActivity, MainActivity.class);
        // The extra makes MainActivity select its first tab directly instead of logging in again.
        intent.putExtra("from", MainActivity.FROM_LOGIN_ACTIVITY);
        startActivity(intent);
        // Finishing removes the login screen from the back stack.
        finish();
    }

    @Override
    public void onLoginFailed(String msg) {
        // A null or empty message from the server is replaced by the default text.
        if (TextUtils.isEmpty(msg))
            msg = "登录失败，请稍后再试！";//非后台返回，自定义
        showShortToast(msg);
    }

    @Override
    public void onRequestError() {
        //no-op
    }
}
