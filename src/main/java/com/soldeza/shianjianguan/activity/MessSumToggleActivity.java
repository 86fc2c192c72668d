/*
 * Gives the shared quantity-toggle screen the campus canteen count page's title, its data endpoint
 * and the unit label "家" it uses for counts.
 */
package com.soldeza.shianjianguan.activity;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.QtyToggleActivity;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.util.AppUtils;

/**
 * 校园食堂数量类型
 */
public class MessSumToggleActivity extends QtyToggleActivity {

	@Override
	public String getPageTitle() {
		return AppUtils.getPageTitle(mActivity, R.string.homePage_messSum);
	}

	@Override
	protected String getUrl() {
		return HttpUrl.MESS_SUM;
	}

	@Override
	protected String getUnit() {
		return "家";
	}

}
