/*
 * Activity base that holds three public, mutable lists of files waiting for upload: pictures,
 * audio and video. Each list has add, remove-by-position and getter methods. The getters return
 * the live lists, so a caller's changes alter this activity's state.
 */
package com.soldeza.shianjianguan.base;

import com.soldeza.shianjianguan.bean.UploadFile;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传数据BaseActivity
 */

public abstract class MainTableActivity extends BaseActivity {

    public List<UploadFile> uploadPics = new ArrayList<>();
    public List<UploadFile> uploadAudios = new ArrayList<>();
    public List<UploadFile> uploadVideos = new ArrayList<>();

    public void addUploadPics(UploadFile uploadPic) {
        uploadPics.add(uploadPic);
    }

    /**
     * remove(int) removes by position; an index outside 0 to size-1 throws
     * IndexOutOfBoundsException.
     */
    public void removeUploadPic(int pos) {
        uploadPics.remove(pos);
    }

    public List<UploadFile> getUploadPics() {
        return uploadPics;
    }

    public void addUploadAudios(UploadFile uploadAudio) {
        uploadAudios.add(uploadAudio);
    }

    public void removeUploadAudio(int pos) {
        uploadAudios.remove(pos);
    }

    public List<UploadFile> getUploadAudios() {
        return uploadAudios;
    }

    public void addUploadVideos(UploadFile uploadVideo) {
        uploadVideos.add(uploadVideo);
    }

    public void removeUploadVideo(int pos) {
        uploadVideos.remove(pos);
    }

    public List<UploadFile> getUploadVideos() {
        return uploadVideos;
    }
}
