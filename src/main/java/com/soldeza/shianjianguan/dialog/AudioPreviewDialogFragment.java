/*
 * Previews a local audio file in a dialog and lets the user confirm or cancel it. onCreateDialog
 * prepares a MediaPlayer from the "audioPath" argument, one button toggles play and pause, and a
 * Handler polls the playback position every 500 ms to move the SeekBar. Either dialog button
 * dismisses and reports to the optional listener, and confirm passes the path back. The player
 * lives from onCreateDialog until onDestroy stops the polling and releases it.
 */
package com.soldeza.shianjianguan.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.util.TimeFormat;

import java.io.IOException;

public class AudioPreviewDialogFragment extends DialogFragment implements View.OnClickListener {

    private final String TAG = getClass().getSimpleName();
    private Activity mActivity;
    private Button btnPlay;
    private SeekBar seekBar;//音频拖动条
    private MediaPlayer mMediaPlayer;

    /**
     * Duration in milliseconds, also used as the SeekBar maximum, so progress and player position
     * share one unit.
     */
    private int totalDur;//音频总时间
    private OnClickListener mListener;

    /**
     * Polling loop: each message copies the position to the bar and schedules the next one only
     * while audio is playing and short of the end. Pausing or completion lets the loop lapse, and
     * the next start sends a fresh message.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Log.i(TAG, "handleMessage..........");
            int currentPosition = mMediaPlayer.getCurrentPosition();
            seekBar.setProgress(currentPosition);
            if (mMediaPlayer.isPlaying() && currentPosition < totalDur) {
                mHandler.sendEmptyMessageDelayed(1,500);
            }
            return true;
        }
    });

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mActivity = getActivity();
        View rootView = mActivity.getLayoutInflater().inflate(R.layout.dialog_audio_preview, null);
        TextView tvAudioDur = (TextView) rootView.findViewById(R.id.tv_audioDur);
        seekBar = (SeekBar) rootView.findViewById(R.id.seekBar);
        btnPlay = (Button) rootView.findViewById(R.id.btn_play);
        btnPlay.setOnClickListener(this);
        //播放音频
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // The path is final so the confirm callback can hand the same value back.
        final String audioPath = getArguments().getString("audioPath");
        try {
            mMediaPlayer.setDataSource(audioPath);
            // prepare() is synchronous, so getDuration() can be read straight away.
            mMediaPlayer.prepare();
            totalDur = mMediaPlayer.getDuration();
            seekBar.setMax(totalDur);
            tvAudioDur.setText("音频时长 " + TimeFormat.format(totalDur));
        } catch (IOException e) {
            e.printStackTrace();
            // An audio file that cannot be read has no duration and is not played.
            tvAudioDur.setText("音频无法播放");
            btnPlay.setEnabled(false);
        }
        mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // After completion the player is no longer playing, so the next click takes the
                // start branch and plays again.
                btnPlay.setText("重新播放");
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
                if (mListener != null) mListener.onCancel();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
                if (mListener != null) mListener.onConfirm(audioPath);
            }
        });
        AlertDialog dialog = builder.create();
        // Zero spacing removes the padding the dialog would otherwise add around the custom
        // layout.
        dialog.setView(rootView, 0, 0, 0, 0);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_play:
                // The toggle reads the player's own state rather than a separate flag.
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.pause();
                    btnPlay.setText("播放");
                }else {
                    mMediaPlayer.start();
                    btnPlay.setText("暂停");
                    // Starts the position polling at once instead of waiting 500 ms.
                    mHandler.sendEmptyMessage(1);
                }
                break;
            default:
                break;
        }
    }

    /** Closing the dialog stops the polling and the playback and frees the player. */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending poll messages are removed before release so no queued callback reads the
        // released player.
        mHandler.removeMessages(1);
        mMediaPlayer.release();
    }

    /**
     * Optional; both button callbacks check for null.
     */
    public void setOnClickListener(OnClickListener listener) {
        this.mListener = listener;
    }

    public interface OnClickListener {
        void onCancel();
        void onConfirm(String audioPath);
    }
}
