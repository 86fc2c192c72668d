/*
 * Asks whether to capture a new media file or pick an existing one, then reports the choice along
 * with the file type from the "fileType" argument. onAttach caches the activity that
 * onCreateDialog uses to inflate the layout and build the dialog. onCreateDialog labels the two
 * buttons by type, and onClick dismisses and forwards.
 */
package com.soldeza.shianjianguan.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.common.MyConstace;

/**
 * 图片，音频，视频的获取途径
 */
public class ObtainMediaWayDialogFragment extends DialogFragment implements View.OnClickListener {

    private FragmentActivity mActivity;
    private OnClickListener mListener;

    /**
     * Kept so the click handler can hand the type back to the listener.
     */
    private int fileType;//文件类型：图片，音频，还是视频

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_way_of_get_media, null);
        Button btnTake = (Button) view.findViewById(R.id.btn_takeFile);
        Button btnPick = (Button) view.findViewById(R.id.btn_pickFile);
        //根据"文件类型"，分别加上相应的文字
        fileType = getArguments().getInt("fileType");
        // Only IMAGE and VIDEO change the labels; any other type keeps the layout's own button
        // text.
        switch (fileType) {
            case MyConstace.IMAGE://图片
                btnTake.setText("拍照");
                btnPick.setText("相册");
                break;
            case MyConstace.VIDEO://视频
                btnTake.setText("录像");
                btnPick.setText("选择视频");
                break;
            default:
                break;
        }
        btnTake.setOnClickListener(this);
        btnPick.setOnClickListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        AlertDialog dialog = builder.create();
        // Zero spacing lets the custom layout fill the dialog without the default padding.
        dialog.setView(view, 0, 0, 0, 0);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissed before the callback runs, so whatever the listener opens appears after this
        // dialog has gone.
        dismiss();
        switch (v.getId()) {
            case R.id.btn_takeFile:
                // There is no null check here, so a listener must be set before a button can be
                // clicked.
                mListener.onTakeFileClick(this, fileType);
                break;
            case R.id.btn_pickFile:
                mListener.onPickFileClick(this, fileType);
                break;
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Both callbacks receive this dialog and the type that was read from the arguments.
     */
    public interface OnClickListener {
        void onTakeFileClick(DialogFragment dialog, int fileType);
        void onPickFileClick(DialogFragment dialog, int fileType);
    }

}
