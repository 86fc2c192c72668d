/*
 * Lets the user pick one check bill from a server list and hands its bill number back to the
 * calling screen. initData reads the department, school and refectory ids saved locally. loadData
 * then posts them to the bill-list URL. The JSON array reply is parsed into CheckBill objects and
 * shown through CheckBillListAdapter. Tapping a row sets RESULT_OK with that row's fbillNo under
 * the extra key "checkBillNo" and closes the screen.
 */
package com.soldeza.shianjianguan.report.adjust;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.NetActivity;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.report.adjust.bean.CheckBill;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 检查单列表
 */
public class CheckBillListActivity extends NetActivity {

    private ListView lv;
    private ProgressBar pb;
    private String deptNo;
    private String schoolId;
    private String refectoryId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        lv = (ListView) findViewById(R.id.lv);
        pb = (ProgressBar) findViewById(R.id.pb);

        // The list has no header views, so the click position indexes straight into the adapter's
        // bill list.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckBill item = (CheckBill) parent.getAdapter().getItem(position);
                Intent data = new Intent().putExtra("checkBillNo", item.getFbillNo());
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_report_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("检查单列表");

        // 取出本地存储的组织信息
        deptNo = (String) SPUtils.get(mActivity, "deptNo", "");
        schoolId = (String) SPUtils.get(mActivity, "schoolId", "");
        refectoryId = (String) SPUtils.get(mActivity, "refectoryId", "");

        // loadData sends the three ids above, so it must run after they are read; a key with no
        // stored value is sent as the empty default.
        loadData();
    }

    /*
     * 加载检查单列表
     */
    protected void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("query_deptNo", deptNo);
        params.put("query_schoolId", schoolId);
        params.put("query_refectoryId", refectoryId);
        // Sends the same "1" that CheckReportActivity puts under fneedConrrection when its report
        // says an adjustment is needed.
        params.put("fneedConrrection", "1");
        RemoteDataUtils.post(mActivity, HttpUrl.CHECK_BILL_LIST, params,
                pbd, 0,
                new StringCallbackImp(mActivity, pbd) {
                    @Override
                    protected void afterFilter(String response, int id) {
                        LogUtil.i(TAG, "检查单列表：response = ", response);
                        List<CheckBill> checkBillList = new Gson().fromJson(response,
                                new TypeToken<List<CheckBill>>() {}.getType());
                        // A null result and an empty array both end in the no-data toast and leave
                        // the list without an adapter, so there are no rows to click.
                        if (checkBillList == null || checkBillList.isEmpty()) {
                            showShortToast(getString(R.string.noData));
                        } else {
                            lv.setAdapter(new CheckBillListAdapter(checkBillList));
                        }
                    }
                });
    }

}
