package com.github.mikephil.charting.utils;

/**
 * Stand-in for the MPAndroidChart library: a plain point (e.g. a marker's drawing offset).
 */
public class MPPointF {
    public float x;
    public float y;

    public MPPointF() {
    }

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
