package com.soldeza.shianjianguan.interf;

import java.util.List;

/**
 * 征象因素图表lisener
 */
public interface UpdateChartData {

    /**
     * 图表更新数据
     *
     * @param dataList
     */
    void updateData(List dataList);
}
