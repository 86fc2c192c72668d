/*
 * Shows one submitted bulk food price report for viewing. initData takes the fid extra from the
 * launching intent and loadBfprDetail posts it, then copies the first returned detail into the
 * bill number, time, six fixed price fields and ten food name and price rows. Prices pass through
 * convert so zero or missing values appear as blank fields, and an empty or missing item list
 * shows a no-data toast instead.
 */
package com.soldeza.shianjianguan.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.NetActivity;
import com.soldeza.shianjianguan.bean.BfprDetail;
import com.soldeza.shianjianguan.bean.BfprDetailResult;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BulkFoodPriceReportDetailActivity extends NetActivity {

    private TextView tvBillNo;
    private TextView tvReportTime;
    private EditText etRice, etOil, etSalt, etFlour, etPork, etMilk;
    private final int foodQty = 10;
    /**
     * tvFoods[i] and etFoods[i] form one row; the ids below pair up by index, and the name and
     * price getters numbered 1 to 10 fill indexes 0 to 9.
     */
    private TextView[] tvFoods = new TextView[foodQty];
    private EditText[] etFoods = new EditText[foodQty];

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        tvBillNo = (TextView) findViewById(R.id.tv_billNo);
        tvReportTime = (TextView) findViewById(R.id.tv_reportTime);

        etRice = (EditText) findViewById(R.id.et_rice);
        etOil = (EditText) findViewById(R.id.et_oil);
        etSalt = (EditText) findViewById(R.id.et_salt);
        etFlour = (EditText) findViewById(R.id.et_flour);
        etPork = (EditText) findViewById(R.id.et_pork);
        etMilk = (EditText) findViewById(R.id.et_milk);

        int[] tvFoodsRes = new int[]{
                R.id.tv_food1, R.id.tv_food2, R.id.tv_food3, R.id.tv_food4, R.id.tv_food5,
                R.id.tv_food6, R.id.tv_food7, R.id.tv_food8, R.id.tv_food9, R.id.tv_food10
        };
        int[] etFoodsRes = new int[]{
                R.id.et_food1, R.id.et_food2, R.id.et_food3, R.id.et_food4, R.id.et_food5,
                R.id.et_food6, R.id.et_food7, R.id.et_food8, R.id.et_food9, R.id.et_food10
        };
        for (int i = 0; i < foodQty; i++) {
            tvFoods[i] = (TextView) findViewById(tvFoodsRes[i]);
            etFoods[i] = (EditText) findViewById(etFoodsRes[i]);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("大宗食品价格上报详情");
        // The fid extra is the key the list screen puts on the intent and is sent to the server
        // unchanged; if it is absent, getStringExtra returns null and that null goes into the
        // params.
        String fid = getIntent().getStringExtra("fid");
        loadBfprDetail(fid);
    }

    /**
     * 加载数据
     */
    private void loadBfprDetail(String fid) {
        Map<String, String> params = new HashMap<>();
        params.put("fid", fid);
        RemoteDataUtils.post(mActivity, HttpUrl.BULK_FOOD_PRICE_REPORT_DETAIL, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(TAG, "大宗上报详情：response = ", response);

                // Only the first item is shown; any further items in the list are ignored.
                List<BfprDetail> bfprDetailList = new Gson().fromJson(response, BfprDetailResult.class).getItems();
                if (bfprDetailList != null && !bfprDetailList.isEmpty()) {
                    BfprDetail bfprDetail = bfprDetailList.get(0);

                    tvBillNo.setText(bfprDetail.getFbillNo());
                    tvReportTime.setText(bfprDetail.getFhandupTime());

                    etRice.setText(convert(bfprDetail.getFriceprice()));
                    etOil.setText(convert(bfprDetail.getFoilprice()));
                    etSalt.setText(convert(bfprDetail.getFsaltprice()));
                    etFlour.setText(convert(bfprDetail.getFflourprice()));
                    etPork.setText(convert(bfprDetail.getFporkprice()));
                    etMilk.setText(convert(bfprDetail.getFmilkprice()));

                    // Food names are set as returned, without convert, so a row can show a name
                    // next to a blank price.
                    tvFoods[0].setText(bfprDetail.getFfoodname1());
                    tvFoods[1].setText(bfprDetail.getFfoodname2());
                    tvFoods[2].setText(bfprDetail.getFfoodname3());
                    tvFoods[3].setText(bfprDetail.getFfoodname4());
                    tvFoods[4].setText(bfprDetail.getFfoodname5());
                    tvFoods[5].setText(bfprDetail.getFfoodname6());
                    tvFoods[6].setText(bfprDetail.getFfoodname7());
                    tvFoods[7].setText(bfprDetail.getFfoodname8());
                    tvFoods[8].setText(bfprDetail.getFfoodname9());
                    tvFoods[9].setText(bfprDetail.getFfoodname10());

                    etFoods[0].setText(convert(bfprDetail.getFfoodprice1()));
                    etFoods[1].setText(convert(bfprDetail.getFfoodprice2()));
                    etFoods[2].setText(convert(bfprDetail.getFfoodprice3()));
                    etFoods[3].setText(convert(bfprDetail.getFfoodprice4()));
                    etFoods[4].setText(convert(bfprDetail.getFfoodprice5()));
                    etFoods[5].setText(convert(bfprDetail.getFfoodprice6()));
                    etFoods[6].setText(convert(bfprDetail.getFfoodprice7()));
                    etFoods[7].setText(convert(bfprDetail.getFfoodprice8()));
                    etFoods[8].setText(convert(bfprDetail.getFfoodprice9()));
                    etFoods[9].setText(convert(bfprDetail.getFfoodprice10()));
                } else {
                    // Reached when the response has a null or empty items list.
                    showShortToast(getString(R.string.noData));
                }
            }
        });
    }

    /**
     * 价格格式化，空值或零显示为空
     */
    private String convert(String price) {
        // Empty or null gives ""; otherwise the text is parsed only to test for zero, e.g. "0.00"
        // gives "" while "12.50" is returned as "12.50", not reformatted to 12.5. Text that is not
        // a number makes Double.parseDouble throw NumberFormatException.
        if (TextUtils.isEmpty(price)) return "";
        else {
            double value = Double.parseDouble(price);
            if (value == 0) return "";
            return price;
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bulk_food_price_report_detail;
    }

}
