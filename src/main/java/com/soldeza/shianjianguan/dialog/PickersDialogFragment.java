/*
 * Lets the user choose a date and a time in one dialog and combines them into a Calendar on
 * confirm. onCreateDialog inflates the layout, findById binds the views, and init configures both
 * pickers, shrinks every inner NumberPicker and wires the buttons, so findById must run before
 * init. The buttons belong to the layout rather than to AlertDialog, and neither click dismisses,
 * so closing is left to the listener, which receives the dialog.
 */
package com.soldeza.shianjianguan.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.util.Dp2pxUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PickersDialogFragment extends DialogFragment implements View.OnClickListener {

    private Activity mActivity;
    private DatePicker datePicker;
    private TimePicker timePicker;
    private Button btnCancel;
    private Button btnConfirm;
    /**
     * Must be set before any button click, because onClick calls it without a null check.
     */
    private OnClickButtonListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pickers, null);
        findById(view);
        init();
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setView(view);
        return builder.create();
    }

    private void init() {
        //不显示全年月日
        datePicker.setCalendarViewShown(false);
        // 此处由于效果需要，将时间选择器的格式默认为24小时制
        timePicker.setIs24HourView(true);
        // Both pickers are shrunk so they fit side by side in the dialog.
        resizePikcer(datePicker);
        resizePikcer(timePicker);
        btnCancel.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);

    }

    /**
     * 设置时间和日期控件的大小
     *
     * @param tp
     */
    private void resizePikcer(FrameLayout tp) {
        List<NumberPicker> npList = findNumberPicker(tp);
        for (NumberPicker np : npList) {
            resizeNumberPicker(np);
        }
    }

    /**
     * 重新设置大小
     *
     * @param np
     */
    private void resizeNumberPicker(NumberPicker np) {
        // Each column gets a fixed 45 dp width plus 5 dp on each side, 55 dp in total, converted
        // to pixels by Dp2pxUtil.
        int width = Dp2pxUtil.dip2px(mActivity, 45);
        int height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // LinearLayout params because findNumberPicker only collects pickers that sit in
        // LinearLayouts.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        lp.setMargins(Dp2pxUtil.dip2px(mActivity, 5), 0, Dp2pxUtil
                .dip2px(mActivity, 5), 0);
        np.setLayoutParams(lp);
    }

    /**
     * 得到viewGroup里面的numberpicker组件
     *
     * @param viewGroup
     * @return
     */
    private List<NumberPicker> findNumberPicker(ViewGroup viewGroup) {
        // Depth-first search. Direct NumberPicker children are collected, but the first
        // LinearLayout child whose subtree yields any pickers returns that list at once and drops
        // those already gathered at this level. A null group gives an empty list.
        List<NumberPicker> npList = new ArrayList<NumberPicker>();
        View child = null;
        if (null != viewGroup) {
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                child = viewGroup.getChildAt(i);
                if (child instanceof NumberPicker) {
                    npList.add((NumberPicker) child);
                } else if (child instanceof LinearLayout) {
                    List<NumberPicker> result = findNumberPicker((ViewGroup) child);
                    if (result.size() > 0) {
                        return result;
                    }
                }
            }
        }
        return npList;
    }

    private void findById(View view) {
        this.datePicker=(DatePicker)view.findViewById(R.id.datePicker);
        this.timePicker = (TimePicker)view.findViewById(R.id.timePicker);
        this.btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        this.btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                // The dialog is passed along so the listener can dismiss it.
                mListener.onCancelClick(this);
                break;
            case R.id.btn_confirm:
                // Starts at the current time; set overwrites year through minute, so seconds and
                // milliseconds keep their current values.
                Calendar c = Calendar.getInstance();
                // DatePicker months are 0-based like Calendar's, and the hour is 0 to 23 because
                // of the 24-hour view.
                c.set(datePicker.getYear(),datePicker.getMonth(),datePicker.getDayOfMonth(),
                        timePicker.getCurrentHour(),timePicker.getCurrentMinute());
                mListener.onConfirmClick(this,c);
                break;
        }
    }

    public void setOnClickButtonListener(OnClickButtonListener listener) {
        this.mListener = listener;
    }

    public interface OnClickButtonListener {
        void onCancelClick(DialogFragment dialog);
        void onConfirmClick(DialogFragment dialog, Calendar c);
    }
}
