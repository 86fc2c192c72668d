/*
 * Draws a month grid on a canvas and turns taps and month changes into CustomDate callbacks. The
 * month shown is kept in the static mShowDate, so every card reads and writes the same value, and
 * constructing a card resets it to the month of the selected day. The cell size comes from
 * onSizeChanged and must be set before drawing or hit testing. Cell dates come from getCellDate,
 * which counts days from the Sunday on or before the 1st, so onDraw and the tap handler always
 * agree on which date is in which cell. The selected day is read from static fields on
 * CustomCalendarActivity every time the card draws.
 */
package com.soldeza.shianjianguan.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.soldeza.shianjianguan.activity.CustomCalendarActivity;
import com.soldeza.shianjianguan.bean.CustomDate;

import java.util.Calendar;

/**
 * 月历卡片：第一行为星期，下面 6 行 x 7 列为日期（周日开始，前后补上月/下月的日期）。
 * 所有卡片共用 mShowDate（当前显示的年月）；点击日期回调 clickDate，左右滑动切换月份后回调 changeDate。
 */
public class CustomCalendarCard extends View {

    private static final int TOTAL_COL = 7;
    private static final int TOTAL_ROW = 6;
    private static final String[] WEEKS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * 当前显示的月份（day 无意义）
     */
    public static CustomDate mShowDate;

    private OnCellClickListener mListener;
    private Paint mTextPaint;
    private Paint mCirclePaint;
    private float mCellWidth;
    private float mCellHeight;
    private int mTouchSlop;
    private float mDownX, mDownY;

    public interface OnCellClickListener {
        /**
         * 点击的日期
         */
        void clickDate(CustomDate date);

        /**
         * 切换月份后的显示月份
         */
        void changeDate(CustomDate date);
    }

    public CustomCalendarCard(Context context) {
        // The cast picks the listener constructor, since a bare null would match both this
        // overload and the AttributeSet one.
        this(context, (OnCellClickListener) null);
    }

    /**
     * Used when inflating from XML; the listener stays null, so taps and month changes report
     * nothing.
     */
    public CustomCalendarCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CustomCalendarCard(Context context, OnCellClickListener listener) {
        super(context);
        mListener = listener;
        init(context);
    }

