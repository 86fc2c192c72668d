/*
 * Configures the inherited bar-chart screen with the employee statistics URL, a fixed title and
 * the person-count unit.
 */
package com.soldeza.shianjianguan.activity;

import com.soldeza.shianjianguan.base.QtyBarCharActivity;
import com.soldeza.shianjianguan.common.HttpUrl;

@Deprecated
public class EmpInfoStatisticsActivity extends QtyBarCharActivity {
    @Override
    protected String getUrl() {
        return HttpUrl.EMP_INFO_STATISTICS;
    }

    @Override
    protected String getPageTitle() {
        return "食堂从业人员信息统计";
    }

    @Override
    protected String getUnit() {
        return "人";
    }
}
