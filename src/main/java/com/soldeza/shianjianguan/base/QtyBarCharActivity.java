/*
 * Fetches per-department quantities for a department number and draws them as a bar chart with
 * their total. loadData posts deptNo to the subclass URL and expects the response to be a plain
 * JSON array of Sum. showData maps each entry to a bar at x equal to its list index and tags it
 * with the department number and name. It then refreshes or builds the chart's first data set.
 * Subclasses supply the title, the URL and the unit shown beside the total.
 */
package com.soldeza.shianjianguan.base;

import android.graphics.Color;
import android.os.Bundle;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.Sum;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.helper.chart.StringAxisValueFormatter;
import com.soldeza.shianjianguan.helper.chart.WithUnitValueFormatter;
import com.soldeza.shianjianguan.util.DecimalUtils;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带有加载条的柱状图列表基类 注：所有跟数量相关的 查询时只查询当前单位
 */
public abstract class QtyBarCharActivity extends BaseBarChartActivity {

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		setTitle(getPageTitle());
	}

	@Override
	protected void loadData(String deptNo) {
		Map<String, String> params = new HashMap<>();
		params.put("deptNo", deptNo);

		RemoteDataUtils.post(mActivity, getUrl(), params, pbd, 0,
				new StringCallbackImp(mActivity, pbd) {
					@Override
					protected void afterFilter(String response, int id) {
						LogUtil.i(TAG, getPageTitle() + "：response = ", response);
						// The anonymous TypeToken subclass keeps the List<Sum> element type that
						// erasure would otherwise lose, so Gson builds Sum objects.
						Type type = new TypeToken<List<Sum>>(){}.getType();
						List<Sum> list = new Gson().fromJson(response, type);
						// A null result, which Gson returns for an empty body, or an empty array
						// shows the no-data toast and leaves the chart unchanged.
						if (list != null && list.size() > 0) {
							showData(list);
						} else {
							showShortToast(getString(R.string.noData));
						}
					}
				});
	}

	private void showData(List<Sum> list) {
		String[] labels = new String[list.size()];
		ArrayList<BarEntry> yValues = new ArrayList<>();
		int count = 0;
		for (int i = 0; i < list.size(); i++) {
			Sum sum = list.get(i);
			labels[i] = sum.getDeptName();
			// Totals are parsed straight to int here, and the same values feed both the bar
			// heights and count.
			int value = DecimalUtils.parseInt(sum.getTotal());
			// The x value is the list index, so the axis formatter maps bar i back to labels[i].
			BarEntry entry = new BarEntry(i, value);
			// 将部门编码和部门名称存入高度为该值的标签的数据中
			Map<String, String> deptInfo = new HashMap<>();
			deptInfo.put("deptNo", sum.getDeptNo());
			deptInfo.put("deptName", sum.getDeptName());
			entry.setData(deptInfo);
			yValues.add(entry);

			count += value;
		}

		// Reusing the first data set keeps its colour and value styling. Both notify calls are
		// needed so the chart recomputes its ranges for the new values.
		if (barChart.getData() != null &&
				barChart.getData().getDataSetCount() > 0) {
			BarDataSet set = (BarDataSet) barChart.getData().getDataSetByIndex(0);
			set.setValues(yValues);
			barChart.getData().notifyDataChanged();
			barChart.notifyDataSetChanged();
		} else {
			BarDataSet set = new BarDataSet(yValues, getPageTitle());
			set.setDrawIcons(false);
			int[] colors = {ColorTemplate.MATERIAL_COLORS[0]};
			set.setColors(colors);

			ArrayList<IBarDataSet> dataSets = new ArrayList<>();
			dataSets.add(set);

			BarData data = new BarData(dataSets);
			data.setValueFormatter(new WithUnitValueFormatter());
			data.setValueTextSize(11f);
			data.setValueTextColor(Color.BLACK);
			data.setValueTypeface(mTfLight);

			barChart.setData(data);
		}
		StringAxisValueFormatter formatter = new StringAxisValueFormatter(labels);
		barChart.getXAxis().setValueFormatter(formatter);
		// The unit shown beside the total comes from the subclass.
		setSum(count, getUnit());
		setBarChartVisibleXRange(barChart, list.size());

		barChart.animateXY(1500, 1500);
		barChart.invalidate();
	}

	/**
	 * 获取标题
	 */
	protected abstract String getPageTitle();

	/**
	 * 获取模块对应的链接
	 */
	protected abstract String getUrl();

	/**
	 * 获取统计单位
	 */
	protected abstract String getUnit();

}