    private void init(Context context) {
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setStyle(Paint.Style.FILL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        // 从选中的日期所在月份开始显示；日期无效时显示本月
        int year = CustomCalendarActivity.yearFfood;
        int month = CustomCalendarActivity.monthFfood;
        // Falls back to the current month when the selected year is not positive or the month is
        // outside 1 to 12, for example while nothing has been chosen yet.
        if (year <= 0 || month < 1 || month > 12) {
            Calendar today = Calendar.getInstance();
            year = today.get(Calendar.YEAR);
            month = today.get(Calendar.MONTH) + 1;
        }
        // Overwrites the shared static month, so creating a second card moves any other card back
        // to this month as well.
        mShowDate = new CustomDate(year, month, 1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The height holds one header row of weekday names plus six date rows; for example, 700 x
        // 700 pixels gives cells 100 pixels wide and 100 pixels high.
        mCellWidth = w / (float) TOTAL_COL;
        mCellHeight = h / (float) (TOTAL_ROW + 1);
    }

    /**
     * 第 index 个日期格（0 ~ 41）对应的日期
     */
    private Calendar getCellDate(int index) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Calendar months start at 0, so month 3 is set as 2. clear() removes the current time of
        // day so only the date fields remain.
        c.set(mShowDate.year, mShowDate.month - 1, 1);
        // The offset is 0 for Sunday through 6 for Saturday. If the 1st is a Wednesday the offset
        // is 3, so index 0 is three days earlier and index 3 is the 1st.
        int firstWeekIndex = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        c.add(Calendar.DAY_OF_MONTH, index - firstWeekIndex);
        return c;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // ascent is negative, so subtracting half of ascent plus descent lowers the baseline until
        // the text is centred vertically on cy.
        float textOffset = (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        float radius = Math.min(mCellWidth, mCellHeight) * 0.4f;

        mTextPaint.setColor(Color.GRAY);
        for (int col = 0; col < TOTAL_COL; col++) {
            canvas.drawText(WEEKS[col], mCellWidth * (col + 0.5f), mCellHeight * 0.5f - textOffset, mTextPaint);
        }

        Calendar today = Calendar.getInstance();
        Calendar c = getCellDate(0);
        // A single Calendar moves forward one day per cell, so the 42 cells run on without gaps
        // across month and year ends.
        for (int i = 0; i < TOTAL_ROW * TOTAL_COL; i++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            float cx = mCellWidth * (i % TOTAL_COL + 0.5f);
            float cy = mCellHeight * (i / TOTAL_COL + 1.5f);
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH) + 1;
            int day = c.get(Calendar.DAY_OF_MONTH);

            // The year, month and day are all compared, so the selection is marked only when it
            // falls inside the visible grid.
            boolean selected = year == CustomCalendarActivity.yearFfood
                    && month == CustomCalendarActivity.monthFfood
                    && day == CustomCalendarActivity.dayFfood;
            // Comparing the year and the day of the year matches exactly one date, including days
            // shown from the previous or next month.
            boolean isToday = year == today.get(Calendar.YEAR)
                    && c.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);

            // The selected circle takes priority over the grey used for other months, and that
            // grey in turn takes priority over the blue used for today.
            if (selected) {
                mCirclePaint.setColor(Color.parseColor("#3F8FE8"));
                canvas.drawCircle(cx, cy, radius, mCirclePaint);
                mTextPaint.setColor(Color.WHITE);
            } else if (month != mShowDate.month) {
                mTextPaint.setColor(Color.LTGRAY);
            } else if (isToday) {
                mTextPaint.setColor(Color.parseColor("#3F8FE8"));
            } else {
                mTextPaint.setColor(Color.BLACK);
            }
            canvas.drawText(String.valueOf(day), cx, cy - textOffset, mTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                // Returning true on ACTION_DOWN is required to keep receiving the UP event for the
                // same gesture.
                return true;
            case MotionEvent.ACTION_UP:
                // Counts as a tap only when the finger moved less than the touch slop on both
                // axes; larger moves are ignored here and change nothing.
                if (Math.abs(event.getX() - mDownX) < mTouchSlop && Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    int col = (int) (mDownX / mCellWidth);
                    // The header row is removed from the count: with 100-pixel cells, a press at y
                    // 250 gives row 1, the second row of dates, and x 330 gives column 3, which is
                    // cell index 10.
                    int row = (int) (mDownY / mCellHeight) - 1;
                    if (row >= 0 && row < TOTAL_ROW && col >= 0 && col < TOTAL_COL && mListener != null) {
                        Calendar c = getCellDate(row * TOTAL_COL + col);
                        mListener.clickDate(new CustomDate(c.get(Calendar.YEAR),
                                c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)));
                    }
                }
                return true;
        }
        // Every other action, such as MOVE or CANCEL, is handled by the default View
        // implementation.
        return super.onTouchEvent(event);
    }

    /**
     * 向右滑（下一个月）
     */
    public void rightSlide() {
        changeMonth(1);
    }

    /**
     * 向左滑（上一个月）
     */
    public void leftSlide() {
        changeMonth(-1);
    }

    private void changeMonth(int offset) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(mShowDate.year, mShowDate.month - 1, 1);
        // Calendar.add rolls across the year, so December plus one becomes January of the
        // following year.
        c.add(Calendar.MONTH, offset);
        // The day is fixed at 1 so mShowDate keeps its rule that the day has no meaning.
        mShowDate = new CustomDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, 1);
        if (mListener != null) {
            mListener.changeDate(mShowDate);
        }
        // Redraw is needed because onDraw reads the new static month to fill the grid.
        invalidate();
    }
}
