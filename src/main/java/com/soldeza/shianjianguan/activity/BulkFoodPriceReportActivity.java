/*
 * Collects a bulk food price report and posts it to the server. initView binds the bill number and
 * time labels, six fixed price fields and ten rows that each pair a spinner with a price field.
 * initData fills every spinner from the foods array and then fetches the bill number and report
 * time. Tapping the report icon runs report, which reads all fields into params and posts them;
 * tapping an empty bill number or time label fetches the initial info again.
 */
package com.soldeza.shianjianguan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.NetActivity;
import com.soldeza.shianjianguan.bean.BfprInitInfo;
import com.soldeza.shianjianguan.bean.Result;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BulkFoodPriceReportActivity extends NetActivity {

    private TextView tvBillNo;
    private TextView tvReportTime;
    private EditText etRice, etOil, etSalt, etFlour, etPork, etMilk;

    /**
     * Number of selectable food rows. The spinner and price-field arrays and the parallel foodNos,
     * foodNames and foodPrices arrays all use this length and share the same row index.
     */
    private final int foodQty = 10;
    private Spinner[] sFoods = new Spinner[foodQty];
    private EditText[] etFoods = new EditText[foodQty];

    private String[] foodNos = new String[foodQty];
    private String[] foodNames = new String[foodQty];
    private String[] foodPrices = new String[foodQty];

    private ProgressBar pb;
    private ImageView ivReport;
    private boolean allowReport;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ivReport = (ImageView) findViewById(R.id.iv_report);
        tvBillNo = (TextView) findViewById(R.id.tv_billNo);
        tvReportTime = (TextView) findViewById(R.id.tv_reportTime);

        etRice = (EditText) findViewById(R.id.et_rice);
        etOil = (EditText) findViewById(R.id.et_oil);
        etSalt = (EditText) findViewById(R.id.et_salt);
        etFlour = (EditText) findViewById(R.id.et_flour);
        etPork = (EditText) findViewById(R.id.et_pork);
        etMilk = (EditText) findViewById(R.id.et_milk);

        // The two id arrays pair up by index, so row i is sFoods[i] with etFoods[i]; report relies
        // on this pairing when it reads the price for a selected food.
        int[] sFoodsRes = new int[]{
                R.id.s_food1, R.id.s_food2, R.id.s_food3, R.id.s_food4, R.id.s_food5,
                R.id.s_food6, R.id.s_food7, R.id.s_food8, R.id.s_food9, R.id.s_food10
        };
        int[] etFoodsRes = new int[]{
                R.id.et_food1, R.id.et_food2, R.id.et_food3, R.id.et_food4, R.id.et_food5,
                R.id.et_food6, R.id.et_food7, R.id.et_food8, R.id.et_food9, R.id.et_food10
        };
        for (int i = 0; i < foodQty; i++) {
            sFoods[i] = (Spinner) findViewById(sFoodsRes[i]);
            etFoods[i] = (EditText) findViewById(etFoodsRes[i]);
        }

        pb = (ProgressBar) findViewById(R.id.pb);
        ivReport.setVisibility(View.VISIBLE);
        ivReport.setOnClickListener(this);
        tvBillNo.setOnClickListener(this);
        tvReportTime.setOnClickListener(this);
        for (final Spinner sFood : sFoods) {
            sFood.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the no-food entry, which any number of rows may share.
                    if (position == 0) return;
                    // If another row already shows the same food, this row is reset to position 0,
                    // so each real food sits in at most one row; e.g. picking item 3 in row 5
                    // while row 2 holds item 3 resets row 5.
                    for (Spinner s : sFoods) {
                        if (s != parent && s.getSelectedItemPosition() == position) {
                            showShortToast("该食品已经选择，请重选！");
                            parent.setSelection(0);
                            break;
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("大宗食品价格上报");
        for (Spinner sFood : sFoods) {
            // Every spinner gets its own adapter built from the same array, so a position means
            // the same food in every row, which both the duplicate check and report depend on.
            fillDataToSpinner(R.array.foods, sFood);
        }
        obtainInitInfo();
    }

    /**
     * 获取初始化信息
     */
    private void obtainInitInfo() {
        // No params are sent; the response fills the bill number and time labels, which report
        // later reads back and onClick checks for emptiness.
        RemoteDataUtils.post(mActivity, HttpUrl.BULK_FOOD_PRICE_REPORT_INITIAL_INFO, null, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(TAG, "初始化消息：response = ", response);
                BfprInitInfo bfprInitInfo = new Gson().fromJson(response, BfprInitInfo.class);

                tvBillNo.setText(bfprInitInfo.getFbillNo());
                tvReportTime.setText(bfprInitInfo.getFdateStr());
            }
        });
    }

    /**
     * 填充数据至Spinner
     */
    private void fillDataToSpinner(int stringsId, Spinner spinner) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, stringsId, R.layout.spinner_item_bfpr);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_bfpr);
        spinner.setAdapter(adapter);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bulk_food_price_report;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_report:
                report();
                break;
            case R.id.tv_billNo:
            case R.id.tv_reportTime:
                // An empty label means the initial info has not arrived, so tapping either label
                // retries the fetch; a filled label does nothing.
                if ("".equals(((TextView) view).getText().toString())) obtainInitInfo();
                break;
        }
    }

    /**
     * 上报
     */
    private void report() {
        // Must be cleared before the getPrice calls below, because getPrice can only set it to
        // true and the check after the loop depends on that.
        allowReport = false;
        String billNo = tvBillNo.getText().toString();
        if ("".equals(billNo)) {//点击重试
            showShortToast("单据号初始化失败，请点击重试");
            return;
        }
        String reportTime = tvReportTime.getText().toString();
        String rice = getPrice(etRice);
        String oil = getPrice(etOil);
        String salt = getPrice(etSalt);
        String flour = getPrice(etFlour);
        String pork = getPrice(etPork);
        String milk = getPrice(etMilk);

        String[] foods = getResources().getStringArray(R.array.foods);

        // An unselected row gets an empty number, a placeholder name and price "0", and its price
        // field is never read, so it cannot enable reporting. A selected row sends its position
        // minus one as the number, so position 1 becomes "0", and the array entry at that position
        // as the name.
        int index = 0;
        for (Spinner spinner : sFoods) {
            int pos = spinner.getSelectedItemPosition();
            if (pos == 0) {
                foodNos[index] = "";
                foodNames[index] = "无食品名称";
                foodPrices[index] = "0";
            } else {
                foodNos[index] = String.valueOf(pos - 1);
                foodNames[index] = foods[pos];
                foodPrices[index] = getPrice(etFoods[index]);
            }
            index++;
        }

        if (!allowReport) {//未填写任何有效价格时，不能上报
            showShortToast("请至少填写一项有效数据！");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("fbillNo", billNo);
        params.put("fdateStr", reportTime);
        // Rows use 1-based keys; e.g. row index 0 yields ffoodname1 (the number), ffoodname1_1
        // (the name) and ffoodprice1.
        for (int i = 0; i < foodQty; i++) {
            params.put("ffoodname" + (i + 1), foodNos[i]);
            params.put("ffoodname" + (i + 1) + "_" + (i + 1), foodNames[i]);
            params.put("ffoodprice" + (i + 1), foodPrices[i]);
        }
        params.put("fsaltprice", salt);
        params.put("fmilkprice", milk);
        params.put("foilprice", oil);
        params.put("fporkprice", pork);
        params.put("friceprice", rice);
        params.put("fflourprice", flour);

        // Unit, school and account come from SPUtils storage and default to empty strings when
        // absent.
        String refectoryId = (String) SPUtils.get(mActivity, "refectoryId", "");
        String schoolId = (String) SPUtils.get(mActivity, "schoolId", "");
        params.put("refectoryId", refectoryId);
        params.put("schoolId", schoolId);

        String account = (String) SPUtils.get(mActivity, "account", "");
        params.put("fcreateUser", account);
        params.put("fupdateUser", account);

        RemoteDataUtils.post(mActivity, HttpUrl.BULK_FOOD_PRICE_REPORT, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(TAG, "上报：response = ", response);
                Result result = new Gson().fromJson(response, Result.class);
                // Success is the string "true"; then the caller receives RESULT_OK and this screen
                // closes, otherwise it stays open with its input so the user can retry.
                if ("true".equals(result.getSuccess())) {
                    showShortToast("上报成功！");
                    setResult(RESULT_OK);
                    finish();
                } else {
                    showShortToast("上报失败！");
                }
            }
        });
    }

    /**
     * Returns the field text unchanged, or "0" when empty. Any text other than exactly "0" sets
     * allowReport, so "0.0" counts as a valid price while "" and "0" do not.
     */
    private String getPrice(EditText et) {
        String price = et.getText().toString();
        if ("".equals(price)) return "0";
        if (!"0".equals(price)) if (!allowReport) allowReport = true;
        return price;
    }
}
