/*
 * Main screen with a two-tab bottom bar that swaps a home fragment and a personal-centre fragment
 * into one container and sets the title to match. When started from the splash screen it first
 * logs in again with the persisted credentials and only selects the first tab in onLoginSuccess;
 * from any other entry it selects the first tab at once. A failed login clears the SPUtils store
 * and opens the login screen, a request error opens the login screen without clearing it, and two
 * back presses within 2000 ms exit.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.BaseActivity;
import com.soldeza.shianjianguan.common.OnLoginResult;
import com.soldeza.shianjianguan.config.AppConfig;
import com.soldeza.shianjianguan.fragment.HomePageFragment;
import com.soldeza.shianjianguan.fragment.PersonalCenterFragment;
import com.soldeza.shianjianguan.helper.LoginHelper;
import com.soldeza.shianjianguan.util.SPUtils;
import com.soldeza.shianjianguan.util.SPUtils_persisted;

public class MainActivity extends BaseActivity implements OnLoginResult{

    /**
     * Sent as the from extra; any other value, including a missing extra (-1), selects the first
     * tab without logging in.
     */
    public static final int FROM_SPLASH_ACTIVITY = 1;//从欢迎页跳转过来
    public static final int FROM_LOGIN_ACTIVITY = 2;//从登录页跳转过来

    private RelativeLayout rlAppBar;
    private FrameLayout flPage;
    private RadioGroup rgBottomNav;
    private RadioButton rbNav1;
    private RadioButton rbNav2;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        rlAppBar = (RelativeLayout) findViewById(R.id.rl_appBar);
        flPage = (FrameLayout) findViewById(R.id.fl_page);
        rgBottomNav = (RadioGroup) findViewById(R.id.rg_bottomNav);
        rbNav1 = (RadioButton) findViewById(R.id.rb_nav1);
        rbNav2 = (RadioButton) findViewById(R.id.rb_nav2);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        hideIbBack();
        // Must be registered before any setChecked call so that the first selection also loads its
        // fragment.
        rgBottomNav.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_nav1:
                        setTitle(AppConfig.getProvince() + "学校食品安全监管系统");
                        // Each tab change creates a new fragment and replaces the container's
                        // current one.
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.fl_page, new HomePageFragment(), "HomePageFragment")
                                .commit();
                        break;
                    case R.id.rb_nav2:
                        setTitle("个人信息");
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.fl_page, new PersonalCenterFragment(), "PersonalCenterFragment")
                                .commit();
                        break;
                }
            }
        });
        int from = getIntent().getIntExtra("from", -1);
        if (from == FROM_SPLASH_ACTIVITY) {
            String userName = (String) SPUtils_persisted.get(mActivity, "userName", "");
            String userPwd = (String) SPUtils_persisted.get(mActivity, "userPwd", "");
            // The remember flag is passed as true, and the first tab is only selected once
            // onLoginSuccess is called.
            new LoginHelper(mActivity).login(userName, userPwd, true);
        } else {
            rbNav1.setChecked(true);
        }
    }

    @Override
    public void onRequestError() {
        //跳转登录页
        Intent intent = new Intent(mActivity, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onLoginSuccess() {
        rbNav1.setChecked(true);
    }


    @Override
    public void onLoginFailed(String msg) {
        showShortToast("登陆信息已过期，请重新登陆！");
        // Only SPUtils is cleared; the SPUtils_persisted values used for prefill and re-login are
        // not touched here.
        logout();
    }

    public void logout() {
        SPUtils.clear(mActivity);
        Intent intent = new Intent(mActivity, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Time of the last warning press. Starting at 0 means the first press always shows the toast.
     */
    private long exitTime = 0l;
    @Override
    public void onBackPressed() {
        // Example: a press at time t warns and records t; a second press at t+1500 ms exits, but
        // one at t+2500 ms warns again and resets the timer.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            showShortToast("再按一次退出食安监管");
            exitTime = System.currentTimeMillis();
        } else
            super.onBackPressed();
    }

}
