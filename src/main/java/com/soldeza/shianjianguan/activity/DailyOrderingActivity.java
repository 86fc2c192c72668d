/*
 * Shows one refectory's menu for a chosen date on three swipeable pages (breakfast, lunch and
 * dinner) and posts the dishes ticked on the visible page. initData stamps today's date, reads
 * refectoryId from the launching intent, wires the tab labels and the ViewPager, and then calls
 * loadFoodList. loadFoodList splits one parsed FoodDto list into three per-meal lists, and each
 * list backs its own ListView. submit collects only the page recorded in currPagePosition, stores
 * a JSON array of item codes in strOrderedFood and opens a confirmation dialog. The dialog's right
 * button with id 1 calls submitOrderingInfo to post that stored string, and a date picked in
 * CustomCalendarActivity reloads the menu.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.adapter.OrderingFoodListAdapter;
import com.soldeza.shianjianguan.base.NetActivity;
import com.soldeza.shianjianguan.bean.DailyOrderingBean;
import com.soldeza.shianjianguan.bean.FoodDto;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.dialog.PromptDialogFragment;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class DailyOrderingActivity extends NetActivity implements PromptDialogFragment.OnClickListener {

    /**
     * yyyy-MM-dd date shown as the title. It is sent as fcreateAt when loading the menu and as
     * fdate when submitting, and the calendar result replaces it.
     */
    private String dateStr;
    private ImageView ivCalendar;

    private TextView tvBreakfast, tvLunch, tvDinner;
    private Button btnSubmit;

    /**
     * An empty value means no refectory, and loadFoodList then sends no request.
     */
    private String refectoryId = "";

    /**
     * The whole parsed response. One FoodDto can carry a breakfast, a lunch and a dinner item at
     * once (fitemName, fitemName2 and fitemName3 with matching item numbers).
     */
    private List<FoodDto> foodDtoList = new ArrayList<>();

    private ViewPager viewPager;
    /**
     * Index of the visible page: 0 breakfast, 1 lunch, 2 dinner. MyOnPageChangeListener keeps it
     * current, and submit reads it to choose which list to collect.
     */
    private int currPagePosition = 0;

    private ListView lvBreakfast;        // 早餐菜单列表
    private ListView lvLunch;        // 午餐菜单列表
    private ListView lvDinner;        // 晚餐菜单列表

    /**
     * These lists hold the same FoodDto objects as foodDtoList, filtered per meal and handed to
     * the adapters, and submit reads the isOrder_* flags from these same objects.
     */
    List<FoodDto> breakfastDtoList  = new ArrayList<>();        // 早餐菜单列表
    List<FoodDto> lunchDtoList      = new ArrayList<>();        // 午餐菜单列表
    List<FoodDto> dinnerDtoList     = new ArrayList<>();        // 晚餐菜单列表

    /**
     * Set by submit and read later by submitOrderingInfo, so confirming the dialog posts the
     * selection as it stood when the dialog opened.
     */
    private String strOrderedFood;      // 存放点的餐代码的JSON的字符串


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        ivCalendar = findViewById(R.id.iv_calendar);
        tvBreakfast = findViewById(R.id.tv_breakfast);
        tvLunch = findViewById(R.id.tv_lunch);
        tvDinner = findViewById(R.id.tv_dinner);
        btnSubmit = findViewById(R.id.btn_submit);
        viewPager = findViewById(R.id.vp_foodList);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        dateStr = sdf.format(new Date());
        setTitle(dateStr + "");


        ivCalendar.setVisibility(View.VISIBLE);
        // The activity itself is the listener, so both clicks arrive in onClick below.
        ivCalendar.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);

        // 获取餐厅id
        refectoryId = getIntent().getExtras().getString("refectoryId");

        initTextView();

        // initViewPager must run before loadFoodList, because the response callback sets adapters
        // on the ListViews created there.
        initViewPager();


        loadFoodList();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_daily_ordering;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.iv_calendar:
                Intent intentCalendar = new Intent(mActivity, CustomCalendarActivity.class);
                Bundle bundleCalendar = new Bundle();
                bundleCalendar.putString("date", dateStr);
                intentCalendar.putExtras(bundleCalendar);
                // Request code 100 is never checked; onActivityResult reacts only to resultCode 1.
                startActivityForResult(intentCalendar, 100);
                break;

            case R.id.btn_submit:

                submit();
                break;
        }
    }


    /**
     * 提交
     */
    private void submit() {

        // 选中的菜品名称展示使用的StringBuffer
        StringBuffer sb = new StringBuffer();

        // 点的餐代码，map放list里面
        List<Map<String, String>> dataList = new ArrayList<>();

        // Only the current page's meal is collected, and ticks on other pages are ignored.
        // Example: on the lunch page with dishes A and B ticked, sb becomes "A,B," and dataList
        // becomes [{fitemNo: noA}, {fitemNo: noB}]. The key is "fitemNo" for every meal.
        switch (currPagePosition) {

            // 早餐
            case 0:

                for (FoodDto foodDto : breakfastDtoList) {

                    if(foodDto.isOrder_breakfast()) {
                        sb.append(foodDto.getFitemName());
                        sb.append(",");
                        // fitemNo
                        Map<String, String> map = new HashMap<>();
                        map.put("fitemNo", foodDto.getFitemNo());
                        dataList.add(map);

                    }   // end if
                }   // end for
                break;

            // 午餐
            case 1:

                for (FoodDto foodDto : lunchDtoList) {
                    if(foodDto.isOrder_lunch()) {
                        sb.append(foodDto.getFitemName2());
                        sb.append(",");
                        // fitemNo2
                        Map<String, String> map = new HashMap<>();
                        map.put("fitemNo", foodDto.getFitemNo2());
                        dataList.add(map);
                    }
                }
                break;

            // 晚餐
            case 2:

                for (FoodDto foodDto : dinnerDtoList) {
                    if (foodDto.isOrder_dinner()) {
                        sb.append(foodDto.getFitemName3());
                        sb.append(",");
                        // fitemNo3
                        Map<String, String> map = new HashMap<>();
                        map.put("fitemNo", foodDto.getFitemNo3());
                        dataList.add(map);
                    }
                }
                break;
        }

        // Drops the trailing comma, so "A,B," becomes "A,B".
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }


        // With nothing ticked, a toast is shown and no dialog opens, so strOrderedFood keeps its
        // earlier value.
        if (sb.length() == 0) {
            Toast.makeText(this, "\u60a8\u8fd8\u6ca1\u6709\u70b9\u9910\uff01", Toast.LENGTH_SHORT).show();
        } else {
            // 存放点的餐代码的JSON的字符串
            strOrderedFood = new Gson().toJson(dataList);
            Log.i(TAG, "strOrderedFood = " + strOrderedFood);

            // 使用DialogFragment显示确认信息
            PromptDialogFragment dialogFragment = new PromptDialogFragment();
            Bundle bundle = new Bundle();
            // dialogId 1 is the value onRightBtnClick matches to start the post.
            bundle.putInt("dialogId", 1);
            bundle.putString("title", "\u60a8\u70b9\u7684\u9910\u5982\u4e0b\uff1a");
            bundle.putString("message", sb.toString());
            dialogFragment.setArguments(bundle);

            dialogFragment.show(getSupportFragmentManager(), "PromptDialogFragment");
            // Button callbacks from the dialog return to this activity's onLeftBtnClick and
            // onRightBtnClick.
            dialogFragment.setOnClickListener(this);
        }
    }

    /**
     * PromptDialogFragment左侧Button的点击事件
     *
     * @param dialog   弹窗对象
     * @param dialogId 弹窗标识
     */
    @Override
    public void onLeftBtnClick(DialogFragment dialog, int dialogId) {
    }

    /**
     * PromptDialogFragment右侧Button的点击事件
     *
     * @param dialog   弹窗对象
     * @param dialogId 弹窗标识(1 - 点餐提交)
     */
    @Override
    public void onRightBtnClick(DialogFragment dialog, int dialogId) {
        if (dialogId == 1)
            submitOrderingInfo();
    }


    /**
     * 提交点餐信息
     */
    private void submitOrderingInfo() {

        // 取出用户Id
        String sysUserId = (String) SPUtils.get(this, "sysUserId", "");

        // Request body: the page's date, the user id stored in SharedPreferences (empty string if
        // absent) and the JSON array built in submit.
        Map<String, String> map = new HashMap<>();
        map.put("fdate", dateStr);
        map.put("fuserid", sysUserId);
        map.put("fcontent", strOrderedFood);

        RemoteDataUtils.post(mActivity, HttpUrl.DAILY_ORDERING, map, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(DailyOrderingActivity.this.TAG, "\u70b9\u9910\u63d0\u4ea4\uff1aresponse = ", response);

                DailyOrderingBean dailyOrderingBean = new Gson().fromJson(response, DailyOrderingBean.class);
                // Success is compared as the string "true", and any other value, including null,
                // shows the failure toast.
                if ("true".equals(dailyOrderingBean.getSuccess())) {
                    showShortToast("\u70b9\u9910\u6210\u529f\uff01");

                } else {
                    showShortToast("\u70b9\u9910\u5931\u8d25\uff01");
                }

            }
        });
    }


    private void initViewPager() {

        // Each page is a bare ListView created in code, added in the order breakfast, lunch,
        // dinner, which matches positions 0 to 2 used by currPagePosition and the tab labels.
        List<View> listViews = new ArrayList<>();

        lvBreakfast = new ListView(this);
        lvLunch = new ListView(this);
        lvDinner = new ListView(this);

        listViews.add(lvBreakfast);
        listViews.add(lvLunch);
        listViews.add(lvDinner);

        viewPager.setAdapter(new MyViewPagerAdapter(listViews));
        viewPager.addOnPageChangeListener(new MyOnPageChangeListener());
        viewPager.setCurrentItem(0);
    }


    private void initTextView() {

        // Each tab label carries the page index it selects.
        tvBreakfast.setOnClickListener(new MyOnClickListener(0));
        tvLunch.setOnClickListener(new MyOnClickListener(1));
        tvDinner.setOnClickListener(new MyOnClickListener(2));

    }


    // 加载食堂对应的菜单
    private void loadFoodList() {


        if (!"".equals(refectoryId)) {   // 若餐厅id非空


            Map<String, String> map = new HashMap<>();
            map.put("frefectoryId", refectoryId);
            // The menu is requested per refectory and per date.
            map.put("fcreateAt", dateStr);

            RemoteDataUtils.post(mActivity, HttpUrl.foodInfo, map, pbd, 0, new StringCallbackImp(mActivity, pbd) {
                @Override
                protected void afterFilter(String response, int id) {
                    LogUtil.i(DailyOrderingActivity.this.TAG, "\u83dc\u5355\uff1aresponse = ", response);

                    // A literal "[]" response means no data. The lists are cleared and every page
                    // is bound to a fresh empty list, so dishes from the previous date disappear.
                    if (response.equalsIgnoreCase("[]")) {

                        showShortToast(getResources().getString(R.string.noData));

                        foodDtoList = new ArrayList<>();
                        breakfastDtoList.clear();
                        lunchDtoList.clear();
                        dinnerDtoList.clear();

                        // The third adapter argument is 1, 2 or 3 for the breakfast, lunch or
                        // dinner page.
                        lvBreakfast.setAdapter(new OrderingFoodListAdapter(DailyOrderingActivity.this, foodDtoList, 1));
                        lvLunch.setAdapter(new OrderingFoodListAdapter(DailyOrderingActivity.this, foodDtoList, 2));
                        lvDinner.setAdapter(new OrderingFoodListAdapter(DailyOrderingActivity.this, foodDtoList, 3));


                    } else {

                        foodDtoList = JSON.parseArray(response, FoodDto.class);
                        breakfastDtoList.clear();
                        lunchDtoList.clear();
                        dinnerDtoList.clear();

                        if (foodDtoList.size() > 0) {

                            // An item joins each meal list whose name is non-null and non-empty,
                            // so one FoodDto can appear on several pages. Example: fitemName "x",
                            // fitemName2 "" and fitemName3 "y" put it on the breakfast and dinner
                            // pages only.
                            for (int i = 0; i < foodDtoList.size(); i++) {

                                if ((foodDtoList.get(i).getFitemName() != null) && (!foodDtoList.get(i).getFitemName().equalsIgnoreCase("")))
                                    breakfastDtoList.add(foodDtoList.get(i));

                                if ((foodDtoList.get(i).getFitemName2() != null) && (!foodDtoList.get(i).getFitemName2().equalsIgnoreCase("")))
                                    lunchDtoList.add(foodDtoList.get(i));

                                if ((foodDtoList.get(i).getFitemName3() != null) && (!foodDtoList.get(i).getFitemName3().equalsIgnoreCase("")))
                                    dinnerDtoList.add(foodDtoList.get(i));
                            }
                        }

                        // Each page lists its dishes in the reverse of the response order.
                        Collections.reverse(breakfastDtoList);
                        Collections.reverse(lunchDtoList);
                        Collections.reverse(dinnerDtoList);

                        // Every load replaces the adapters with new ones over the refreshed lists.
                        lvBreakfast.setAdapter(new OrderingFoodListAdapter(DailyOrderingActivity.this, breakfastDtoList, 1));
                        lvLunch.setAdapter(new OrderingFoodListAdapter(DailyOrderingActivity.this, lunchDtoList, 2));
                        lvDinner.setAdapter(new OrderingFoodListAdapter(DailyOrderingActivity.this, dinnerDtoList, 3));

                    }
                }
            });
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode 1 carries a date extra back from the calendar.
        switch (resultCode) {
            case 1:

                Bundle extras = data.getExtras();
                String date = extras.getString("date");
                Log.i("devlog", "\u56de\u4f20\u65e5\u671f\uff1a" + date);

                // The menu is reloaded only when the date actually changed; picking the same date
                // leaves the page as it is.
                if (!dateStr.equalsIgnoreCase(date)) {

                    dateStr = date;
                    setTitle(dateStr + "");

                    loadFoodList();
                }
                break;

            default:
                break;
        }

    }


    /**
     * Pager over a fixed list of views. instantiateItem adds the view at index 0 and returns the
     * view itself as the key, so isViewFromObject is an identity check.
     */
    private class MyViewPagerAdapter extends PagerAdapter {
        private List<View> mListViews;

        MyViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The ListViews stay in mListViews after removal, so a page created again reuses the
            // same view and its adapter.
            container.removeView(mListViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }


    private class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {

            // Records the page for submit and highlights the matching tab label with food_pressed
            // while the other two get food_normal.
            currPagePosition = position;

            if (position == 0) {
                tvBreakfast.setBackgroundResource(R.drawable.food_pressed);
                tvLunch.setBackgroundResource(R.drawable.food_normal);
                tvDinner.setBackgroundResource(R.drawable.food_normal);

            } else if (position == 1) {
                tvBreakfast.setBackgroundResource(R.drawable.food_normal);
                tvLunch.setBackgroundResource(R.drawable.food_pressed);
                tvDinner.setBackgroundResource(R.drawable.food_normal);

            } else if (position == 2) {
                tvBreakfast.setBackgroundResource(R.drawable.food_normal);
                tvLunch.setBackgroundResource(R.drawable.food_normal);
                tvDinner.setBackgroundResource(R.drawable.food_pressed);

            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }


    private class MyOnClickListener implements View.OnClickListener {

        /**
         * Page index that a tap on this label selects.
         */
        private int index = 0;

        private MyOnClickListener(int i) {
            index = i;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(index);
        }
    }

}
