package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's Overlay: something drawn at a point of the map.
 */
public abstract class Overlay {

    abstract LatLng point();

    /**
     * 在屏幕坐标 at 处画出自己
     */
    abstract void draw(Canvas canvas, PointF at);
}
