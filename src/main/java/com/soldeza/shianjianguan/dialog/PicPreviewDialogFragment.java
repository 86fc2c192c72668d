/*
 * Shows a thumbnail of the image at the "imagePath" argument and lets the user confirm or cancel
 * it, with confirm returning the path to an optional listener. The activity is cached in onAttach
 * and used for inflating the layout, sizing the thumbnail and building the dialog.
 */
package com.soldeza.shianjianguan.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.util.ImageUtils;

public class PicPreviewDialogFragment extends DialogFragment {

    private FragmentActivity mActivity;
    private OnClickListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity=getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = mActivity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_pic_preview, null);
        ImageView ivPicPreview = (ImageView) view.findViewById(R.id.iv_picPreview);
        final String imagePath= getArguments().getString("imagePath");
        // The thumbnail bound is two thirds of ImageUtils.getWidth, with division first: 1080
        // gives 360*2 = 720, and 1000 gives 333*2 = 666.
        Bitmap imageThumbnail = ImageUtils.getImageThumbnail(imagePath, (ImageUtils
                .getWidth(mActivity) / 3) * 2, (ImageUtils.getWidth(mActivity) / 3) * 2);
        ivPicPreview.setImageBitmap(imageThumbnail);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
                // The null check lets the dialog be shown without any listener.
                if (mListener != null) mListener.onCancel();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
                if (mListener != null) mListener.onConfirm(imagePath);
            }
        });
        AlertDialog dialog = builder.create();
        // Zero spacing keeps the default dialog padding off the preview.
        dialog.setView(view, 0, 0, 0, 0);
        return dialog;
    }

    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnClickListener {
        void onCancel();
        void onConfirm(String picPath);
    }

}
