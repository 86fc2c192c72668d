/*
 * Adapts a list of Audio objects to list rows. Each row shows the name and one info line made of
 * the formatted duration and file size. Rows are recycled through a ViewHolder kept in the view
 * tag. The list is held by reference, so later changes to it appear only after the adapter is
 * notified.
 */
package com.soldeza.shianjianguan.adapter;

import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.Audio;
import com.soldeza.shianjianguan.util.TimeFormat;

import java.util.List;

/**
 * 音频库列表：名称，时长和大小
 */
public class AudioLibraryAdapter extends BaseAdapter {

    private Context context;
    private List<Audio> audioList;

    public AudioLibraryAdapter(Context context, List<Audio> audioList) {
        this.context = context;
        this.audioList = audioList;
    }

    @Override
    public int getCount() {
        return audioList.size();
    }

    @Override
    public Audio getItem(int position) {
        return audioList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A row is inflated only when no recycled view is offered. The holder saved in the tag
        // means findViewById runs once per row rather than on every bind.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_audio_library, null);
            holder = new ViewHolder();
            holder.tvAudioName = (TextView) convertView.findViewById(R.id.tv_audioName);
            holder.tvAudioInfo = (TextView) convertView.findViewById(R.id.tv_audioInfo);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Audio audio = getItem(position);
        holder.tvAudioName.setText(audio.getName());
        // Duration in milliseconds goes through TimeFormat.format. The size in bytes goes through
        // Formatter.formatFileSize, which picks a locale-aware unit. Four spaces separate the two
        // parts.
        holder.tvAudioInfo.setText(TimeFormat.format(audio.getDuration()) + "    "
                + Formatter.formatFileSize(context, audio.getSize()));
        return convertView;
    }

    private class ViewHolder {
        private TextView tvAudioName;
        private TextView tvAudioInfo;
    }
}
