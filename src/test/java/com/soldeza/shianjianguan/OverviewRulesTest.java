/*
 * Tests two ordering rules and the department tree without any screen. Contract items are read
 * from lenient JSON and sorted with `EnterpriseContractComparator`. A flat department list is
 * sorted with `DeptComparator`, then each department is added to `DeptTree` in that order, and the
 * result is rendered as text by `show`.
 */
package com.soldeza.shianjianguan;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.soldeza.shianjianguan.bean.Dept;
import com.soldeza.shianjianguan.bean.DeptNode;
import com.soldeza.shianjianguan.bean.DeptTree;
import com.soldeza.shianjianguan.bean.EnterpriseContractItem;
import com.soldeza.shianjianguan.common.DeptComparator;
import com.soldeza.shianjianguan.common.EnterpriseContractComparator;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** The rules the overviews rest on: enterprises by contracts, and the department tree built from a flat list. */
public class OverviewRulesTest extends AppTest {

    @Test
    public void enterprisesSortMostContractsFirstAnEmptyTotalAsNone() {
        // Gson reads the unquoted keys leniently, and `total` arrives as a string, including an
        // empty one.
        List<EnterpriseContractItem> items = asList(new Gson().fromJson(
                "[{fenterpName: 甲, total: '2'}, {fenterpName: 乙, total: ''}, {fenterpName: 丙, total: '12'}]", EnterpriseContractItem[].class));
        items.sort(new EnterpriseContractComparator());
        List<String> names = new ArrayList<>();
        for (EnterpriseContractItem item : items) names.add(item.getFenterpName());
        // Totals compare as numbers, not text: `12` comes before `2`, which a string sort would
        // reverse, and the empty total sorts last.
        assertEquals(asList("丙", "甲", "乙"), names);
    }

    /** Sorted by number length, then sort number, each department goes under its parent; the first is the root. */
    @Test
    public void deptTreeHangsEachDeptUnderItsParent() {
        // The departments are deliberately out of order, with children listed before their
        // parents.
        List<Dept> depts = asList(new Gson().fromJson("[{fdeptNo: '440106', fparentNo: '4401', fsortNo: 2}, {fdeptNo: '4403', fparentNo: '44', fsortNo: 2},"
                + " {fdeptNo: '44', fparentNo: '', fsortNo: 1}, {fdeptNo: '440103', fparentNo: '4401', fsortNo: 1},"
                + " {fdeptNo: '4401', fparentNo: '44', fsortNo: 1}]", Dept[].class));
        // Sorting gives 44, 4401, 4403, 440103, 440106, so every parent is added before its
        // children.
        depts.sort(new DeptComparator());
        DeptTree tree = new DeptTree();
        for (Dept d : depts) tree.add(new DeptNode(d.getFdeptName(), d.getFdeptNo(), d.getParentName(), d.getFparentNo(), d.getFsortNo()));
        assertEquals("44[4401[440103[], 440106[]], 4403[]]", show(tree.getRoot()));
    }

    /**
     * Renders a node's number followed by the list form of its rendered children, so a leaf prints
     * as `4403[]`.
     */
    private static String show(DeptNode node) {
        List<String> children = new ArrayList<>();
        for (DeptNode child : node.getChildren()) children.add(show(child));
        return node.getFdeptNo() + children;
    }
}
