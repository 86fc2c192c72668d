/*
 * Puts each department's substandard canteen count on the map as plain text, using the same sum as
 * the bar chart.
 */
package com.soldeza.shianjianguan.fragment;

import com.soldeza.shianjianguan.base.CommDataMapFragment;
import com.soldeza.shianjianguan.bean.AnalysisItem;
import com.soldeza.shianjianguan.bean.BaseDept;

/** 不达标食堂分析 地图 */
public class SubstandardMessAnalysisMapFragment extends CommDataMapFragment {

    @Override
    protected String getValue(BaseDept baseDept) {
        return String.valueOf(SubstandardMessAnalysisBarChartFragment.getSubstandardCount((AnalysisItem) baseDept));
    }
}
