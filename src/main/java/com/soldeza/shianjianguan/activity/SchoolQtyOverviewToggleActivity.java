/*
 * Configures the inherited toggle quantity screen for schools, using the same server URL as the
 * deprecated bar chart screen and the unit "所"; the title comes from the home page string resource
 * through AppUtils.
 */
package com.soldeza.shianjianguan.activity;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.QtyToggleActivity;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.util.AppUtils;

public class SchoolQtyOverviewToggleActivity extends QtyToggleActivity {

	@Override
	public String getPageTitle() {
		return AppUtils.getPageTitle(mActivity, R.string.homePage_schoolQtyOverview);
	}

	@Override
	protected String getUrl() {
		return HttpUrl.SCHOOL_QTY_OVERVIEW;
	}

	@Override
	protected String getUnit() {
		return "所";
	}
}
