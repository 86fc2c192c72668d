/*
 * A general two-button prompt whose content comes from the arguments: dialogId, title, message,
 * and the text and colour resource id of each button. Every click returns dialogId, so one
 * listener can serve several prompts. A click on either button dismisses the dialog, then
 * forwards.
 */
package com.soldeza.shianjianguan.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;

public class PromptDialogFragment extends DialogFragment implements View.OnClickListener{

    /**
     * Read in onCreateDialog, so its value only applies once the dialog has been created.
     */
    private int dialogId;//不同提示对话框的编号
    private PromptDialogFragment.OnClickListener mListener;//回调接口

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The ContextThemeWrapper applies my_dialog_theme to the built dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper
                (getActivity(), R.style.my_dialog_theme));
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_prompt, null);
        //取出参数对象
        Bundle bundle = getArguments();
        dialogId = bundle.getInt("dialogId");
        String title = bundle.getString("title");
        String message = bundle.getString("message");
        String leftBtnText = bundle.getString("leftBtnText");
        // A colour resource id; getInt gives 0 when the key is absent, and 0 keeps the layout's
        // colour.
        int leftBtnTextColor = bundle.getInt("leftBtnTextColor");
        String rightBtnText = bundle.getString("rightBtnText");
        int rightBtnTextColor = bundle.getInt("rightBtnTextColor");

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        // A missing (null) title or button text keeps the text from the layout.
        if (title!=null) tvTitle.setText(title);
        TextView tvMessage = (TextView) view.findViewById(R.id.tv_prompt);
        // The message is always set, even when it is null.
        tvMessage.setText(message);
        TextView tvLeftBtn = (TextView) view.findViewById(R.id.tv_leftBtn);
        if (leftBtnText!=null) tvLeftBtn.setText(leftBtnText);
        //颜色
        if (leftBtnTextColor!=0) tvLeftBtn.setTextColor(getResources().getColor(leftBtnTextColor));
        tvLeftBtn.setOnClickListener(this);
        TextView tvRightBtn = (TextView) view.findViewById(R.id.tv_rightBtn);
        //文字
        if (rightBtnText!=null) tvRightBtn.setText(rightBtnText);
        //颜色
        if (rightBtnTextColor!=0) tvRightBtn.setTextColor(getResources().getColor(rightBtnTextColor));
        tvRightBtn.setOnClickListener(this);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the callback, and the listener is called without a null check, so it
        // must be set.
        dismiss();
        switch (v.getId()) {
            case R.id.tv_leftBtn:
                mListener.onLeftBtnClick(this,dialogId);
                break;
            case R.id.tv_rightBtn:
                mListener.onRightBtnClick(this,dialogId);
                break;
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener=listener;
    }

    public interface OnClickListener {
        /**
         * 左键回调
         * @param dialog
         */
        void onLeftBtnClick(DialogFragment dialog, int dialogId);

        /**
         * 右键回调
         * @param dialog
         */
        void onRightBtnClick(DialogFragment dialog, int dialogId);
    }
}
