/*
 * Fetches per-department headcounts for a department number, shows their sum and hands the list to
 * the base class's showData. The request posts fdeptNo to the subclass URL. The callback reads
 * only the first inner list of dtl and falls back to the no-data toast when dtl or that list is
 * missing or empty.
 */
package com.soldeza.shianjianguan.base;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.DinerQtyResult;
import com.soldeza.shianjianguan.bean.Sum;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.DecimalUtils;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带有类型选择的基类 注：所有跟数量相关的 查询时只查询当前单位
 */
public abstract class DinerQtyToggleActivity extends LoadDataToggleActivity {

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

						if (dtl != null && !dtl.isEmpty()) {
							list = dtl.get(0);
						} else {
							showShortToast(getString(R.string.noData));
							return;
						}

						if (list != null && !list.isEmpty()) {
							int total = 0;
							for (Sum sum : list) {
								// The compound add narrows back to int each time: totals parsed as
								// 1.5 and 2.5 give 1, then 3.
								total += DecimalUtils.parseFloat(sum.getTotal());
							}
							// The sum uses the fixed unit 人 and is set before the list is
							// displayed.
							setSum(total, "人");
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

}
