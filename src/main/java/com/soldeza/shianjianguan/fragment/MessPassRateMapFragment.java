package com.soldeza.shianjianguan.fragment;

import com.soldeza.shianjianguan.base.CommDataMapFragment;
import com.soldeza.shianjianguan.bean.AnalysisItem;
import com.soldeza.shianjianguan.bean.BaseDept;

/** 食堂达标率 地图 */
public class MessPassRateMapFragment extends CommDataMapFragment {

    @Override
    protected String getValue(BaseDept baseDept) {
        AnalysisItem deptItem = (AnalysisItem) baseDept;
        float aLevel = Float.parseFloat(deptItem.getaLevelTotal());
        float bLevel = Float.parseFloat(deptItem.getbLevelTotal());
        float total = Float.parseFloat(deptItem.getTotal());
        // Same rate as the bar chart: (A + B) / total, 0 for a zero total.
        return mFormat.format(total == 0 ? 0 : (aLevel + bLevel) / total);
    }
}
