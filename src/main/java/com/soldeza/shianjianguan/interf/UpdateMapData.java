package com.soldeza.shianjianguan.interf;

import java.util.List;

/**
 * 区域图表lisener
 */
public interface UpdateMapData {

    /**
     * 区域更新数据
     *
     * @param dataList
     * @param area     区域或经营者等
     */
    void updateData(List dataList, String area);
}
