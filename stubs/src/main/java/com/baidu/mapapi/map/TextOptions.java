package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baidu.mapapi.model.LatLng;

/**
 * Stand-in for the Baidu map SDK's TextOptions: a text drawn centred on its position.
 */
public class TextOptions extends OverlayOptions {

    private int bgColor = Color.TRANSPARENT;
    private int fontSize = 12;
    private int fontColor = Color.BLACK;
    private String text = "";
    private LatLng position;

    public TextOptions bgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public TextOptions fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextOptions fontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    @Override
    Overlay createOverlay() {
        return new Overlay() {
            @Override
            LatLng point() {
                return position;
            }

            @Override
            void draw(Canvas canvas, PointF at) {
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setTextSize(fontSize);
                float halfWidth = paint.measureText(text) / 2;
                Paint.FontMetrics fm = paint.getFontMetrics();
                paint.setColor(bgColor);
                canvas.drawRect(at.x - halfWidth, at.y + fm.ascent / 2, at.x + halfWidth,
                        at.y - fm.ascent / 2 + fm.descent, paint);
                paint.setColor(fontColor);
                canvas.drawText(text, at.x - halfWidth, at.y - fm.ascent / 2, paint);
            }
        };
    }
}
