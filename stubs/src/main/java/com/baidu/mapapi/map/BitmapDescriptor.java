package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/**
 * Stand-in for the Baidu map SDK's BitmapDescriptor: the picture of a marker.
 */
public class BitmapDescriptor {

    private final Bitmap bitmap;
    /** 画进图标的文字(由 TextView 生成时)，null 表示没有 */
    final CharSequence text;

    BitmapDescriptor(Bitmap bitmap, CharSequence text) {
        this.bitmap = bitmap;
        this.text = text;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
