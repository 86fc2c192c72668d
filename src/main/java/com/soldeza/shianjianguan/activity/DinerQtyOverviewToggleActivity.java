/*
 * Supplies the diner-count overview URL to DinerQtyToggleActivity and takes the page title from a
 * string resource through AppUtils.getPageTitle.
 */
package com.soldeza.shianjianguan.activity;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.DinerQtyToggleActivity;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.util.AppUtils;

/**
 * 就餐人数汇总
 */
public class DinerQtyOverviewToggleActivity extends DinerQtyToggleActivity {


    @Override
    public String getPageTitle() {
        return AppUtils.getPageTitle(mActivity, R.string.homePage_dinerQtyOverview);
    }


    @Override
    protected String getUrl() {
        return HttpUrl.DINER_QTY_OVERVIEW;
    }
}
