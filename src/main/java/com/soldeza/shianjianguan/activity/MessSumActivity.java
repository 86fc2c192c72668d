/*
 * Supplies the request URL, the page title and the unit 家 to QtyBarCharActivity, which builds the
 * canteen count chart from them.
 */
package com.soldeza.shianjianguan.activity;

import com.soldeza.shianjianguan.base.QtyBarCharActivity;
import com.soldeza.shianjianguan.common.HttpUrl;

/**
 * desc： 食堂总数
 *
 */
@Deprecated
public class MessSumActivity extends QtyBarCharActivity {

    @Override
    protected String getUrl() {
        return HttpUrl.MESS_SUM;
    }

    @Override
    protected String getPageTitle() {
        return "食堂总数";
    }

    @Override
    protected String getUnit() {
        return "家";
    }

}
