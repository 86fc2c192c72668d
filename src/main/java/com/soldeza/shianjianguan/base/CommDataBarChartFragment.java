/*
 * Base for bar-chart fragments that turn a list of items into a single bar data set. showData
 * sizes a label array to the list, lets the subclass fill labels and entries through inflateData,
 * then either swaps the entries into the chart's existing first data set or builds a new one that
 * uses the subclass's value formatter. The labels are then bound to the x axis, the visible range
 * is set from the item count, and the chart animates and redraws.
 */
package com.soldeza.shianjianguan.base;

import android.graphics.Color;

import com.soldeza.shianjianguan.helper.chart.StringAxisValueFormatter;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * 条形图公共事件信息Fragment
 */

public abstract class CommDataBarChartFragment extends BaseBarChartFragment {

    @Override
    protected void showData(List data) {
        // labels has one slot per list item before inflateData runs, so the subclass writes
        // labels[i] for each index; an empty list gives an empty array and no bars.
        String[] labels = new String[data.size()];
        ArrayList<BarEntry> values = new ArrayList<>();
        inflateData(data, labels, values);

        // On later calls only the entries are replaced, so the colour, legend label and formatter
        // set on the first call stay; both the data and the chart are told to recompute.
        if (barChart.getData() != null && barChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) barChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            barChart.getData().notifyDataChanged();
            barChart.notifyDataSetChanged();
        } else {
            // The legend label comes from the hosting activity's page title, so the host must be a
            // ChartMapToggleActivity or this cast throws ClassCastException.
            BarDataSet set1 = new BarDataSet(values, ((ChartMapToggleActivity) mActivity).getPageTitle());
            set1.setDrawIcons(false);
            set1.setColors(new int[]{ColorTemplate.MATERIAL_COLORS[0]});

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData barData = new BarData(dataSets);
            barData.setValueFormatter(getValueFormatter());
            barData.setValueTextSize(11f);
            barData.setValueTextColor(Color.BLACK);
            barData.setValueTypeface(mTfLight);

            barChart.setData(barData);
        }

        StringAxisValueFormatter xAxisFormatter = new StringAxisValueFormatter(labels);
        barChart.getXAxis().setValueFormatter(xAxisFormatter);

        // The visible x range is derived from the number of items.
        setBarChartVisibleXRange(barChart, data.size());

        // 从底部进入动画
        barChart.animateXY(1500, 1500);

        barChart.invalidate();
    }

    /**
     * 填充条形图数据
     *
     * @param data   需要显示的数据
     * @param labels X轴标签
     * @param values 条形数据
     */
    protected abstract void inflateData(List data, String[] labels, ArrayList<BarEntry> values);

    /**
     * 获取值格式化器
     *
     * @return ValueFormatter
     */
    protected abstract IValueFormatter getValueFormatter();
}
