/*
 * Lists the audio items from AudioProvider and works as a picker. Tapping a row returns that
 * item's path as the "audioPath" extra with RESULT_OK and closes the screen.
 */
package com.soldeza.shianjianguan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.adapter.AudioLibraryAdapter;
import com.soldeza.shianjianguan.bean.Audio;
import com.soldeza.shianjianguan.helper.AudioProvider;

import java.util.List;

public class AudioLibraryActivity extends Activity {
    private ListView lvAudioLib;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_audio_library);

        lvAudioLib = (ListView) findViewById(R.id.lv_audioLib);

        // audioList is final so the click listener can read it. The adapter is built over this
        // same list, so a row's position indexes straight into it.
        final List<Audio> audioList = new AudioProvider(this).getList();
        lvAudioLib.setAdapter(new AudioLibraryAdapter(this, audioList));
        lvAudioLib.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Audio audio = audioList.get(position);
                Intent intent = new Intent();
                intent.putExtra("audioPath", audio.getPath());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
