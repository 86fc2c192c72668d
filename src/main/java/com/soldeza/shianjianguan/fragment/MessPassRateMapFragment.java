/*
 * Shows each department's A-and-B pass rate on the map, formatted with the base class's mFormat;
 * the cast assumes the map data holds AnalysisItem objects.
 */
package com.soldeza.shianjianguan.fragment;

import com.soldeza.shianjianguan.base.CommDataMapFragment;
import com.soldeza.shianjianguan.bean.AnalysisItem;
import com.soldeza.shianjianguan.bean.BaseDept;

/** 食堂达标率 地图 */
public class MessPassRateMapFragment extends CommDataMapFragment {

    @Override
    protected String getValue(BaseDept baseDept) {
        return mFormat.format(MessPassRateBarChartFragment.getPassRate((AnalysisItem) baseDept));
    }
}
