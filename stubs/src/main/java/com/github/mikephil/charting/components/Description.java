package com.github.mikephil.charting.components;

/**
 * Stand-in for the MPAndroidChart library: the small text drawn at a chart's bottom right.
 */
public class Description extends ComponentBase {
    private String mText = "Description Label";

    public Description() {
        mTextSize = 8f;
    }

    public String getText() {
        return mText;
    }

    public void setText(String text) {
        mText = text;
    }
}
