/*
 * Lets the user build a list of canteen employee records, each with name, ID card, food-contact
 * flag, health-certificate photo and expiry, entry, resignation and birth dates, gender, education
 * and note, and submit them as one dated bill. initData creates the adapter with one blank row or
 * the list restored from saved state, adds the bill-number and date header, and asks the server
 * for the bill number. The add button appends a blank row, and the import button replaces every
 * row with a server list. obtainPic records a row index before the media dialog opens, and
 * uploadPicSuccess writes the uploaded photo path into that row. report validates each row in
 * order, posts the rows as JSON and finishes with RESULT_OK on success.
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

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.adapter.EmpInfoListAdapter;
import com.soldeza.shianjianguan.base.ObtainMediaActivity;
import com.soldeza.shianjianguan.bean.EmpInfo;
import com.soldeza.shianjianguan.bean.ImportedEmpInfo;
import com.soldeza.shianjianguan.bean.ImportedEmpListResult;
import com.soldeza.shianjianguan.bean.ReportInitInfo;
import com.soldeza.shianjianguan.bean.Result;
import com.soldeza.shianjianguan.bean.SubmittedEmpInfo;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.MyConstace;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.DateUtils;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.google.gson.Gson;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class EmpInfoReportActivity extends ObtainMediaActivity {

    private ListView lvEmpInfo;
    private ProgressBar pbReport;
    private ImageView ivReport;
    private Button btnImportEmpList;
    private Button btnAddEmp;
    private EmpInfoListAdapter eilAdapter;
    /**
     * Row whose health-certificate photo is being obtained. obtainPic sets it before the dialog
     * and uploadPicSuccess reads it. It is saved in onSaveInstanceState, so an upload that
     * completes after recreation still targets the same row.
     */
    private int itemPosition;
    private TextView tvBillNo;
    private TextView tvReportDate;
    /**
     * Produces a four-digit year, two-digit month and two-digit day joined by hyphens, used for
     * the default report date.
     */
    private SimpleDateFormat dateFormat;
    /**
     * Read from SPUtils in initData and sent with the initial-info, import and report requests.
     */
    private String refectoryId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        lvEmpInfo = (ListView) findViewById(R.id.lv_empInfo);
        pbReport = (ProgressBar) findViewById(R.id.pb_report);
        ivReport = (ImageView) findViewById(R.id.iv_report);
        btnImportEmpList = (Button) findViewById(R.id.btn_importEmpList);
        btnAddEmp = (Button) findViewById(R.id.btn_addEmp);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("食堂从业人员上报");

        ivReport.setVisibility(View.VISIBLE);
        ivReport.setOnClickListener(this);
        btnImportEmpList.setOnClickListener(this);
        btnAddEmp.setOnClickListener(this);

        // The adapter starts empty; the branch below decides whether it gets one blank row or the
        // saved rows.
        eilAdapter = new EmpInfoListAdapter(mActivity, new ArrayList<EmpInfo>());

        if (savedInstanceState == null) {
            // A fresh screen gets one blank row with touchFood and gender preset to "1". With
            // touchFood "1", report will demand a photo and expiry date for this row unless the
            // user changes it.
            eilAdapter.addItem(newEmp("", "", "", "1", "", "",
                    "", "", "1", "", "", ""));
        } else {
            // Restores the list written by onSaveInstanceState, so rows typed before recreation
            // are not lost.
            ArrayList<EmpInfo> empInfoList = (ArrayList<EmpInfo>) savedInstanceState.getSerializable("empInfoList");
            eilAdapter.replaceData(empInfoList);
            // Falls back to -1 when no index was saved.
            itemPosition = savedInstanceState.getInt("itemPosition", -1);
        }

        View headerView = getLayoutInflater().inflate(R.layout.list_header_emp_info, null);
        tvBillNo = (TextView) headerView.findViewById(R.id.tv_billNo);
        tvReportDate = (TextView) headerView.findViewById(R.id.tv_reportDate);
        // The report date defaults to the day the screen opens.
        tvReportDate.setText(dateFormat.format(new Date()));
        lvEmpInfo.addHeaderView(headerView);
        // Set after the header, which older Android versions reject once an adapter is set.
        lvEmpInfo.setAdapter(eilAdapter);

        // Empty string when no refectory has been stored.
        refectoryId = (String) SPUtils.get(mActivity, "refectoryId", "");

        loadInitialInfo();
    }

    /**
     * Posts the refectory id and puts the returned bill number into the header. Until this
     * succeeds, the bill number stays empty and report refuses to submit.
     */
    private void loadInitialInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("refectoryId", refectoryId);
        RemoteDataUtils.post(mActivity, HttpUrl.EMP_INFO_REPORT_INITIAL_INFO,
                params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(TAG, "初始化信息：response = ", response);

                ReportInitInfo reportInitInfo = new Gson().fromJson(response, ReportInitInfo.class);
                tvBillNo.setText(reportInitInfo.getFbillNo());
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast succeeds only if the adapter's list really is an ArrayList.
        outState.putSerializable("empInfoList", (ArrayList<EmpInfo>) eilAdapter.getData());
        outState.putInt("itemPosition", itemPosition);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_report:
                report();
                break;
            case R.id.btn_importEmpList:
                importEmpList();
                break;
            case R.id.btn_addEmp:
                // Uses the same defaults as the first row, so every new row starts with touchFood
                // and gender set to "1".
                eilAdapter.addItem(newEmp("", "", "", "1", "", "",
                        "", "", "1", "", "", ""));
                break;
        }
    }

    /**
     * Checks the bill number, then the date, then each row field by field. The first missing value
     * shows a toast with the 1-based row number and returns without sending anything. For example,
     * an empty name at adapter index 2 reports item 3.
     */
    private void report() {
        String billNo = tvBillNo.getText().toString();
        // Empty until loadInitialInfo has filled it from the server.
        if ("".equals(billNo)) {
            showShortToast("请获取单据号！");
            return;
        }

        String reportDate = tvReportDate.getText().toString();
        if ("".equals(reportDate)) {
            showShortToast("请选择上报日期！");
            return;
        }

        List<SubmittedEmpInfo> dtls = new ArrayList<>();
        // Indexes the adapter directly rather than ListView positions, so the header view does not
        // shift row numbers.
        for (int i = 0; i < eilAdapter.getCount(); i++) {
            SubmittedEmpInfo empInfo = new SubmittedEmpInfo();

            EmpInfo item = eilAdapter.getItem(i);
            if (TextUtils.isEmpty(item.getEmpName())) {
                showShortToast("请填写第" + (i + 1) + "项员工名称！");
                return;
            }
            empInfo.setFempName(item.getEmpName());

            if (TextUtils.isEmpty(item.getIDCard())) {
                showShortToast("请填写第" + (i + 1) + "项身份证号！");
                return;
            }
            empInfo.setFidCardNo(item.getIDCard());

            if (TextUtils.isEmpty(item.getTouchFood())) {
                showShortToast("请选择第" + (i + 1) + "项是否接触入口食品！");
                return;
            }
            empInfo.setFtouchFood(item.getTouchFood());
            // A photo and expiry date are required only when touchFood is "1". Otherwise those two
            // fields stay unset in the submitted record.
            if ("1".equals(item.getTouchFood())) {
                if (TextUtils.isEmpty(item.getJkzPhoto())) {
                    showShortToast("请上传第" + (i + 1) + "项健康证照片！");
                    return;
                }
                empInfo.setFhealthCardImgPath(item.getJkzPhoto());

                if (TextUtils.isEmpty(item.getJkzExpireDate())) {
                    showShortToast("请选择第" + (i + 1) + "项健康证到期日期！");
                    return;
                }
                empInfo.setFhealthDate(item.getJkzExpireDate());
            }

            if (TextUtils.isEmpty(item.getEntryDate())) {
                showShortToast("请选择第" + (i + 1) + "项入职日期！");
                return;
            }
            empInfo.setFentryDate(item.getEntryDate());

            // The resignation date is optional and copied even when empty.
            empInfo.setFoffDate(item.getResignDate());

            if (TextUtils.isEmpty(item.getGender())) {
                showShortToast("请选择第" + (i + 1) + "项性别！");
                return;
            }
            empInfo.setFsex(item.getGender());

            if (TextUtils.isEmpty(item.getBirthday())) {
                showShortToast("请选择第" + (i + 1) + "项出生年月！");
                return;
            }
            empInfo.setFbrithDay(item.getBirthday());

            // Education and note are optional and copied without checks.
            empInfo.setFeducation(item.getEducation());

            empInfo.setFdescri(item.getNote());

            dtls.add(empInfo);
        }

        // All validated rows go to the server as one JSON array string in the "dtl" parameter.
        String dtl = new Gson().toJson(dtls);
        Log.i(TAG, "dtl = " + dtl);

        Log.i(TAG, "frefectoryId = " + refectoryId + ", fbillNo = " + billNo + ", fdate = " + reportDate);
        Map<String, String> params = new HashMap<>();
        // The session id comes from SPUtils and is an empty string if none is stored.
        params.put("sessionId", (String) SPUtils.get(mActivity, "sessionId", ""));
        params.put("frefectoryId", refectoryId);
        params.put("fbillNo", billNo);
        params.put("fdate", reportDate);
        params.put("dtl", dtl);
        RemoteDataUtils.post(mActivity, HttpUrl.EMP_INFO_REPORT,
                params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(TAG, "从业人员上报：response = ", response);

                Result result = new Gson().fromJson(response, Result.class);
                // Success is signalled by the string "true". The activity then hands RESULT_OK to
                // whoever started it and closes.
                if ("true".equals(result.getSuccess())) {
                    showShortToast("上报成功！");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Log.e(TAG, "从业人员上报失败！");
                    // Shows the server's failure text when present, otherwise a generic failure
                    // message.
                    showShortToast(TextUtils.isEmpty(result.getFailure()) ? "上报失败！" : result.getFailure());
                }
            }
        });
    }

    /**
     * Fetches the refectory's employee list and replaces every row in the adapter, discarding
     * anything typed. An empty or missing list only shows a toast and leaves the current rows
     * untouched.
     */
    private void importEmpList() {
        Map<String, String> params = new HashMap<>();
        params.put("refectoryId", refectoryId);
        RemoteDataUtils.post(mActivity, HttpUrl.MORNING_CHECK_REPORT_IMPORT_EMP_LIST,
                params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(TAG, "导入人员名单：response = ", response);

                ImportedEmpListResult result = new Gson().fromJson(response, ImportedEmpListResult.class);
                List<ImportedEmpInfo> importedEmpList = result.getItems();
                if (importedEmpList == null || importedEmpList.isEmpty()) {
                    showShortToast("暂无人员名单！");
                    return;
                }
                List<EmpInfo> empInfoList = new ArrayList<>();
                for (ImportedEmpInfo item : importedEmpList) {
                    // Date fields pass through DateUtils.cutDate before they are stored in the
                    // row.
                    empInfoList.add(newEmp(
                            item.getFempName(), item.getFidcardNo(), item.getFhealthCardNo(), item.getFtouchFood(), item.getFimage(), DateUtils.cutDate(item.getFhealthCardDate()),
                            DateUtils.cutDate(item.getFentryDate()), DateUtils.cutDate(item.getFoffDate()), item.getFsex(), DateUtils.cutDate(item.getFbirthDay()),
                            item.getFeducation(), item.getFdescri()));
                }
                // Replacing the data also drops any row index held in itemPosition from meaning
                // the old row.
                eilAdapter.replaceData(empInfoList);
            }
        });
    }

    /**
     * Copies its twelve arguments into a new EmpInfo by position. Callers must keep the order,
     * with touchFood fourth and gender ninth.
     */
    private EmpInfo newEmp(String empName, String IDCard, String jkzNo, String touchFood, String jkzPhoto, String jkzExpireDate,
                           String entryDate, String resignDate, String gender, String birthday, String education, String note) {
        EmpInfo empInfo = new EmpInfo();
        empInfo.setEmpName(empName);
        empInfo.setIDCard(IDCard);
        empInfo.setJkzNo(jkzNo);
        empInfo.setTouchFood(touchFood);
        empInfo.setJkzPhoto(jkzPhoto);
        empInfo.setJkzExpireDate(jkzExpireDate);
        empInfo.setEntryDate(entryDate);
        empInfo.setResignDate(resignDate);
        empInfo.setGender(gender);
        empInfo.setBirthday(birthday);
        empInfo.setEducation(education);
        empInfo.setNote(note);

        return empInfo;
    }

    /**
     * The index must be stored before the dialog opens, because uploadPicSuccess receives only the
     * file and its server path.
     */
    public void obtainPic(int itemPosition) {
        this.itemPosition = itemPosition;
        showObtainMediaWayDialog(MyConstace.IMAGE);
    }

    @Override
    protected void uploadPicSuccess(File picFile, String webPicPath) {
        // Writes the server path into the row chosen in obtainPic and redraws the list, so report
        // sees the photo as present.
        eilAdapter.getItem(itemPosition).setJkzPhoto(webPicPath);
        eilAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_emp_info_report;
    }
}
