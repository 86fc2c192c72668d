/*
 * Configures the shared bar-chart screen from DinerQtyBarCharActivity with the diner-count
 * overview URL and a fixed title.
 */
package com.soldeza.shianjianguan.activity;

import com.soldeza.shianjianguan.base.DinerQtyBarCharActivity;
import com.soldeza.shianjianguan.common.HttpUrl;

/**
 * 就餐人数汇总
 */
@Deprecated
public class DinerQtyOverviewActivity extends DinerQtyBarCharActivity {


    @Override
    protected String getUrl() {
        return HttpUrl.DINER_QTY_OVERVIEW;
    }

    @Override
    protected String getPageTitle() {
        return "\u5c31\u9910\u4eba\u6570\u6c47\u603b";
    }
}
