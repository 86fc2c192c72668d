/*
 * Fetches per-department quantities for a department number, shows their sum in the subclass's
 * unit and hands the list to the base class's showData. The response is read as a plain JSON array
 * of Sum. A null or empty result shows the no-data toast instead.
 */
package com.soldeza.shianjianguan.base;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.Sum;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.DecimalUtils;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带有类型选择的基类 注：所有跟数量相关的 查询时只查询当前单位
 */
public abstract class QtyToggleActivity extends LoadDataToggleActivity {

	@Override
	protected void loadData(String deptNo) {
		Map<String, String> params = new HashMap<>();
		params.put("deptNo", deptNo);

		RemoteDataUtils.post(mActivity, getUrl(), params, pbd, 0,
				new StringCallbackImp(mActivity, pbd) {
					@Override
					protected void afterFilter(String response, int id) {
						LogUtil.i(TAG, getPageTitle() + "：response = ", response);
						Type type = new TypeToken<List<Sum>>() {
						}.getType();
						// By default Gson creates an ArrayList for a List type, so the result can
						// be assigned to an ArrayList variable.
						ArrayList<Sum> list = new Gson().fromJson(response, type);
						if (list != null && list.size() > 0) {
							int total = 0;
							for (Sum sum : list) {
								// Each addition narrows back to int: totals parsed as 1.5 and 2.5
								// give 1, then 3.
								total += DecimalUtils.parseFloat(sum.getTotal());
							}
							setSum(total, getUnit());
							showData(list);
						} else {
							showShortToast(getString(R.string.noData));
						}
					}
				});
	}

	/**
	 * 获取模块对应的链接
	 */
	protected abstract String getUrl();

	/**
	 * 获取统计单位
	 */
	protected abstract String getUnit();

}
