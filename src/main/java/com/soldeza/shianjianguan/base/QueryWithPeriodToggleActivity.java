/*
 * Map screen that queries by department and a start and end date. It shows the period row, takes
 * the starting department from the intent, and reruns the query whenever the department changes.
 */
package com.soldeza.shianjianguan.base;

import android.os.Bundle;
import android.view.View;

/**
 * 带日期查询的地图
 */
public abstract class QueryWithPeriodToggleActivity extends ChartMapToggleActivity {

	protected String deptNo;

	@Override
	protected void initView(Bundle savedInstanceState) {
		super.initView(savedInstanceState);
		llPeriod.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		deptNo = getIntent().getStringExtra("deptNo");
		// Only an exact empty string skips the first query. A missing extra is null, so the query
		// still runs.
		if ("".equals(deptNo)) {
			return;
		}
		String deptName = getIntent().getStringExtra("deptName");
		setDeptName(deptName);
		query();
	}

	@Override
	protected void query() {
		loadData(tvStartDate.getText().toString(), tvEndDate.getText().toString());
	}

	/**
	 * 用选择的部门重新加载数据
	 *
	 * @param deptNo   部门编码
	 * @param deptName 部门名称
	 */
	@Override
	protected void reloadDataWithSelDept(String deptNo, String deptName) {
		// The field is updated before query so that loadData sees the new department.
		this.deptNo = deptNo;
		setDeptName(deptName);
		query();
	}

	/**
	 * 根据日期查询数据
	 */
	protected abstract void loadData(String startDate, String endDate);
}
