/*
 * Previews a video, taken as a Uri from the "videoUri" argument, in a dialog with a play/pause
 * button and a duration label, then reports either cancellation or confirmation with a file path
 * derived from that Uri. onCreateDialog creates the MediaPlayer and sets its source and listeners.
 * surfaceCreated attaches the surface and prepares the player synchronously, which runs the
 * prepared listener that sizes the SurfaceView and fills in the duration. surfaceDestroyed
 * releases the player and clears the field; the next surfaceCreated rebuilds it from the stored
 * Uri and listener fields, so those fields must stay set for the fragment's life.
 */
package com.soldeza.shianjianguan.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.util.TimeFormat;
import com.soldeza.shianjianguan.util.UriUtils;

import java.io.IOException;

public class VideoPreviewDialogFragment extends DialogFragment implements SurfaceHolder.Callback, View.OnClickListener {

    private FragmentActivity mActivity;
    private MediaPlayer player;
    private Button btnPlay;
    private Uri videoUri;
    private OnClickListener mListener;
    /**
     * This listener and the one below are kept in fields so that a player rebuilt in
     * surfaceCreated behaves exactly like the first one.
     */
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnCompletionListener completionListener;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Log.d(getClass().getName(), "onCreateDialog");
        View ll = mActivity.getLayoutInflater().inflate(R.layout.dialog_video_preview, null);
        final TextView tvVideoDur = (TextView) ll.findViewById(R.id.tv_videoDur);
        final FrameLayout flVideo = (FrameLayout) ll.findViewById(R.id.fl_video);
        final SurfaceView sv = (SurfaceView) ll.findViewById(R.id.sv);
        btnPlay = (Button) ll.findViewById(R.id.btn_play);
        btnPlay.setOnClickListener(this);
        sv.getHolder().addCallback(this);
        player = new MediaPlayer();
        // Callers must put the Uri in the arguments under this key, because this class has no
        // factory method that does it.
        videoUri = getArguments().getParcelable("videoUri");
        try {
            // A failure here is only logged; prepare in surfaceCreated then throws
            // IllegalStateException on the uninitialised player, which disables the play button.
            player.setDataSource(mActivity, videoUri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // 异步函数，等待一定时间能获取到数据
        player.setOnPreparedListener(preparedListener = new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                Log.d(getClass().getName(), "onPrepared");
                int flWidth = flVideo.getWidth();
                int flHeight = flVideo.getHeight();
                Log.d(getClass().getName(), "flWidth = " + flWidth + ", flHeight = " + flHeight);
                int videoWidth = player.getVideoWidth();
                int videoHeight = player.getVideoHeight();
                // A ratio above 1 means the video is larger than the frame on that axis.
                float widthProportion = videoWidth / (float) flWidth;
                float heightProportion = videoHeight / (float) flHeight;
                // 视频超出布局时等比例缩小以适应布局
                if (widthProportion > 1 || heightProportion > 1) {
                    // Dividing both sides by the larger ratio keeps the aspect ratio and fits both
                    // axes. For a 1080x600 frame and 1920x1080 video the ratios are 1.78 and 1.8,
                    // p is 1.8, and the view becomes 1066x600. Smaller videos keep their layout
                    // size and are not enlarged.
                    float p = widthProportion > heightProportion ? widthProportion : heightProportion;
                    ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (videoWidth / p), (int) (videoHeight / p));
                    ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
                    sv.setLayoutParams(layoutParams);
                }

                // 显示视频时长
                int duration = player.getDuration();
                // getDuration returns milliseconds.
                String videoDur = TimeFormat.format(duration);
                tvVideoDur.setText("视频时长 " + videoDur);
            }
        });

        player.setOnCompletionListener(completionListener = new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // After completion isPlaying is false, so the next click calls start, which plays
                // again from the beginning.
                btnPlay.setText("重新播放");
            }
        });

        // 使用Builder类来对dialog进行配置
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the listener is told.
                dismiss();
                if (mListener != null) {
                    mListener.onCancel();
                }
            }
        });

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
                if (mListener != null) {
                    // The listener receives a path resolved from the Uri, not the Uri itself.
                    mListener.onConfirm(UriUtils.getFilePathByFileUri(mActivity, videoUri));
                }
            }
        });

        // 创建一个AlertDialog对象
        AlertDialog alertDialog = builder.create();
        // 给 alertDialog 设置自定义布局
        alertDialog.setView(ll, 0, 0, 0, 0);

        return alertDialog;
    }


    public interface OnClickListener {
        void onCancel();

        void onConfirm(String filePath);

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.d(getClass().getName(), "surfaceCreated");
        // The player is null here only after surfaceDestroyed has released it. A new player is
        // built for the same URI, with the same listeners.
        if (player == null) {
            player = new MediaPlayer();
            player.setOnPreparedListener(preparedListener);
            player.setOnCompletionListener(completionListener);
            try {
                player.setDataSource(mActivity, videoUri);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // The display has to be attached before prepare, so that decoded frames have a surface to
        // go to.
        player.setDisplay(holder);
        try {
            player.prepare();
        } catch (IOException | IllegalStateException e) {
            // A video that cannot be opened (the player is then not initialised) or prepared is
            // not played.
            e.printStackTrace();
            btnPlay.setEnabled(false);
            return;
        }
        // Leaves the prepared player at the start of the video until play is pressed.
        player.seekTo(0);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.d(getClass().getName(), "surfaceChanged");
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.d(getClass().getName(), "surfaceDestroyed");
        // The null check keeps a second destroy from releasing the player twice.
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * 点击播放按钮执行播放/暂停操作
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_play:
                // The button toggles between play and pause, and its label always names the next
                // action.
                if (player.isPlaying()) {
                    player.pause();
                    btnPlay.setText("播放");
                } else {
                    player.start();
                    btnPlay.setText("暂停");
                }
                break;
            default:
                break;
        }
    }


    public void setOnClickListener(OnClickListener onClickListener) {
        mListener = onClickListener;
    }

}
