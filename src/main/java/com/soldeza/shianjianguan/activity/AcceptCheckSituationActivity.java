/*
 * Deprecated bar-chart screen for canteen inspection acceptance. It reuses QtyBarCharActivity and
 * only supplies the endpoint, the title and the unit 家, and it hides the summary row.
 */
package com.soldeza.shianjianguan.activity;

import android.os.Bundle;
import android.view.View;

import com.soldeza.shianjianguan.base.QtyBarCharActivity;
import com.soldeza.shianjianguan.common.HttpUrl;

/**
 * 食堂接受检查情况 （已弃用）
 */
@Deprecated
public class AcceptCheckSituationActivity extends QtyBarCharActivity {
    
    @Override
    protected void initView(Bundle saveInstanceState) {
        super.initView(saveInstanceState);
        // This runs after super.initView, which is where llSum must already be bound.
        llSum.setVisibility(View.GONE);
    }

    @Override
    protected String getUrl() {
        return HttpUrl.ACCEPT_CHECK_SITUATION;
    }

    @Override
    protected String getPageTitle() {
        return "食堂接受检查情况汇总";
    }

    @Override
    protected String getUnit() {
        return "家";
    }
}
