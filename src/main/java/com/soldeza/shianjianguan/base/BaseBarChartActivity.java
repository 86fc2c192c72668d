package com.soldeza.shianjianguan.base;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * 按部门加载一个条形图的Activity：打开时加载 Intent 中 deptNo 部门的数据，切换部门或点击
 * 非区县级的条形时加载该部门的数据。
 */
public abstract class BaseBarChartActivity extends OneBarChartActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String deptNo = getIntent().getStringExtra("deptNo");
        // Without a department nothing is requested until one is chosen.
        if (TextUtils.isEmpty(deptNo)) {
            return;
        }
        setDeptName(getIntent().getStringExtra("deptName"));
        loadData(deptNo);
    }

    @Override
    protected void reloadDataWithSelDept(String deptNo, String deptName) {
        setDeptName(deptName);
        loadData(deptNo);
    }

    /**
     * 加载部门的数据并显示
     *
     * @param deptNo 部门编号
     */
    protected abstract void loadData(String deptNo);
}
