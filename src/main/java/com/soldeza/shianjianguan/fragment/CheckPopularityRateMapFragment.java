/*
 * Gives one department's map value: check count over total count, formatted by the inherited
 * mFormat.
 */
package com.soldeza.shianjianguan.fragment;

import com.soldeza.shianjianguan.base.CommDataMapFragment;
import com.soldeza.shianjianguan.bean.AnalysisItem;
import com.soldeza.shianjianguan.bean.BaseDept;

/** 考核普及率 地图 */
public class CheckPopularityRateMapFragment extends CommDataMapFragment {

    @Override
    protected String getValue(BaseDept baseDept) {
        AnalysisItem deptItem = (AnalysisItem) baseDept;
        float checkTotal = Float.parseFloat(deptItem.getCheckTotal());
        float total = Float.parseFloat(deptItem.getTotal());
        // A zero total formats 0 rather than dividing. For example, 3 checked of 6 passes 0.5.
        return mFormat.format(total == 0 ? 0 : checkTotal / total);
    }
}
