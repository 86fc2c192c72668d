/*
 * A page's constructor stores the host activity and immediately calls the subclass's initView,
 * keeping the result as mRootView, so subclass field initializers have not yet run when initView
 * executes.
 */
package com.soldeza.shianjianguan.base;

import android.app.Activity;
import android.view.View;

/**
 * 页面抽象类,定义公有方法,必须实现
 */
public abstract class BasePager {

    public Activity mActivity;
    public View mRootView;
    public String TAG = this.getClass().getSimpleName();
    public BasePager(Activity activity){
        //赋值
        mActivity = activity;
        //调用initView()方法,返回view对象
        mRootView = initView();
    }

    //创建页面视图
    public  abstract View initView();

    //初始化数据
    public  void initData(){
    }
}
