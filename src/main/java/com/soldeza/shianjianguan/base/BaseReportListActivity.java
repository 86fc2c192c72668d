/*
 * Base list screen for reports. initView wires up the report button and the list. initData reads
 * the dept, school and refectory ids through SPUtils, with "" as default, and then has the
 * subclass load the list. The report button starts the subclass's intent for a result, and a
 * RESULT_OK for that request reloads the list.
 */
package com.soldeza.shianjianguan.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.util.SPUtils;

/**
 * 上报列表父界面
 */
public abstract class BaseReportListActivity extends NetActivity implements AdapterView.OnItemClickListener{

    /**
     * Identifies the report screen's result in onActivityResult.
     */
    protected static final int REQUEST_CODE_REPORT = 9265;
    protected ImageView ivReport;
    protected ListView lv;
    protected ProgressBar pb;

    protected String deptNo;
    protected String schoolId;
    protected String refectoryId;
    /**
     * Fixed "0" strings that subclasses can pass to their list requests.
     */
    protected final String page = "0";
    protected final String limit = "0";

    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivReport = findViewById(R.id.iv_report);
        lv = findViewById(R.id.lv);
        pb = findViewById(R.id.pb);

        ivReport.setVisibility(View.VISIBLE);

        ivReport.setOnClickListener(this);
        lv.setOnItemClickListener(this);
    }

    protected void initData(Bundle savedInstanceState) {
        // The ids are read before loadReportList because subclasses build their request from them.
        deptNo = (String) SPUtils.get(mActivity, "deptNo", "");
        schoolId = (String) SPUtils.get(mActivity, "schoolId", "");
        refectoryId = (String) SPUtils.get(mActivity, "refectoryId", "");

        loadReportList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_report:
                startActivityForResult(getReportIntent(), REQUEST_CODE_REPORT);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancel, leaves the list as it is.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_REPORT:
                    loadReportList();
                    break;
            }
        }
    }

    protected int getLayoutRes() {
        return R.layout.activity_report_list;
    }

    /**
     * 加载列表数据
     */
    protected abstract void loadReportList();

    protected abstract Intent getReportIntent();
}
