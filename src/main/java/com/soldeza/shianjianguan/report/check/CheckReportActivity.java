/*
 * Runs the report form for either a term-begins check or a patrol check, chosen by the "checkType"
 * intent extra, which also picks the title, both server URLs and the item id key. initData builds
 * a ListView with a header holding the bill number, check unit, check time and inspected unit. Its
 * footer holds the result, inspector, adjust choice, images and videos. loadInitialInfo then
 * fetches the bill number, inspected unit name and check items into dailyCheckList, which
 * CheckReportAdapter shares and edits. report validates the fields, packs them with the items as
 * JSON and posts them; success returns RESULT_OK.
 */
package com.soldeza.shianjianguan.report.check;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.activity.ReportCatalogActivity;
import com.soldeza.shianjianguan.base.BaseReportActivity;
import com.soldeza.shianjianguan.bean.CheckItem_show;
import com.soldeza.shianjianguan.bean.Result;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.report.check.bean.CheckItem;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.soldeza.shianjianguan.util.TimePickerViewFactory;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description：开学、巡查检查上报
 */
public class CheckReportActivity extends BaseReportActivity {

    private ImageView ivReport;
    private ListView lv;
    private ProgressBar pbReport;
    /**
     * Only CHECK_TYPE_TERM_BEGINS_CHECK selects the term-begins branch; any other value, including
     * the default 0 when the extra is absent, is treated as a patrol check.
     */
    private int checkType;
    private TextView tvBillNo;
    private EditText etCheckUnit;
    private TextView tvCheckTime;
    private TextView tvCheckedUnit;
    private EditText etCheckResult;
    private EditText etInspector;
    private RadioGroup rgIsAdjust;
    private RadioButton rbYes;
    private RadioButton rbNo;
    private LinearLayout llAdjustContent;
    private EditText etAdjustContent;
    private View vAdjustContent;

    /**
     * Set in initData and sent as frefectoryId by report; loadInitialInfo reads its own local copy
     * instead.
     */
    private String refectoryId;
    private CheckReportAdapter adapter;
    private TimePickerView pvTime;
    /**
     * The same list object is passed to CheckReportAdapter, so the results and remarks picked in
     * the rows land here with no copying, and report reads them from here.
     */
    private ArrayList<CheckItem_show> dailyCheckList = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ivReport = (ImageView) findViewById(R.id.iv_report);
        lv = (ListView) findViewById(R.id.lv);
        pbReport = (ProgressBar) findViewById(R.id.pb_report);

