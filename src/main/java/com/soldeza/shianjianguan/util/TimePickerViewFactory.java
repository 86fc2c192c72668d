/*
 * Builds pickerview TimePickerView instances that differ only in which fields they show, each
 * starting at the current time. Callers show the picker and receive the selection through the
 * listener passed in.
 */
package com.soldeza.shianjianguan.util;

import android.content.Context;

import com.bigkoo.pickerview.TimePickerView;

import java.util.Calendar;

/**
 * 生成各种时间选择器，初始为当前时间；选中的时间与 show(View) 传入的 View 一起回调
 */
public class TimePickerViewFactory {

    /**
     * 年
     */
    public static TimePickerView createYearsPicker(Context context, TimePickerView.OnTimeSelectListener listener) {
        return create(context, listener, new boolean[]{true, false, false, false, false, false});
    }

    /**
     * 年-月
     */
    public static TimePickerView createMonthPicker(Context context, TimePickerView.OnTimeSelectListener listener) {
        return create(context, listener, new boolean[]{true, true, false, false, false, false});
    }

    /**
     * 年-月-日
     */
    public static TimePickerView createDatePicker(Context context, TimePickerView.OnTimeSelectListener listener) {
        return create(context, listener, new boolean[]{true, true, true, false, false, false});
    }

    /**
     * 年-月-日 时:分
     */
    public static TimePickerView createTimePicker(Context context, TimePickerView.OnTimeSelectListener listener) {
        return create(context, listener, new boolean[]{true, true, true, true, true, false});
    }

    /**
     * The six flags are year, month, day, hour, minute and second in that order, so
     * createTimePicker hides only seconds; the start time is read when the picker is built.
     */
    private static TimePickerView create(Context context, TimePickerView.OnTimeSelectListener listener, boolean[] type) {
        return new TimePickerView.Builder(context, listener)
                .setType(type)
                .setDate(Calendar.getInstance())
                .build();
    }
}
