package com.github.mikephil.charting.charts;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;

/** Test access to what a chart draws: the text of the marker at its highlighted entry. */
public class ChartProbe {

    /** Draws the chart and returns its marker's text, or null when it draws no marker. */
    public static String marker(Chart<?> chart) {
        if (chart.mMarker == null || !chart.mDrawMarkers || !chart.valuesToHighlight()) return null;
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        return ((TextView) chart.mMarker.findViewById(R.id.tvContent)).getText().toString();
    }
}
