/*
 * Gives one department's map value: corrections finished divided by corrections, formatted by the
 * inherited mFormat.
 */
package com.soldeza.shianjianguan.fragment;

import com.soldeza.shianjianguan.base.CommDataMapFragment;
import com.soldeza.shianjianguan.bean.AnalysisItem;
import com.soldeza.shianjianguan.bean.BaseDept;

/** 矫正结束率 地图 */
public class AdjustFinishRateMapFragment extends CommDataMapFragment {

    @Override
    protected String getValue(BaseDept baseDept) {
        AnalysisItem deptItem = (AnalysisItem) baseDept;
        float correctionFinishedTotal = Float.parseFloat(deptItem.getCorrectionFinishedTotal());
        float correctionTotal = Float.parseFloat(deptItem.getCorrectionTotal());
        // A zero correction total formats 0 instead of dividing. For example, 1 finished of 4
        // passes 0.25.
        return mFormat.format(correctionTotal == 0 ? 0 : correctionFinishedTotal / correctionTotal);
    }
}
