/*
 * Supplies the inherited toggle screen with a title built from a string resource, the same
 * employee statistics URL as the bar-chart screen, and the person-count unit.
 */
package com.soldeza.shianjianguan.activity;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.QtyToggleActivity;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.util.AppUtils;

public class EmpInfoStatisticsToggleActivity extends QtyToggleActivity {

    @Override
    public String getPageTitle() {
        // The title comes from AppUtils using a string resource rather than a literal.
        return AppUtils.getPageTitle(mActivity, R.string.homePage_stcyry_xxtj);
    }

    @Override
    protected String getUrl() {
        return HttpUrl.EMP_INFO_STATISTICS;
    }

    @Override
    protected String getUnit() {
        return "人";
    }
}
