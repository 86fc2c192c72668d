package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Stand-in for the Android-PickerView library's TimePickerView: hands on to Android's
 * DatePickerDialog (when year, month or day is picked) and then TimePickerDialog (when hour or
 * minute is picked), and returns the chosen Date with the View given to show(View).
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Context context;
    private final OnTimeSelectListener listener;
    // year, month, day, hours, minutes, seconds
    private final boolean[] type;
    private Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        type = builder.type;
        if (builder.date != null) {
            setDate(builder.date);
        }
    }

    public void setDate(Calendar date) {
        this.date = (Calendar) date.clone();
    }

    public void show(final View v) {
        final Calendar picked = (Calendar) date.clone();
        // Any of year, month or day opens the whole date dialog, so a type that leaves out the day
        // still has the user pick one. The library instead shows only the wheels the type turns
        // on.
        if (type[0] || type[1] || type[2]) {
            DatePickerDialog dpd = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    picked.set(year, month, dayOfMonth);
                    if (type[3] || type[4]) {
                        showTime(picked, v);
                    } else {
                        select(picked, v);
                    }
                }
            }, picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
            dpd.show();
        } else {
            showTime(picked, v);
        }
    }

    private void showTime(final Calendar picked, final View v) {
        TimePickerDialog tpd = new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // Seconds (type[5]) are never asked for here. They keep the value from the date
                // that was set, or the current time when none was, whereas the library shows a
                // seconds wheel when type[5] is true.
                picked.set(Calendar.HOUR_OF_DAY, hourOfDay);
                picked.set(Calendar.MINUTE, minute);
                select(picked, v);
            }
        }, picked.get(Calendar.HOUR_OF_DAY), picked.get(Calendar.MINUTE), true);
        tpd.show();
    }

    private void select(Calendar picked, View v) {
        date = picked;
        if (listener != null) {
            listener.onTimeSelect(picked.getTime(), v);
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = new boolean[]{true, true, true, true, true, true};
        private Calendar date;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
