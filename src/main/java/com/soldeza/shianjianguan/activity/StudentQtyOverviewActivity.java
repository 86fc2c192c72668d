/*
 * Supplies the student-count summary endpoint and a fixed title to the inherited diner-count bar
 * chart screen; all loading and drawing come from the parent class.
 */
package com.soldeza.shianjianguan.activity;

import com.soldeza.shianjianguan.base.DinerQtyBarCharActivity;
import com.soldeza.shianjianguan.common.HttpUrl;

/**
 * 学生人数汇总
 *
 *
 * 已废弃
 */
@Deprecated
public class StudentQtyOverviewActivity extends DinerQtyBarCharActivity {
    @Override
    protected String getUrl() {
       return HttpUrl.STUDENT_QTY_OVERVIEW;
    }

    @Override
    protected String getPageTitle() {
        return "学生人数汇总";
    }
}
