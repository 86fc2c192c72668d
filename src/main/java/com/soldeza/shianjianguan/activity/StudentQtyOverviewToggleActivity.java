/*
 * Sets up the inherited diner-count toggle screen for student counts. It supplies the student
 * summary endpoint and a title built from the home-page string resource, and the parent class does
 * the rest.
 */
package com.soldeza.shianjianguan.activity;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.DinerQtyToggleActivity;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.util.AppUtils;

/**
 * 学生人数汇总
 */
public class StudentQtyOverviewToggleActivity extends DinerQtyToggleActivity {

    @Override
    public String getPageTitle() {
        return AppUtils.getPageTitle(mActivity, R.string.homePage_studentQtyOverview);
    }

    @Override
    protected String getUrl() {
        return HttpUrl.STUDENT_QTY_OVERVIEW;
    }
}
