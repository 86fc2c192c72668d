/*
 * Fetches the organization units under the logged-in user's department, builds them into a tree
 * and shows it with AndroidTreeView. A long press on a node returns that unit to the caller.
 * loadDeptData posts the stored deptNo as fparentNo and sorts the returned items with
 * DeptComparator. showDepts then fills DeptTree, takes its root and copies the DeptNode hierarchy
 * into TreeNode objects through the recursive addChildToParent. A short click only logs, while a
 * long click sets RESULT_OK with deptNo and deptName extras and finishes.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.NetActivity;
import com.soldeza.shianjianguan.bean.Dept;
import com.soldeza.shianjianguan.bean.DeptDataResult;
import com.soldeza.shianjianguan.bean.DeptNode;
import com.soldeza.shianjianguan.bean.DeptTree;
import com.soldeza.shianjianguan.common.DeptComparator;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.helper.IconTreeItemHolder;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.google.gson.Gson;
import com.unnamed.b.atv.model.TreeNode;
import com.unnamed.b.atv.view.AndroidTreeView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DeptSelActivity extends NetActivity {

    private RelativeLayout rlContainer;
    private ProgressBar pb;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        rlContainer = findViewById(R.id.rl_container);
        pb = findViewById(R.id.pb);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        setTitle("\u9009\u62e9\u7ec4\u7ec7");

        loadDeptData();
    }

    // 加载组织数据
    private void loadDeptData() {

        // Department number stored at login in SharedPreferences, with an empty-string default.
        String sysUserDeptNo = (String) SPUtils.get(mActivity, "deptNo", "");

        Map<String, String> map = new HashMap<>();
        map.put("fparentNo", sysUserDeptNo);

        RemoteDataUtils.post(mActivity, HttpUrl.DEPT_DATA, map, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(DeptSelActivity.this.TAG, "\u7ec4\u7ec7\u6570\u636e\uff1aresponse = ", response);

                DeptDataResult deptDataResult = new Gson().fromJson(response, DeptDataResult.class);

                ArrayList<Dept> list = deptDataResult.getItems();
                // With null or empty items only a toast appears, and no tree view is added to the
                // container.
                if (list == null || list.size() == 0) {
                    showShortToast("\u6682\u65e0\u6570\u636e\uff01");
                } else {

                    // Items are sorted first, so they are added to DeptTree in DeptComparator
                    // order.
                    Collections.sort(list, new DeptComparator());
                    LogUtil.i(DeptSelActivity.this.TAG, "list = ", new Gson().toJson(list));

                    showDepts(list);
                }
            }
        });
    }

    // 显示组织
    private void showDepts(ArrayList<Dept> list) {

        DeptTree deptTree = new DeptTree();
        for (Dept dept : list)
            deptTree.add(new DeptNode(dept.getFdeptName(), dept.getFdeptNo(),
                    dept.getParentName(), dept.getFparentNo(), dept.getFsortNo()));

        // Only the subtree under this root is displayed.
        DeptNode deptNode = deptTree.getRoot();

        TreeNode root = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_location_city, deptNode.getFdeptName(), deptNode.getFdeptNo()));
        addChildToParent(deptNode, root);
        root.setExpanded(true);

        // Holder node given to AndroidTreeView, with the expanded department root as its single
        // child.
        TreeNode tn = TreeNode.root();
        tn.addChild(root);


        AndroidTreeView tView = new AndroidTreeView(mActivity, tn);
        tView.setDefaultAnimation(true);
        tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
        tView.setDefaultViewHolder(IconTreeItemHolder.class);
        tView.setDefaultNodeClickListener(nodeClickListener);
        tView.setDefaultNodeLongClickListener(nodeLongClickListener);

        // Each call to showDepts adds one more tree view to rlContainer.
        rlContainer.addView(tView.getView());
    }

    // 添加子组件到父组件中
    private void addChildToParent(DeptNode deptNode, TreeNode parentTreeNode) {

        // Depth-first copy: each child gets the same icon with its own name and number, and
        // recursion stops at nodes with no children.
        for (DeptNode childNode : deptNode.getChildren()) {
            TreeNode childTreeNode = new TreeNode(new IconTreeItemHolder.IconTreeItem(R.string.ic_location_city, childNode.getFdeptName(), childNode.getFdeptNo()));
            parentTreeNode.addChild(childTreeNode);
            addChildToParent(childNode, childTreeNode);
        }

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_dept_sel;
    }


    private TreeNode.TreeNodeClickListener nodeClickListener = new TreeNode.TreeNodeClickListener() {
        @Override
        public void onClick(TreeNode node, Object value) {
            IconTreeItemHolder.IconTreeItem item = (IconTreeItemHolder.IconTreeItem) value;
            Log.i(TAG, "Last clicked: " + item.deptNo);
        }
    };


    private TreeNode.TreeNodeLongClickListener nodeLongClickListener = new TreeNode.TreeNodeLongClickListener() {
        @Override
        public boolean onLongClick(TreeNode node, Object value) {
            IconTreeItemHolder.IconTreeItem item = (IconTreeItemHolder.IconTreeItem) value;
            Log.i(TAG, "Long click: " + item.deptNo);

            // The caller receives the unit's number as "deptNo" and its displayed name (item.text)
            // as "deptName".
            setResult(RESULT_OK, new Intent().putExtra("deptNo", item.deptNo).putExtra("deptName", item.text));
            finish();

            // Returning true consumes the long click.
            return true;
        }
    };
}
