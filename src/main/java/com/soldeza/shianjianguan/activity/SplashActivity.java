/*
 * Shows a full-screen splash image for two seconds and then opens the next screen. It opens
 * MainActivity when the saved login flag is true and LoginActivity otherwise. The full-screen
 * window flag is set in getLayoutRes, before the layout id is returned.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.ImageView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.BaseActivity;
import com.soldeza.shianjianguan.config.AppConfig;
import com.soldeza.shianjianguan.util.SPUtils;

/**
 * 启动页
 */

public class SplashActivity extends BaseActivity {
    private ImageView iv;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        iv = (ImageView) findViewById(R.id.iv);
    }

    @Override
    protected int getLayoutRes() {
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_splash;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The splash image comes from AppConfig, so changing which image is shown does not need a
        // layout change.
        iv.setBackgroundResource(AppConfig.getSplashImageId());

        //登录状态
        final boolean isLogin = (boolean) SPUtils.get(mActivity, "isLogin", false);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent;
                if (isLogin) {
                    intent = new Intent(mActivity, MainActivity.class);
                    //登录来源
                    intent.putExtra("from", MainActivity.FROM_SPLASH_ACTIVITY);
                } else {
                    intent = new Intent(mActivity, LoginActivity.class);
                }
                startActivity(intent);
                // Finishing here takes the splash screen off the back stack, so pressing back on
                // the next screen does not return to it.
                finish();
            }
        }, 2000);

    }
}
