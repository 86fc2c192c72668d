/*
 * Configures process-wide libraries once per app start. A static initializer registers default
 * header and footer factories for SmartRefreshLayout before any layout exists. onCreate then
 * installs one shared OkHttp client for OkHttpUtils, starts Bugly crash reporting and prepares the
 * Baidu map SDK with BD09LL coordinates.
 */
package com.soldeza.shianjianguan;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.Bugly;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class SAJGApp extends Application {

    static {
        // 设置全局默认的刷新头和刷新尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                return new ClassicsHeader(context);
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                // A new footer is built for each layout that asks, with its drawables sized to 20.
                return new ClassicsFooter(context).setDrawableSize(20);
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // 自定义okhttp客户端
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30000L, TimeUnit.MILLISECONDS)
                .readTimeout(40000L, TimeUnit.MILLISECONDS)
                .build();
        // The client built above uses a 30-second connect timeout and a 40-second read timeout;
        // requests sent through OkHttpUtils use it once this line has run.
        OkHttpUtils.initClient(okHttpClient);

        // 第三个参数true为开启debug调试模式，false为关闭
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        //百度地图
        //在使用 SDK 各组间之前初始化 context 信息
        SDKInitializer.initialize(this);
        //设置使用的坐标类型为 BD09LL
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }
}
