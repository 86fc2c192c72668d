/*
 * Binds CheckReport records to list rows showing bill number, checking unit, checked refectory and
 * check time. The first getView for a row inflates the layout and caches its text views in a
 * ViewHolder. Reused rows read the holder back from the tag and only reset their text. replaceData
 * swaps the backing list and calls notifyDataSetChanged so the list view rebuilds its rows.
 */
package com.soldeza.shianjianguan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.CheckReport;

import java.util.ArrayList;

public class CheckReportListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference and must not be null, because size() and get() are called on it directly.
     */
    private ArrayList<CheckReport> checkReportList;

    public CheckReportListAdapter(Context context, ArrayList<CheckReport> checkReportList) {
        this.context = context;
        this.checkReportList = checkReportList;
    }

    /**
     * Private so that each swap is paired with the notify in replaceData.
     */
    private void setData(ArrayList<CheckReport> checkReportList) {
        this.checkReportList = checkReportList;
    }

    public void replaceData(ArrayList<CheckReport> checkReportList) {
        setData(checkReportList);
        notifyDataSetChanged();
    }

    @Override
    public int
    getCount() {
        return checkReportList.size();
    }

    @Override
    public CheckReport getItem(int position) {
        return checkReportList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions, so they change when the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // No parent is passed, so the layout parameters on the item layout's root are dropped.
            convertView = View.inflate(context, R.layout.item_check_report_list, null);
            viewHolder = new ViewHolder();
            viewHolder.tvBillNo = (TextView) convertView.findViewById(R.id.tv_billNo);
            viewHolder.tvCheckUnit = (TextView) convertView.findViewById(R.id.tv_checkUnit);
            viewHolder.tvCheckedUnit = (TextView) convertView.findViewById(R.id.tv_checkedUnit);
            viewHolder.tvCheckDate = (TextView) convertView.findViewById(R.id.tv_checkDate);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        CheckReport checkReport = getItem(position);
        viewHolder.tvBillNo.setText(checkReport.getFbillNo());
        viewHolder.tvCheckUnit.setText(checkReport.getFcheckUnit());
        // The checked unit column shows the refectory name.
        viewHolder.tvCheckedUnit.setText(checkReport.getFrefectoryName());
        viewHolder.tvCheckDate.setText(checkReport.getFcheckTime());
        return convertView;
    }

    private class ViewHolder {
        private TextView tvBillNo;
        private TextView tvCheckUnit;
        private TextView tvCheckedUnit;
        private TextView tvCheckDate;
    }
}
