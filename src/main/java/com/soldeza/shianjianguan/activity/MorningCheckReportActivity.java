/*
 * Builds and submits a morning health-check report for the refectory whose id is stored in
 * preferences. On start it asks the server for a bill number to show in the list header, and it
 * seeds the list with one blank row. The user can add blank rows, fill names from an imported
 * staff list, and pick the report date with a date picker. Submitting requires a bill number, a
 * date, and a name and temperature value on every row, then posts the rows as JSON and finishes
 * with RESULT_OK on success. All rows live in morningCheckList, which the adapter shows and which
 * import and add-record change in place before notifying the adapter.
 */
package com.soldeza.shianjianguan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.adapter.MorningCheckListAdapter;
import com.soldeza.shianjianguan.base.NetActivity;
import com.soldeza.shianjianguan.bean.ImportedEmpInfo;
import com.soldeza.shianjianguan.bean.ImportedEmpListResult;
import com.soldeza.shianjianguan.bean.MorningCheckItem;
import com.soldeza.shianjianguan.bean.ReportInitInfo;
import com.soldeza.shianjianguan.bean.Result;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.soldeza.shianjianguan.util.TimePickerViewFactory;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MorningCheckReportActivity extends NetActivity {
    private Button btnImportEmpList;
    private Button btnAddRecord;
    private ListView lvMorningCheck;
    private TextView tvBillNo;
    private TextView tvReportDate;
    /**
     * Single backing list shared by reference with the adapter. Rows are added or edited in place,
     * so every change must be followed by notifyDataSetChanged to show up.
     */
    private ArrayList<MorningCheckItem> morningCheckList = new ArrayList<>();
    private MorningCheckListAdapter mclAdapter;
    private ImageView ivReport;
    private ProgressBar pbReport;

    /**
     * Read once in initData and sent unchanged with every request on this screen. It is "" when
     * preferences hold no value.
     */
    private String refectoryId;
    private SimpleDateFormat dateFormat;
    private TimePickerView pvDate;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_morning_check_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ivReport = (ImageView) findViewById(R.id.iv_report);
        lvMorningCheck = (ListView) findViewById(R.id.lv_morningCheck);
        pbReport = (ProgressBar) findViewById(R.id.pb_report);
        btnImportEmpList = (Button) findViewById(R.id.btn_importEmpList);
        btnAddRecord = (Button) findViewById(R.id.btn_addRecord);

        // One formatter serves the picker callback and the default date, so the submitted fdate
        // always has the yyyy-MM-dd shape.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // 生成时间选择控件
        pvDate = TimePickerViewFactory.createDatePicker(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker hands back the view that was passed to show(). Only tvReportDate is
                // ever passed, so the cast to TextView holds.
                String timeStr = dateFormat.format(date);
                ((TextView) v).setText(timeStr);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("晨检上报");
        ivReport.setVisibility(View.VISIBLE);
        ivReport.setOnClickListener(this);
        btnImportEmpList.setOnClickListener(this);
        btnAddRecord.setOnClickListener(this);

        mclAdapter = new MorningCheckListAdapter(mActivity, morningCheckList);
        // The header carries the bill number and the date and scrolls with the rows. Because it is
        // a header, it takes position 0 in the ListView.
        View view = getLayoutInflater().inflate(R.layout.list_header_morning_check, null);
        tvBillNo = (TextView) view.findViewById(R.id.tv_billNo);
        tvReportDate = (TextView) view.findViewById(R.id.tv_reportDate);
        // Defaults to today, so a report can be sent without opening the picker.
        tvReportDate.setText(dateFormat.format(new Date()));
        tvReportDate.setOnClickListener(this);
        // Older Android versions reject addHeaderView once an adapter is set.
        lvMorningCheck.addHeaderView(view);
        lvMorningCheck.setAdapter(mclAdapter);

        // Must be read before loadInitialInfo below, because that request sends refectoryId as a
        // parameter.
        refectoryId = (String) SPUtils.get(mActivity, "refectoryId", "");

        // 加载初始化信息，单据编号
        loadInitialInfo();
        // 新增一条晨检记录
        addRecordAndRefresh("");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_report: // 上报
                report();
                break;

            case R.id.btn_importEmpList: // 导入人员名单
                importEmpList();
                break;

            case R.id.tv_reportDate:
                // Passing the clicked view lets the selection callback write the chosen date back
                // into tvReportDate.
                pvDate.show(v);
                break;

            case R.id.btn_addRecord: // 新增一条人员记录
                addRecordAndRefresh(""); // 手动添加对于的personName=""
                break;
        }
    }

    /**
     * 上报
     */
    private void report() {
        // The bill number comes only from the loadInitialInfo response. It stays empty until that
        // response arrives, and this check blocks submitting until then.
        String billNo = tvBillNo.getText().toString();
        if ("".equals(billNo)) {
            showShortToast("请获取单据号！");
            return;
        }

        String reportDate = tvReportDate.getText().toString();
        if ("".equals(reportDate)) {
            showShortToast("请选择上报日期！");
            return;
        }

        // 检查数据是否填写完整
        MorningCheckItem mcItem;
        // Stops at the first incomplete row and reports its 1-based position. For example, a
        // missing name at index 2 shows "列表项3".
        for (int i = 0; i < morningCheckList.size(); i++) {
            mcItem = morningCheckList.get(i);

            if (TextUtils.isEmpty(mcItem.getFpersName())) {
                showShortToast("列表项" + (i + 1) + "员工名称未填写！");
                return;

            } else if (TextUtils.isEmpty(mcItem.getFattendance())) {
                showShortToast("列表项" + (i + 1) + "体温未填写！");
                return;
            }
        }

        // Every row is serialized, including untouched blank rows, so a row counts as complete
        // only once its name and temperature are filled.
        String dtl = new Gson().toJson(morningCheckList);
        LogUtil.i(TAG, "晨检上报：dtl = ", dtl);
        Map<String, String> params = new HashMap<>();
        params.put("frefectoryId", refectoryId);
        params.put("fbillNo", billNo);
        params.put("fdate", reportDate);
        params.put("dtl", dtl);
        RemoteDataUtils.post(mActivity, HttpUrl.MORNING_CHECK_REPORT, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String data, int id) {
                LogUtil.i(TAG, "晨检上报：response = ", data);
                Result result = new Gson().fromJson(data, Result.class);
                // Success is a string comparison, so a missing or non-"true" value takes the
                // failure branch.
                if ("true".equals(result.getSuccess())) {
                    showShortToast("上报成功！");
                    setResult(RESULT_OK);
                    finish();

                } else {
                    Log.e(TAG, "晨检上报失败！");
                    // Shows the server's failure text when there is one, otherwise a generic
                    // message.
                    showShortToast(!TextUtils.isEmpty(result.getFailure()) ? result.getFailure() : "上报失败！");
                }
            }
        });
    }

    private void importEmpList() {
        Map<String, String> params = new HashMap<>();
        params.put("refectoryId", refectoryId);

        RemoteDataUtils.post(mActivity, HttpUrl.MORNING_CHECK_REPORT_IMPORT_EMP_LIST, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String data, int id) {
                LogUtil.i(TAG, "导入人员名单：response = ", data);
                ImportedEmpListResult response = new Gson().fromJson(data, ImportedEmpListResult.class);
                ArrayList<ImportedEmpInfo> importedEmpList = response.getItems();

                if (importedEmpList != null && importedEmpList.size() > 0) {
                    ImportedEmpInfo emp;
                    for (int i = 0; i < importedEmpList.size(); i++) {
                        emp = importedEmpList.get(i);
                        // Imported names overwrite existing rows by position, and extra names
                        // append new rows. For example, 2 rows and 3 names renames both rows and
                        // adds a third. Existing rows beyond the imported count, and all other
                        // fields of renamed rows, keep their values.
                        if (i < morningCheckList.size()) {
                            morningCheckList.get(i).setFpersName(emp.getFempName());
                        } else {
                            addRecord(emp.getFempName());
                        }
                    }

                    // A single notify after the loop covers both renamed and appended rows, since
                    // addRecord does not notify.
                    mclAdapter.notifyDataSetChanged();
                } else {
                    showShortToast("暂无人员名单！");
                }
            }
        });
    }

    /**
     * 新增一条晨检记录
     */
    private void addRecordAndRefresh(String personName) {
        // Split from addRecord so that bulk callers like the import loop can add many rows and
        // notify only once.
        addRecord(personName);
        mclAdapter.notifyDataSetChanged();
    }

    private void addRecord(String personName) {
        // A new row gets the given name, four fields set to "0" and a last field left empty.
        MorningCheckItem mcItem = new MorningCheckItem(personName, "0", "0", "0", "0", "");
        morningCheckList.add(mcItem);
    }

    private void loadInitialInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("refectoryId", refectoryId);
        // Runs asynchronously alongside user input. Until it succeeds, the bill number stays blank
        // and report() refuses to submit.
        RemoteDataUtils.post(mActivity, HttpUrl.MORNING_CHECK_REPORT_INITIAL_INFO, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String data, int id) {
                LogUtil.i(TAG, "初始化信息：response = ", data);
                ReportInitInfo initInfo = new Gson().fromJson(data, ReportInitInfo.class);
                tvBillNo.setText(initInfo.getFbillNo());
            }
        });
    }
}
