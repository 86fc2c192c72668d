/*
 * Lists previously uploaded files of one type (image, audio or video) and offers buttons to
 * capture a new file or pick an existing one. The "fileType" argument chooses which list to load
 * from the host activity, along with the empty-state text and the button labels. A button click
 * dismisses the dialog and forwards the type to the listener.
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
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.adapter.UploadFilesAdapter;
import com.soldeza.shianjianguan.base.MainTableActivity;
import com.soldeza.shianjianguan.bean.UploadFile;
import com.soldeza.shianjianguan.common.MyConstace;

import java.util.List;

/**
 * 图片，音频，视频的选择
 */
public class SelectFileDialogFragment extends DialogFragment implements View.OnClickListener {

    private Activity mActivity;
    private OnClickListener mListener;

    /**
     * Kept so the click handler can return it.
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
        View view = inflater.inflate(R.layout.dialog_select, null);
        ListView lvUploadFiles = (ListView) view.findViewById(R.id.lv_uploadFiles);
        Button btnTake = (Button) view.findViewById(R.id.btn_takeFile);
        Button btnPick = (Button) view.findViewById(R.id.btn_pickFile);
        TextView tvNoData = (TextView) view.findViewById(R.id.tv_noData);
        List<UploadFile> uploadFiles = null;
        fileType = getArguments().getInt("fileType");
        // Only the three known types load a list and set the labels.
        switch (fileType) {
            case MyConstace.IMAGE://图片
                // The cast requires the host activity to be a MainTableActivity, which supplies
                // each list.
                uploadFiles = ((MainTableActivity)mActivity).getUploadPics();
                // An empty list shows the no-data text, and the empty list is still handed to the
                // adapter.
                if (uploadFiles.size() == 0) {
                    tvNoData.setText("暂无已上传的图片！");
                    tvNoData.setVisibility(View.VISIBLE);
                }
                btnTake.setText("拍照");
                btnPick.setText("相册");
                break;
            case MyConstace.AUDIO://音频
                uploadFiles = ((MainTableActivity)mActivity).getUploadAudios();
                if (uploadFiles.size() == 0) {
                    tvNoData.setText("暂无已上传的音频！");
                    tvNoData.setVisibility(View.VISIBLE);
                }
                btnTake.setText("录音");
                btnPick.setText("选择音频");
                break;
            case MyConstace.VIDEO://视频
                uploadFiles = ((MainTableActivity)mActivity).getUploadVideos();
                if (uploadFiles.size() == 0) {
                    tvNoData.setText("暂无已上传的视频！");
                    tvNoData.setVisibility(View.VISIBLE);
                }
                btnTake.setText("录像");
                btnPick.setText("选择视频");
                break;
            default:
                break;
        }

        // The adapter shows whichever list the type selected.
        lvUploadFiles.setAdapter(new UploadFilesAdapter(mActivity,uploadFiles));
        btnTake.setOnClickListener(this);
        btnPick.setOnClickListener(this);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        AlertDialog dialog = builder.create();
        // Zero spacing lets the custom layout fill the dialog.
        dialog.setView(view, 0, 0, 0, 0);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        switch (v.getId()) {
            case R.id.btn_takeFile:
                // The type goes with the callback so one listener can handle all three kinds.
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

    public interface OnClickListener {
        void onTakeFileClick(DialogFragment dialog, int fileType);
        void onPickFileClick(DialogFragment dialog, int fileType);
    }

}
