/*
 * Binds AdjustReport records to list rows, showing for each the check bill number, adjust bill
 * number, refectory name and time. A row view is inflated once and reused through a ViewHolder
 * kept in its tag. replaceData swaps the backing list and asks the list to redraw. The list is
 * held by reference, so changes the caller makes to the same list appear on the next redraw.
 */
package com.soldeza.shianjianguan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.AdjustReport;

import java.util.ArrayList;

public class AdjustReportListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Must not be null, because getCount calls size() on it directly and positions index it as
     * given.
     */
    private ArrayList<AdjustReport> adjustReportList;

    public AdjustReportListAdapter(Context context, ArrayList<AdjustReport> adjustReportList) {
        this.context = context;
        this.adjustReportList = adjustReportList;
    }

    /**
     * Private so callers go through replaceData, which pairs every swap with a notify.
     */
    private void setData(ArrayList<AdjustReport> adjustReportList) {
        this.adjustReportList = adjustReportList;
    }

    public void replaceData(ArrayList<AdjustReport> adjustReportList) {
        setData(adjustReportList);
        notifyDataSetChanged();
    }

    @Override
    public int
    getCount() {
        return adjustReportList.size();
    }

    @Override
    public AdjustReport getItem(int position) {
        return adjustReportList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids change when the data is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent, so the layout parameters on the item layout's root are not
            // applied.
            convertView = View.inflate(context, R.layout.item_adjust_report_list, null);
            viewHolder = new ViewHolder();
            viewHolder.tvCheckBillNo = (TextView) convertView.findViewById(R.id.tv_checkBillNo);
            viewHolder.tvAdjustBillNo = (TextView) convertView.findViewById(R.id.tv_adjustBillNo);
            viewHolder.tvAdjustUnit = (TextView) convertView.findViewById(R.id.tv_adjustUnit);
            viewHolder.tvAdjustTime = (TextView) convertView.findViewById(R.id.tv_adjustTime);
            // Keeping the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        AdjustReport adjustReport = getItem(position);
        // The unit column is filled with the refectory name.
        viewHolder.tvCheckBillNo.setText(adjustReport.getFcheckBillNo());
        viewHolder.tvAdjustBillNo.setText(adjustReport.getFbillNo());
        viewHolder.tvAdjustUnit.setText(adjustReport.getFrefectoryName());
        viewHolder.tvAdjustTime.setText(adjustReport.getFtime());
        return convertView;
    }

    private class ViewHolder {
        private TextView tvCheckBillNo;
        private TextView tvAdjustBillNo;
        private TextView tvAdjustUnit;
        private TextView tvAdjustTime;
    }
}
