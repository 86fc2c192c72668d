/*
 * Map fragment that shows each department's Sum total string; every department passed in must be a
 * Sum.
 */
package com.soldeza.shianjianguan.base;

import com.soldeza.shianjianguan.bean.BaseDept;
import com.soldeza.shianjianguan.bean.Sum;

/**
 * 加载数据图表Fragment
 */

public class LoadDataMapFragment extends BaseMapFragment {

    @Override
    protected String getValue(BaseDept baseDept) {
        return ((Sum) baseDept).getTotal();
    }
}
