/*
 * Builds the row view for each node of an AndroidTreeView organization tree. The tree creates the
 * holder through its Context constructor and calls createNodeView, which builds a horizontal row
 * of arrow, icon and name, then sets the arrow to match the node's current expanded state. toggle
 * changes only the arrow text, using the arrow view kept from createNodeView. IconTreeItem carries
 * each node's icon resource, display name and department number.
 */
package com.soldeza.shianjianguan.helper;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soldeza.shianjianguan.util.Dp2pxUtil;
import com.unnamed.b.atv.model.TreeNode;

/**
 * 组织树的节点视图：展开箭头 + 图标 + 组织名称
 */
public class IconTreeItemHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {

    /**
     * Kept so toggle can change the arrow after the row is built; it stays null until
     * createNodeView runs, and toggle checks for that.
     */
    private TextView tvArrow;

    // AndroidTreeView 通过 (Context) 构造方法反射创建
    public IconTreeItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItem value) {
        // Ten dp in pixels: the row padding, twice the arrow's minimum width (20 dp), and, after
        // integer division, the icon's right gap (5 dp).
        int padding = Dp2pxUtil.dip2px(context, 10);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        tvArrow = new TextView(context);
        tvArrow.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // A fixed minimum width keeps the arrow column the same size on every row, so the names
        // line up.
        tvArrow.setMinWidth(padding * 2);
        // 叶子节点没有箭头，但保留位置使名称对齐
        tvArrow.setVisibility(node.isLeaf() ? View.INVISIBLE : View.VISIBLE);
        layout.addView(tvArrow);

        TextView tvIcon = new TextView(context);
        tvIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // icon is an int, so this uses setText(int), which reads it as a string resource id; an id
        // that does not exist throws Resources.NotFoundException.
        tvIcon.setText(value.icon);
        tvIcon.setPadding(0, 0, padding / 2, 0);
        layout.addView(tvIcon);

        TextView tvText = new TextView(context);
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvText.setText(value.text);
        layout.addView(tvText);

        // Sets the arrow text when the row is built; without this the arrow stays empty until
        // toggle is next called.
        toggle(node.isExpanded());
        return layout;
    }

    @Override
    public void toggle(boolean active) {
        if (tvArrow != null) {
            // An active (expanded) node shows the first character, a collapsed one the second.
            tvArrow.setText(active ? "\u25BC" : "\u25B6");
        }
    }

    /**
     * 节点数据
     */
    public static class IconTreeItem {
        /**
         * 图标的字符串资源
         */
        public int icon;
        /**
         * 组织名称
         */
        public String text;
        /**
         * 组织编号
         */
        public String deptNo;

        /**
         * Only icon and text appear in the row; deptNo is stored but not displayed.
         */
        public IconTreeItem(int icon, String text, String deptNo) {
            this.icon = icon;
            this.text = text;
            this.deptNo = deptNo;
        }
    }
}
