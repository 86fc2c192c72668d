/*
 * Sorts departments by number length, then by sort number.
 */
package com.soldeza.shianjianguan.common;

import com.soldeza.shianjianguan.bean.Dept;

import java.util.Comparator;

/**
 * 部门比较器（按部门编号排序）
 */
public class DeptComparator implements Comparator<Dept> {
    @Override
    public int compare(Dept lhs, Dept rhs) {

        // Shorter numbers come first: "01" (length 2) precedes "0101" (length 4) whatever their
        // sort numbers; equal lengths fall through to compareTo on fsortNo.
        if (lhs.getFdeptNo().length() - rhs.getFdeptNo().length() != 0) {
            return lhs.getFdeptNo().length() - rhs.getFdeptNo().length();
        }
        if (lhs.getFsortNo().compareTo(rhs.getFsortNo()) != 0) {
            return lhs.getFsortNo().compareTo(rhs.getFsortNo());
        }
        return 0;
    }
}
