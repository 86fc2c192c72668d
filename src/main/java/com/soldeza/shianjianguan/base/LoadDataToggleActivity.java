/*
 * Toggle-activity base that shows a bar-chart fragment and a map fragment for Sum data and
 * delegates fetching to loadData. At start, and on each department change, it sets the department
 * name and loads that department's data.
 */
package com.soldeza.shianjianguan.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * 公共事件信息切换Activity
 */

public abstract class LoadDataToggleActivity extends ChartMapToggleActivity {

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        String deptNo = getIntent().getStringExtra("deptNo");
        // Only an empty deptNo skips the load; a missing extra (null) still sets the name and
        // calls loadData with null.
        if ("".equals(deptNo)) {
            return;
        }
        String deptName = getIntent().getStringExtra("deptName");
        setDeptName(deptName);
        loadData(deptNo);
    }

    @Override
    protected Fragment[] getFragments() {
        // The order fixes the pages: the bar chart first, then the map.
        return new Fragment[]{
                new LoadDataBarChartFragment(),
                new LoadDataMapFragment()
        };
    }

    @Override
    protected void reloadDataWithSelDept(String deptNo, String deptName) {
        setDeptName(deptName);
        loadData(deptNo);
    }

    protected abstract void loadData(String deptNo);
}
