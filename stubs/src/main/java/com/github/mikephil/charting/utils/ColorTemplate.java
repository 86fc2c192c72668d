package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Stand-in for the MPAndroidChart library: the colour palette the app uses.
 */
public class ColorTemplate {

    /** Four distinct colours: green, amber, red, blue. */
    public static final int[] MATERIAL_COLORS = {
            rgb("#4CAF50"), rgb("#FFC107"), rgb("#F44336"), rgb("#2196F3")
    };

    /** Parses "#rrggbb" (the '#' is optional) into an opaque colour. */
    public static int rgb(String hex) {
        int color = (int) Long.parseLong(hex.replace("#", ""), 16);
        return Color.rgb((color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF);
    }

    public static int getHoloBlue() {
        return Color.rgb(0x33, 0xB5, 0xE5);
    }
}
