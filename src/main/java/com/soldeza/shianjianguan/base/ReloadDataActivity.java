package com.soldeza.shianjianguan.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.activity.DeptSelActivity;

/**
 * 可切换部门重新加载数据的Activity：标题栏的“切换”(tv_selDept)打开组织选择页，选中的部门
 * (DeptSelActivity 返回的 deptNo、deptName)交给 reloadDataWithSelDept 重新加载。
 */
public abstract class ReloadDataActivity extends NetActivity {

    private static final int REQUEST_CODE_SEL_DEPT = 8652;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The button sits hidden in the shared title bar; only these screens show it.
        View selDept = findViewById(R.id.tv_selDept);
        if (selDept != null) {
            selDept.setVisibility(View.VISIBLE);
            selDept.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_selDept) {
            startActivityForResult(new Intent(mActivity, DeptSelActivity.class), REQUEST_CODE_SEL_DEPT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker keeps the current department and data.
        if (requestCode == REQUEST_CODE_SEL_DEPT && resultCode == RESULT_OK && data != null) {
            reloadDataWithSelDept(data.getStringExtra("deptNo"), data.getStringExtra("deptName"));
        }
    }

    /**
     * 用选择的部门重新加载数据
     *
     * @param deptNo   部门编号
     * @param deptName 部门名称
     */
    protected abstract void reloadDataWithSelDept(String deptNo, String deptName);
}
