package com.soldeza.shianjianguan.bean;

public class DeptTree {
    private DeptNode root;

    public DeptTree() {
    }

    public DeptNode getRoot() {
        return root;
    }

    /**
     * The first node added becomes root whatever its numbers, so the top department goes first and
     * each parent before its children.
     */
    public void add(DeptNode dept) {
        if (root == null) {
            root = dept;
        } else {
            addChildToParent(root, dept);
        }
    }

    // Attaches the child under the node whose number equals its parent number,
    // descending through the first child whose number prefixes it.
    private void addChildToParent(DeptNode parent, DeptNode child) {
        if (child.getFparentNo().equals(parent.getFdeptNo())) {
            parent.getChildren().add(child);
            return;
        }

        for (DeptNode dept : parent.getChildren()) {
            // Only the first child whose number prefixes the parent number is tried, e.g. 01 for
            // 0102; with no match the node is not placed.
            if (child.getFparentNo().startsWith(dept.getFdeptNo())) {
                addChildToParent(dept, child);
                break;
            }
        }
    }
}
