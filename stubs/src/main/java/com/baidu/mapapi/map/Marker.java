package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's Marker: its icon (or a dot) drawn centred above its position.
 */
public class Marker extends Overlay {

    private static final float DOT_RADIUS = 12;

    final MarkerOptions options;

    Marker(MarkerOptions options) {
        this.options = options;
    }

    public Bundle getExtraInfo() {
        return options.extraInfo;
    }

    public LatLng getPosition() {
        return options.position;
    }

    @Override
    LatLng point() {
        return options.position;
    }

    /**
     * 图标在屏幕上的范围：底边中点在 at
     */
    RectF bounds(PointF at) {
        Bitmap bitmap = options.icon == null ? null : options.icon.getBitmap();
        // Without an icon this stub draws a red dot, while the SDK throws IllegalStateException
        // when a marker without an icon is added.
        if (bitmap == null) {
            return new RectF(at.x - DOT_RADIUS, at.y - 2 * DOT_RADIUS, at.x + DOT_RADIUS, at.y);
        }
        return new RectF(at.x - bitmap.getWidth() / 2f, at.y - bitmap.getHeight(), at.x + bitmap.getWidth() / 2f, at.y);
    }

    boolean isVisible() {
        return options.visible;
    }

    @Override
    void draw(Canvas canvas, PointF at) {
        if (!options.visible) {
            return;
        }
        RectF rect = bounds(at);
        Bitmap bitmap = options.icon == null ? null : options.icon.getBitmap();
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, rect.left, rect.top, null);
        } else {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.RED);
            canvas.drawCircle(rect.centerX(), rect.centerY(), DOT_RADIUS, paint);
        }
    }
}
