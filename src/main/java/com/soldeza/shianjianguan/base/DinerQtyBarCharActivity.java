/*
 * Fetches per-department headcounts for a department number and draws them as a bar chart with
 * their total. loadData posts fdeptNo to the subclass URL. Its callback parses a DinerQtyResult,
 * keeps only the first inner list of dtl and hands it to showData. showData turns each Sum into
 * one bar whose x is its list index and tags the bar with the department number and name. It then
 * either refreshes the chart's first data set or builds a styled one. Subclasses supply the title
 * and URL.
 */
package com.soldeza.shianjianguan.base;

import android.graphics.Color;
import android.os.Bundle;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.DinerQtyResult;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带有加载条的柱状图列表基类 注：所有跟数量相关的 查询时只查询当前单位
 */
public abstract class DinerQtyBarCharActivity extends BaseBarChartActivity {

	@Override
	protected void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// The title is set only after the base setup has run, and it comes from the subclass's
		// getPageTitle.
		setTitle(getPageTitle());
	}

	@Override
	protected void loadData(String fdeptNo) {
		Map<String, String> params = new HashMap<>();
		params.put("fdeptNo", fdeptNo);

		RemoteDataUtils.post(mActivity, getUrl(), params, pbd, 0,
				new StringCallbackImp(mActivity, pbd) {
					@Override
					protected void afterFilter(String response, int id) {
						LogUtil.i(TAG, getPageTitle() + "：response = ", response);
						DinerQtyResult result = new Gson().fromJson(response, DinerQtyResult.class);
						List<List<Sum>> dtl = result.getDtl();
						List<Sum> list;

						// Only the first inner list of dtl is charted. A missing or empty dtl
						// shows the no-data toast and leaves the chart as it was.
						if (dtl != null && !dtl.isEmpty()) {
							list = dtl.get(0);
						} else {// 任意一个为空直接返回
							showShortToast(getString(R.string.noData));
							return;
						}
						if (list != null && !list.isEmpty()) {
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
			// The parsed value is cast to int, which truncates toward zero: a total read as 12.9
			// gives a bar of 12 and adds 12 to the count.
			int value = (int)DecimalUtils.parseDouble(sum.getTotal());
			// Using index i as x lets the string axis formatter map each bar back to labels[i].
			BarEntry entry = new BarEntry(i, value);
			// 将部门编码和部门名称存入高度为该值的标签的数据中
			Map<String, String> deptInfo = new HashMap<>();
			deptInfo.put("deptNo", sum.getDeptNo());
			deptInfo.put("deptName", sum.getDeptName());
			entry.setData(deptInfo);
			yValues.add(entry);

			// count sums the same truncated values as the bars, so the shown total matches the bar
			// heights.
			count += value;
		}

		// When the chart already holds data, only the values of its first data set are swapped,
		// and colour and value styling from the first build are kept. Both data and chart are
		// notified so the chart recomputes its ranges.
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
		// A new formatter is installed on every load because the labels change with each response.
		StringAxisValueFormatter formatter = new StringAxisValueFormatter(labels);
		barChart.getXAxis().setValueFormatter(formatter);
		setSum(count, "人");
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

}
