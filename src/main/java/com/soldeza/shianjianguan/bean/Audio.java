/*
 * A plain holder filled through setters. AudioLibraryAdapter shows the name and formats the
 * duration and size. Unset numbers stay 0 and unset strings stay null.
 */
package com.soldeza.shianjianguan.bean;

/**
 * 音频库中的一个音频文件：name 为显示名，path 为本地文件路径，duration 为时长（毫秒），
 * size 为文件大小（字节）。
 */
public class Audio {
    private String name;
    private String path;
    /**
     * Milliseconds; 0 until set.
     */
    private long duration;
    /**
     * Bytes; 0 until set.
     */
    private long size;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }
}
