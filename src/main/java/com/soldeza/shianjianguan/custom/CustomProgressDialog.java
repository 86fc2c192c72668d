/*
 * Builds a modal dialog in code: a vertical layout with a spinning ProgressBar above an optional
 * text line. createDialog constructs it and applies the message, and setMessage can change the
 * text later while the dialog is shown.
 */
package com.soldeza.shianjianguan.custom;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.soldeza.shianjianguan.util.Dp2pxUtil;

/**
 * 带提示文字的圆形进度对话框，不可点击外部取消
 */
public class CustomProgressDialog extends Dialog {

    private TextView tvMessage;

    public CustomProgressDialog(Context context) {
        super(context);
        // Padding is 20dp on all four sides, converted for the screen density, and the text sits
        // half that distance below the spinner.
        int padding = Dp2pxUtil.dip2px(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        tvMessage = new TextView(context);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setPadding(0, padding / 2, 0, 0);
        layout.addView(tvMessage);
        setContentView(layout);
        // Touches outside the dialog are ignored; the back key can still cancel it, since
        // setCancelable is never changed.
        setCanceledOnTouchOutside(false);
    }

    /**
     * @param msg 提示文字，为空时只显示进度圈
     */
    public static CustomProgressDialog createDialog(Context context, String msg) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        dialog.setMessage(msg);
        return dialog;
    }

    public void setMessage(String msg) {
        tvMessage.setText(msg);
        // TextUtils.isEmpty is true for both null and "", so either one collapses the text line
        // and leaves no space below the spinner.
        tvMessage.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
    }
}
