/*
 * Builds a spinner progress dialog with the given title and message that neither the back key nor
 * a touch outside it can close; the caller must show and dismiss it.
 */
package com.soldeza.shianjianguan.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

public class DialogUtil {

    public static ProgressDialog createProgressDialog(Context ctx, String title, String msg) {
        ProgressDialog pbd = new ProgressDialog(ctx);
        pbd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pbd.setCancelable(false);// 设置进度条是否可以按退回键取消
        pbd.setCanceledOnTouchOutside(false);// 设置点击进度对话框外的区域对话框不消失

        pbd.setTitle(title);
        pbd.setMessage(msg);

        // The dismiss, key and cancel listeners do nothing; the key listener returns false, so key
        // events still get the dialog's default handling.
        pbd.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        pbd.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return false;
            }
        });

        pbd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        });

        return pbd;
    }
}
