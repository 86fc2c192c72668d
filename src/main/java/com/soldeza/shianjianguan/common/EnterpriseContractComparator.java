/*
 * Sorts contract items by total, largest first.
 */
package com.soldeza.shianjianguan.common;

import com.soldeza.shianjianguan.bean.EnterpriseContractItem;
import com.soldeza.shianjianguan.util.DecimalUtils;

import java.util.Comparator;

/**
 * 企业承包比较器（按总数降序排序）
 */
public class EnterpriseContractComparator implements Comparator<EnterpriseContractItem> {
    @Override
    public int compare(EnterpriseContractItem o1, EnterpriseContractItem o2) {
        int secondTotal = DecimalUtils.parseInt(o2.getTotal());
        int firstTotal = DecimalUtils.parseInt(o1.getTotal());
        // Reversed subtraction gives descending order: totals 5 for o1 and 12 for o2 yield 12 - 5
        // = 7, so the item with 12 sorts first.
        return secondTotal - firstTotal;
    }
}
