/*
 * Shows a chart marker popup that lists each stacked value of a tapped bar, one line per label, as
 * either a percentage or a whole number. The constructor picks the number format once. The chart
 * then calls refreshContent on each highlight and getOffset to place the view.
 */
package com.soldeza.shianjianguan.custom.chart;

import android.content.Context;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;

public class XYMarkerView extends MarkerView {

	private TextView tvContent;
	private IAxisValueFormatter xAxisValueFormatter;//x轴标签
	/**
	 * Labels pair with the bar's stacked values by position: labels[i] names getYVals()[i].
	 */
	private String[] labels;//y轴标签数组
	private DecimalFormat format;

	/**
	 * 
	 * @param context
	 * @param xAxisValueFormatter   x轴标签
	 * @param labels   y轴标签
	 * @param isProportion   比例还是数值
	 */
	public XYMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter, String[] labels, boolean isProportion) {
		super(context, R.layout.custom_marker_view);
		tvContent = (TextView) findViewById(R.id.tvContent);
		this.xAxisValueFormatter = xAxisValueFormatter;
		this.labels = labels;
		if (isProportion) {
			// The "%" pattern multiplies by 100, so 0.1234 shows as 12.34%.
			this.format = new DecimalFormat("0.00%");//**** 注意！！！！这里有小数点
		}else {
			// Rounds to a whole number with grouping, so 12345.6 shows as 12,346.
			this.format = new DecimalFormat("#,##0");
		}
	}

	//随着点击，每次回调以下方法
	@Override
	public void refreshContent(Entry e, Highlight highlight) {
		BarEntry bEntry = (BarEntry) e;
		float[] vals = bEntry.getYVals();
		int index = 0;
		StringBuffer sb = new StringBuffer();
		//格式化y轴数值
		for (String each : labels) {
			// The newline goes before every label but the first, so the text has no trailing
			// newline.
			if (index != 0) {
				sb.append("\n");
			}
			sb.append(each);
			sb.append(":");
			sb.append(format.format(vals[index]));
			index = index + 1;
		}
		tvContent.setText(sb.toString());
		// The base implementation measures and lays out the marker, so the new text has to be set
		// before this call.
		super.refreshContent(e, highlight);
	}
	@Override
	public MPPointF getOffset() {
		// Shifts the marker left by half its width and up by its full height so it sits centred
		// above the point; a 200x80 view gives (-100, -80).
		return new MPPointF(-(getWidth() / 2), -getHeight());
	}
}
