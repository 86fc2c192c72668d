package com.soldeza.shianjianguan.custom.chart;

import android.content.Context;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

/**
 * Marker shown when a point is tapped; shows the point's y value, e.g. -3 or 2.5.
 */
public class YMarkerView extends MarkerView {

    private TextView tvContent;
    private DecimalFormat format;

    public YMarkerView(Context context) {
        this(context, new DecimalFormat("0.##"));
    }

    YMarkerView(Context context, DecimalFormat format) {
        super(context, R.layout.custom_marker_view);
        tvContent = (TextView) findViewById(R.id.tvContent);
        this.format = format;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        tvContent.setText(format.format(e.getY()));
        // Called after setText so the marker is measured with the new text.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centred over the point and above it.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
