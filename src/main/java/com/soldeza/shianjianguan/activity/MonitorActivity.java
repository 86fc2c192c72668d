/*
 * Plays a canteen camera's live stream. The RTSP address is built from Intent extras, and playback
 * starts only once the VideoView reports it is prepared. The progress bar is hidden on success, on
 * error, or at once when no device is configured. onDestroy stops playback. BaseActivity runs
 * initView before initData, so both views exist by the time the URL is built.
 */
package com.soldeza.shianjianguan.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.BaseActivity;

/**
 * 阳光厨房：播放食堂监控设备的实时视频（rtsp://用户:密码@IP:端口/）
 */
public class MonitorActivity extends BaseActivity {

    private VideoView vvMonitor;
    private ProgressBar pbMonitor;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_monitor;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        vvMonitor = (VideoView) findViewById(R.id.vv_monitor);
        pbMonitor = (ProgressBar) findViewById(R.id.pb_monitor);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // A missing extras Bundle is replaced by an empty one, so the getString calls below return
        // their defaults or null instead of failing.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            extras = new Bundle();
        }
        setTitle(extras.getString("refectoryName", ""));

        String ip = extras.getString("schoolIP");
        String port = extras.getString("schoolPort");
        String user = extras.getString("schoolUser");
        String pwd = extras.getString("schoolPwd");
        if (TextUtils.isEmpty(ip)) {
            pbMonitor.setVisibility(View.GONE);
            showShortToast("该食堂未配置监控设备！");
            return;
        }

        StringBuilder url = new StringBuilder("rtsp://");
        if (!TextUtils.isEmpty(user)) {
            url.append(Uri.encode(user)).append(':').append(Uri.encode(pwd == null ? "" : pwd)).append('@');
        }
        url.append(ip);
        if (!TextUtils.isEmpty(port)) {
            url.append(':').append(port);
        }
        url.append('/');
        Log.i(TAG, "monitor url = " + url);

        // Both listeners are registered before setVideoURI so they are in place when preparation
        // starts.
        vvMonitor.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                pbMonitor.setVisibility(View.GONE);
                vvMonitor.start();
            }
        });
        vvMonitor.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                pbMonitor.setVisibility(View.GONE);
                showShortToast("无法连接监控设备！");
                // Returning true marks the error as handled, so VideoView shows only this toast
                // and not its own error dialog.
                return true;
            }
        });
        vvMonitor.setVideoURI(Uri.parse(url.toString()));
    }

    @Override
    protected void onDestroy() {
        // Stopping playback here, before super.onDestroy, releases the media player while the view
        // still exists.
        vvMonitor.stopPlayback();
        super.onDestroy();
    }
}
