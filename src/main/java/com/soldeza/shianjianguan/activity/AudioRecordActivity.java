package com.soldeza.shianjianguan.activity;

import android.app.Activity;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.soldeza.shianjianguan.R;

import java.io.IOException;

/**
 * Records from the microphone into the file named by the "audioPath" extra. One button toggles
 * between starting and stopping.
 */
public class AudioRecordActivity extends Activity implements View.OnClickListener {

    private String audioPath;
    private Button btnRecord;
    private Button btnExit;

    private boolean isRecording = false;

    private MediaRecorder mRecorder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_audio_record);
        audioPath = getIntent().getStringExtra("audioPath");
        mRecorder = new MediaRecorder();

        btnRecord = (Button) findViewById(R.id.btn_record);
        btnExit = (Button) findViewById(R.id.btn_exit);

        btnRecord.setOnClickListener(this);
        btnExit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_record:
                if (isRecording) {
                    stopRecording();
                    btnRecord.setText("重新录音");
                } else {
                    if (!startRecording()) {
                        break;
                    }
                    btnRecord.setText("结束录音");
                }
                // The flag flips after the call, so it always says whether a recording is now
                // running.
                isRecording = !isRecording;
                break;
            case R.id.btn_exit:
                finish();
                break;
        }
    }

    /**
     * onPause releases the recorder, so it is rebuilt here when null. Source, output format, file
     * and encoder are set on every start because MediaRecorder needs them again before each
     * prepare. Source must come before format, and format before file and encoder. Returns false,
     * with nothing recording, when prepare fails.
     */
    private boolean startRecording() {
        if (mRecorder == null) {
            mRecorder = new MediaRecorder();
        }
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.DEFAULT);
        mRecorder.setOutputFile(audioPath);
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        try {
            mRecorder.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            mRecorder.reset();
            Toast.makeText(this, "录音失败！", Toast.LENGTH_SHORT).show();
            return false;
        }
        mRecorder.start();
        // RESULT_OK is set as soon as recording starts. The caller learns a file was written even
        // if the user leaves through the exit button.
        setResult(RESULT_OK);
        return true;
    }

    private void stopRecording() {
        mRecorder.stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing on pause frees the microphone, ending a recording first; the next start builds
        // a fresh recorder.
        if (mRecorder != null) {
            if (isRecording) {
                stopRecording();
                isRecording = false;
                btnRecord.setText("重新录音");
            }
            mRecorder.release();
            mRecorder = null;
        }
    }
}
