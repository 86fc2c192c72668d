/*
 * Supplies the school quantity URL, the page title and the unit "所" to the QtyBarCharActivity base
 * class; the class is marked deprecated.
 */
package com.soldeza.shianjianguan.activity;

import com.soldeza.shianjianguan.base.QtyBarCharActivity;
import com.soldeza.shianjianguan.common.HttpUrl;

@Deprecated
public class SchoolQtyOverviewActivity extends QtyBarCharActivity {

    @Override
    protected String getUrl() {
        return HttpUrl.SCHOOL_QTY_OVERVIEW;
    }

    @Override
    protected String getPageTitle() {
        return "学校数量汇总";
    }

    @Override
    protected String getUnit() {
        return "所";
    }

}
