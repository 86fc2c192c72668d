/*
 * Holds a single int count, 0 until it is set, so callers that divide by it must guard against
 * zero.
 */
package com.soldeza.shianjianguan.bean;

/**
 * 升降级率的总计行：total 为统计的食堂总数，用作比率的分母。
 */
public class Total {
    private int total;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