        // 选择时间的弹框
        pvTime = TimePickerViewFactory.createTimePicker(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                ((TextView) v).setText(timeFormat.format(date));
            }
        });
    }

    /**
     * @see android.view.View.OnClickListener
     */
    @Override
    public void onClick(View v) {
        // The add-image and add-video buttons also send their clicks here but have no case below,
        // so only super.onClick acts on them.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_report:// 上报
                report();
                break;
            case R.id.tv_checkTime:// 检查时间
                pvTime.show(v);
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_check_report;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        checkType = getIntent().getIntExtra("checkType", 0);
        setTitle(checkType == ReportCatalogActivity.CHECK_TYPE_TERM_BEGINS_CHECK ? "开学检查上报" : "巡查上报");
        ivReport.setVisibility(View.VISIBLE);
        ivReport.setOnClickListener(this);

        // The adapter is built on the still empty list; resolveCheckItem fills that list later and
        // calls notifyDataSetChanged.
        adapter = new CheckReportAdapter(mActivity, dailyCheckList);

        // 给lv 添加header 和 footer
        View header = getLayoutInflater().inflate(R.layout.report_list_header_check, null);
        tvBillNo = (TextView) header.findViewById(R.id.tv_billNo);
        etCheckUnit = (EditText) header.findViewById(R.id.et_checkUnit);
        tvCheckTime = (TextView) header.findViewById(R.id.tv_checkTime);
        tvCheckedUnit = (TextView) header.findViewById(R.id.tv_checkedUnit);
        tvCheckTime.setOnClickListener(this);
        // The header takes ListView position 0, but the adapter's getView still receives positions
        // counted from its first item, so its row tags match dailyCheckList.
        lv.addHeaderView(header);

        View footer = getLayoutInflater().inflate(R.layout.report_list_footer_check, null);
        etCheckResult = (EditText) footer.findViewById(R.id.et_checkResult);
        etInspector = (EditText) footer.findViewById(R.id.et_inspector);
        rgIsAdjust = (RadioGroup) footer.findViewById(R.id.rg_isAdjust);
        rbYes = (RadioButton) footer.findViewById(R.id.rb_yes);
        rbNo = (RadioButton) footer.findViewById(R.id.rb_no);
        llAdjustContent = (LinearLayout) footer.findViewById(R.id.ll_adjustContent);
        etAdjustContent = (EditText) footer.findViewById(R.id.et_adjustContent);
        vAdjustContent = footer.findViewById(R.id.v_adjustContent);
        // These image and video views are inherited fields, bound here because they live in the
        // footer and not in the activity layout.
        llImages = (LinearLayout) footer.findViewById(R.id.ll_images);
        ivAddImage = (ImageView) footer.findViewById(R.id.iv_addImage);
        llVideos = (LinearLayout) footer.findViewById(R.id.ll_videos);
        ivAddVideo = (ImageView) footer.findViewById(R.id.iv_addVideo);

        // Only the yes choice shows the adjust content field and its divider; report likewise asks
        // for adjust content only in that case.
        rgIsAdjust.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.rb_yes:// 需要
                        vAdjustContent.setVisibility(View.VISIBLE);
                        llAdjustContent.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_no:// 不需要
                        vAdjustContent.setVisibility(View.GONE);
                        llAdjustContent.setVisibility(View.GONE);
                        break;
                }
            }
        });

        ivAddImage.setOnClickListener(this);
        ivAddVideo.setOnClickListener(this);

        // Checked after the listener is set, so the listener runs and hides the adjust content at
        // start, and report finds a checked button.
        rbNo.setChecked(true);

        lv.addFooterView(footer);
        // Set after the header and footer, which older Android versions reject once an adapter is set.
        lv.setAdapter(adapter);

        // 初始化固定数据
        refectoryId = (String) SPUtils.get(mActivity, "refectoryId", "");
        // Fills the bill number that report checks first; if this request fails, no bill number is
        // set from the server.
        loadInitialInfo();
    }

    /*
     * 初始化固定数据，单据号、被检查单位
     */
    private void loadInitialInfo() {
        // A local that shadows the field, read again from the same stored key.
        String refectoryId = (String) SPUtils.get(mActivity, "refectoryId", "");
        String deptNo = (String) SPUtils.get(mActivity, "deptNo", "");
        String schoolId = (String) SPUtils.get(mActivity, "schoolId", "");

        Map<String, String> params = new HashMap<>();
        params.put("refectoryId", refectoryId);
        params.put("deptNo", deptNo);
        params.put("schoolId", schoolId);

        // The term-begins check and the patrol check use different init URLs but send the same
        // parameters.
        String url = checkType == ReportCatalogActivity.CHECK_TYPE_TERM_BEGINS_CHECK
                ? HttpUrl.TERM_BEGINS_CHECK_REPORT_INITIAL_INFO : HttpUrl.CHECK_REPORT_INITIAL_INFO;
        RemoteDataUtils.post(mActivity, url,
                params, pbd, 0,
                new StringCallbackImp(mActivity, pbd) {
                    @Override
                    protected void afterFilter(String response, int id) {
                        LogUtil.i(TAG, "初始化信息：response = ", response);
                        try {
                            JSONObject initInfo = new JSONObject(response);
                            // getString throws JSONException on a missing key, which skips every
                            // later step of this try, including the check items.
                            tvBillNo.setText(initInfo.getString("fbillNo"));
                            tvCheckedUnit.setText(initInfo.getString("frefectoryName"));

                            JSONArray checkItem = initInfo.getJSONArray("checkItem");
                            // Only the first element of checkItem is used; it is an object whose
                            // keys are category names, each mapped to an array of items.
                            if (checkItem.length() > 0) {
                                resolveCheckItem(checkItem.getJSONObject(0));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /*
     * 初始化展示检查事项数据
     */
    private void resolveCheckItem(JSONObject checkItemGroups) {
        try {
            Iterator<String> iterator = checkItemGroups.keys();
            while (iterator.hasNext()) {
                // 类别名作为key，值为JSONArray
                String key = iterator.next();
                JSONArray jsonArray = checkItemGroups.getJSONArray(key);// 某一个类别的检查项
                // Items from every category are flattened into one list; the category key itself
                // is not kept.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject itemJson = jsonArray.getJSONObject(i);
                    // The id key differs by check type: school_matters_id for the term-begins
                    // check, patrol_matters_id otherwise.
                    CheckItem_show checkItem = new CheckItem_show(itemJson.getInt(
                            checkType == ReportCatalogActivity.CHECK_TYPE_TERM_BEGINS_CHECK ?
                            "school_matters_id":"patrol_matters_id"),
                            itemJson.getString("project_name"),
                            itemJson.getInt("project_id"),
                            itemJson.getString("matters_content"),
                            itemJson.getString("matters_code"),
                            "1","",
                            itemJson.getString("area_name"));
                    dailyCheckList.add(checkItem);
                }
            }
        } catch (JSONException e) {
            // One malformed item stops the parsing there; items added before it are still sorted
            // and shown below.
            e.printStackTrace();
        }

        // Sorting uses CheckItem_show's own ordering, so the JSON key order does not decide the
        // row order; the adapter holds this same list, so notifying it is enough to redraw.
        Collections.sort(dailyCheckList);
        adapter.notifyDataSetChanged();
    }

    /*
     * 获得所有输入信息并校验
     * 1.单据号
     * 2.检查单位
     * 3.检查时间
     * 4.检查结果
     * 5.检查人员
     * 6.是否需要整改
     * 7.整改内容（需要的时候）
     */
    private void report() {
        // Fields are checked in form order, and the first empty one shows its toast and ends the
        // call. For example, a filled bill number with an empty check unit stops at the check-unit
        // toast, and no request is sent.
        String billNo = tvBillNo.getText().toString();
        if ("".equals(billNo)) {
            showShortToast("请获取单据号！");
            return;
        }

        String checkUnit = etCheckUnit.getText().toString();
        if ("".equals(checkUnit)) {
            showShortToast("请填写检查单位！");
            return;
        }

        String checkTime = tvCheckTime.getText().toString();
        if ("".equals(checkTime)) {
            showShortToast("请选择检查时间！");
            return;
        }

        // The inspected unit comes from the server and is sent without any check, even when empty.
        String checkedUnit = tvCheckedUnit.getText().toString();

        String checkResult = etCheckResult.getText().toString();
        if ("".equals(checkResult)) {
            showShortToast("请填写检查结果！");
            return;
        }

        String inspector = etInspector.getText().toString();
        if ("".equals(inspector)) {
            showShortToast("请填写检查人员！");
            return;
        }

        // isAdjust stays empty only if neither button is checked, which initData prevents by
        // checking rbNo; yes gives "1" and no gives "0".
        String isAdjust = "";
        String adjustContent = "";
        switch (rgIsAdjust.getCheckedRadioButtonId()) {
            case R.id.rb_yes:
                isAdjust = "1";
                adjustContent = etAdjustContent.getText().toString();
                if ("".equals(adjustContent)) {
                    showShortToast("请填写整改内容！");
                    return;
                }
                break;
            case R.id.rb_no:
                isAdjust = "0";
                break;
        }

        // getImagesJson and getVideosJson are inherited; their strings are sent as fimagesUrl and
        // fvideosUrl.
        String imagesJson = getImagesJson();
        Log.i(TAG, "图片：" + imagesJson);
        String videosJson = getVideosJson();
        Log.i(TAG, "视频：" + videosJson);

        List<CheckItem> items = new ArrayList<>();// 轮询每列表项的值
        for (CheckItem_show item_show : dailyCheckList) {
            CheckItem item = new CheckItem();
            item.setCheckProject(item_show.getCheckItem());
            item.setCheckArea(item_show.getCheckArea());
            item.setCheckCode(item_show.getContentNo());
            item.setCheckMatter(item_show.getCheckContent());
            // checkSuggest carries the result code the adapter stored for the row: "1" qualified,
            // "0" unqualified, "2" not applicable.
            item.setCheckSuggest(item_show.getCheckResult());
            item.setCheckRemark(item_show.getRemark());
            items.add(item);
        }
        Gson gson = new Gson();
        // One JSON array with an object per check item, in the sorted row order, sent as gridJson.
        String gridJson = gson.toJson(items);

        String deptNo = (String) SPUtils.get(mActivity, "deptNo", "");
        String schoolId = (String) SPUtils.get(mActivity, "schoolId", "");

        Map<String, String> params = new HashMap<>();
        // The session id is read from storage at send time.
        params.put("sessionId", (String) SPUtils.get(mActivity, "sessionId", ""));
        params.put("fdeptNo", deptNo);
        params.put("fschoolId", schoolId);
        params.put("frefectoryId", refectoryId);
        params.put("fbillNo", billNo);
        params.put("fcheckUnit", checkUnit);
        params.put("fcheckTime", checkTime);
        params.put("frefectoryName", checkedUnit);
        params.put("fcheckResult", checkResult);
        params.put("fcheckPerson", inspector);
        params.put("fneedConrrection", isAdjust);
        // The adjust content is sent only when an adjustment is needed; for "0" the key is absent.
        if ("1".equals(isAdjust)) params.put("fcorectContent", adjustContent);
        params.put("fimagesUrl", imagesJson);
        params.put("fvideosUrl", videosJson);
        params.put("gridJson", gridJson);

        // 日志中不输出会话标识
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove("sessionId");
        LogUtil.i(TAG, "params = ", logParams.toString());

        // Submission uses the URL matching checkType, the same way loadInitialInfo chose its URL.
        String url = checkType == ReportCatalogActivity.CHECK_TYPE_TERM_BEGINS_CHECK
                ? HttpUrl.TERM_BEGINS_CHECK_REPORT : HttpUrl.CHECK_REPORT;
        RemoteDataUtils.post(mActivity, url,
                params, pbd, 0,
                new StringCallbackImp(mActivity, pbd) {
                    @Override
                    protected void afterFilter(String response, int id) {
                        LogUtil.i(TAG, "response = ", response);

                        // Success is the string "true" in the reply; any other value shows the
                        // server's failure text, or a generic failure toast when that text is
                        // empty.
                        Result result = new Gson().fromJson(response, Result.class);
                        if ("true".equals(result.getSuccess())) {
                            showShortToast("上报成功！");
                            // RESULT_OK tells the calling screen that the report was accepted.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showShortToast(!TextUtils.isEmpty(result.getFailure())?
                                    result.getFailure() : "上报失败！");
                        }
                    }
                });
    }

}
