/*
 * Month calendar picker. It reads a "date" extra laid out as yyyy-MM-dd and stores its year, month
 * and day in static fields. It pages through months with a ViewPager that starts at page 498 and
 * reuses three CustomCalendarCard views, picked by position % 3. Swiping sets a direction, slides
 * the matching card and retitles the page from CustomCalendarCard.mShowDate. Tapping a day returns
 * a zero-padded date with result code 1 and finishes.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.adapter.CalendarViewAdapter;
import com.soldeza.shianjianguan.base.BaseActivity;
import com.soldeza.shianjianguan.bean.CustomDate;
import com.soldeza.shianjianguan.common.SlideDirection;
import com.soldeza.shianjianguan.custom.CustomCalendarCard;

public class CustomCalendarActivity extends BaseActivity {

    private ViewPager mViewPager;
    /**
     * Must equal the page set in setViewPager, so that the first swipe is compared against the
     * real starting page.
     */
    private int mCurrentIndex = 498;
    private CustomCalendarCard[] mShowViews;
    private CalendarViewAdapter adapter;
    private SlideDirection mDirection = SlideDirection.NO_SLIDE;
    /**
     * Public static, so the parsed date is shared by every instance and outlives this activity.
     */
    public static int yearFfood;
    public static int monthFfood;
    public static int dayFfood;
    private String dateFfood = "";
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_custom_calendar;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mViewPager = (ViewPager) findViewById(R.id.vp_calendar);
    }
    @Override
    protected void initData(Bundle savedInstanceState)
    {
        try {
            // Fixed offsets assume "yyyy-MM-dd": characters 0–3 are the year, 5–6 the month and
            // 8–9 the day. A parse failure is only logged, so the static fields keep their earlier
            // values.
            dateFfood = getIntent().getExtras().getString("date");
            yearFfood = Integer.parseInt(dateFfood.substring(0,4));
            monthFfood = Integer.parseInt(dateFfood.substring(5,7));
            dayFfood = Integer.parseInt(dateFfood.substring(8,10));
            Log.i("zdj","年月日："+dateFfood+"  "+dateFfood.substring(0,4)+"  "+dateFfood.substring(5,7)+"  "+dateFfood.substring(8,10)
           );
            Log.i("zdj","年月日："+dateFfood+"  "+yearFfood+"  "+monthFfood+"  "+dayFfood);
        }catch (Exception e){
            e.printStackTrace();
        }
        // Runs outside the try, so a missing or shorter date string still throws here.
        setTitle(dateFfood.substring(0,4)+"-"+dateFfood.substring(5,7));
        // Three cards cover the visible page and its two neighbours; the same cards are reused for
        // every month by position % 3.
        CustomCalendarCard[] cards = new CustomCalendarCard[3];
        for (int i = 0; i < cards.length; i++) {
            cards[i] = new CustomCalendarCard(this, new CustomCalendarCard.OnCellClickListener() {
                @Override
                public void clickDate(CustomDate date) {//回调点击的日期
                    String year = date.year+"";
                    String month = date.month+"";
                    String day = date.day+"";
                    // Pads one-digit parts to two, e.g. month 3 becomes "03".
                    if (month.length()!=2){
                        month = "0"+month;
                    }
                    if (day.length()!=2){
                        day = "0"+day;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("date",year+"-"+month+"-"+day);
                    // Callers must check for result code 1, which differs from RESULT_OK (-1).
                    setResult(1, intent);
                    finish();
                }

                @Override
                public void changeDate(CustomDate date) {
                    Log.i("zdj","changeDate date:"+date.getDay());
                }
            });
        }
        adapter = new CalendarViewAdapter(cards);
        setViewPager();
    }

    private void setViewPager() {
        this.mViewPager.setAdapter(adapter);
        // Starting at 498 leaves room to swipe both backward and forward.
        this.mViewPager.setCurrentItem(498);
        this.mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {//屏幕切换时调用
                Log.e("zdj", "position:" + position);   //position为切换后的屏幕的位置
                // The direction must be measured before updateCalendarView, which reads it and
                // then resets it; the title is read from mShowDate only after the card has slid.
                measureDirection(position);
                updateCalendarView(position);
                String month = CustomCalendarCard.mShowDate.month+"";
                if (month.length()!=2){
                    month = "0"+month;
                }
                setTitle(CustomCalendarCard.mShowDate.year+"-"+month);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {//屏幕滑动时调用

            }

            @Override
            public void onPageScrollStateChanged(int state) {//屏幕状态改变时调用的

            }
        });
    }

    //measure direction , is left or right?
    private void measureDirection(int position) {

        Log.e("zdj", "mCurrentIndex1:" + mCurrentIndex);

        // An unchanged position leaves the direction at NO_SLIDE, so no card moves.
        if (position > mCurrentIndex) {
            mDirection = SlideDirection.RIGHT;

        } else if (position < mCurrentIndex) {
            mDirection = SlideDirection.LEFT;
        }

        mCurrentIndex = position;
        Log.e("zdj", "mCurrentIndex2:" + mCurrentIndex);
    }

    //Refresh the corresponding CustomCalendarCard
    private void updateCalendarView(int position) {
        mShowViews = (CustomCalendarCard[]) adapter.getAllItems();

        if (mDirection == SlideDirection.RIGHT) {
            // Position % 3 picks the card now on screen; e.g. a swipe forward to 499 slides card
            // 1.
            mShowViews[position % mShowViews.length].rightSlide();

        } else if (mDirection == SlideDirection.LEFT) {
            mShowViews[position % mShowViews.length].leftSlide();
        }
        // The reset stops the next selection from reusing an old direction.
        mDirection = SlideDirection.NO_SLIDE; //Change un-scrolling
    }
}
