/*
 * Shows bulk food prices for rice, oil, salt, flour, pork and milk for one department and date
 * range. tvOrganization's tag holds the department number and its text holds the name; both are
 * first read from SPUtils and later replaced by DeptSelActivity's result. The two date views
 * default to one month ago through today. loadData sends these three values and writes each
 * returned price through parsePrice. Data loads once in initData and then only when tv_query is
 * tapped, so picking a department or a date does not reload on its own.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.NetActivity;
import com.soldeza.shianjianguan.bean.Bfpo;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.soldeza.shianjianguan.util.TimePickerViewFactory;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BulkFoodPriceOverviewActivity extends NetActivity {

    /**
     * Marks the department-picker request so onActivityResult can match its reply.
     */
    private static final int REQUEST_CODE_SEL_DEPT = 8651;

    private TextView tvOrganization;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvQuery;

    private TextView tvRice;
    private TextView tvOil;
    private TextView tvSalt;
    private TextView tvFlour;
    private TextView tvPork;
    private TextView tvMilk;

    private TimePickerView pvDate;
    private SimpleDateFormat dateFormat;


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tvOrganization = (TextView) findViewById(R.id.tv_organization);
        tvStartDate = (TextView) findViewById(R.id.tv_startDate);
        tvEndDate = (TextView) findViewById(R.id.tv_endDate);
        tvQuery = (TextView) findViewById(R.id.tv_query);

        tvRice = (TextView) findViewById(R.id.tv_rice);
        tvOil = (TextView) findViewById(R.id.tv_oil);
        tvSalt = (TextView) findViewById(R.id.tv_salt);
        tvFlour = (TextView) findViewById(R.id.tv_flour);
        tvPork = (TextView) findViewById(R.id.tv_pork);
        tvMilk = (TextView) findViewById(R.id.tv_milk);

        // The defaults below and the picker callback both use this format, so both date views hold
        // the yyyy-MM-dd text that loadData sends.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        pvDate = TimePickerViewFactory.createDatePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // One picker serves both date views. onClick passes the tapped view to show, and
                // it comes back here as v, so the chosen date lands in whichever view was tapped.
                TextView tv = (TextView) v;
                tv.setText(dateFormat.format(date));
            }
        });

        String organization = (String) SPUtils.get(mActivity, "deptName", "");
        tvOrganization.setText(organization);
        String deptNo = (String) SPUtils.get(mActivity, "deptNo", "");
        // The tag carries the department number sent as queryDeptNo, while the text only shows the
        // name.
        tvOrganization.setTag(deptNo);

        Calendar calendar = Calendar.getInstance();
        tvEndDate.setText(dateFormat.format(calendar.getTime()));
        // Calendar clamps to the shorter month's last day, so an end date of March 31 gives a
        // start date of February 28 or 29.
        calendar.add(Calendar.MONTH, -1);
        tvStartDate.setText(dateFormat.format(calendar.getTime()));

        tvOrganization.setOnClickListener(this);
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        tvQuery.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("大宗食品价格汇总");
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("queryDeptNo", (String) tvOrganization.getTag());
        params.put("queryStartDate", (String) tvStartDate.getText());
        params.put("queryEndDate", (String) tvEndDate.getText());
        LogUtil.i(TAG, "大宗食品价格汇总：params = ", params.toString());
        RemoteDataUtils.post(mActivity, HttpUrl.BULK_FOOD_PRICE_OVERVIEW, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(TAG, "大宗食品价格汇总：response = ", response);
                Gson gson = new Gson();
                Bfpo bfpo = gson.fromJson(response, Bfpo.class);
                // Each item has its own upper cap, and parsePrice blanks any price above that cap.
                tvRice.setText(parsePrice(bfpo.getFriceprice(), 5));
                tvOil.setText(parsePrice(bfpo.getFoilprice(), 18));
                tvSalt.setText(parsePrice(bfpo.getFsaltprice(), 10));
                tvFlour.setText(parsePrice(bfpo.getFflourprice(), 10));
                tvPork.setText(parsePrice(bfpo.getFporkprice(), 22));
                tvMilk.setText(parsePrice(bfpo.getFmilkprice(), 20));
            }
        });
    }

    /**
     * Returns the price with "元/斤" (yuan per jin) appended. It returns "" for an empty value, for
     * zero, or for a value above limit. With limit 5, "4.5" gives "4.5元/斤" and "5" also passes,
     * since only values strictly above limit are dropped; "6" and "0" both give "".
     */
    private String parsePrice(String value, int limit) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        double price = Double.parseDouble(value);
        if (price == 0 || price > limit) {
            return "";
        } else {
            return value + "元/斤";
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_organization:
                Intent intent = new Intent(mActivity, DeptSelActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SEL_DEPT);
                break;
            case R.id.tv_startDate:
            case R.id.tv_endDate:
                pvDate.show(v);
                break;
            case R.id.tv_query:
                loadData();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply updates the department. A cancelled picker leaves the tag and
        // text unchanged, and no query runs until tv_query is tapped.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_SEL_DEPT:
                    String deptNo = data.getStringExtra("deptNo");
                    tvOrganization.setTag(deptNo);
                    String deptName = data.getStringExtra("deptName");
                    tvOrganization.setText(deptName);
                    break;
            }
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_bulk_food_price_overview;
    }
}
