/*
 * Lists record headers, showing a bill number, a department, a school, a refectory and a date on
 * each row. replaceData swaps in a new list and notifies the ListView, which then re-reads the
 * count and rebinds its visible rows. Rows are reused through a ViewHolder kept in the view tag.
 */
package com.soldeza.shianjianguan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.Mcr;

import java.util.List;

/**
 * 晨午检单据列表adapter
 */
public class McrListAdapter extends BaseAdapter {
    private List<Mcr> mcrList;

    public McrListAdapter(List<Mcr> mcrList) {
        this.mcrList = mcrList;
    }

    /**
     * This only swaps the reference and does not notify. Outside callers go through replaceData,
     * so the ListView never reads a list it has not been told about.
     */
    private void setData(List<Mcr> mcrList) {
        this.mcrList = mcrList;
    }

    /**
     * Call this on the UI thread, as notifyDataSetChanged requires. Passing null makes the next
     * getCount throw.
     */
    public void replaceData(List<Mcr> mcrList) {
        setData(mcrList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mcrList.size();
    }

    @Override
    public Mcr getItem(int position) {
        return mcrList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with the parent but not attached, so the row's layout params are resolved
            // while the ListView still adds the row.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bfpr_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvBillNo = (TextView) convertView.findViewById(R.id.tv_billNo);
            viewHolder.tvOrganization = (TextView) convertView.findViewById(R.id.tv_organization);
            viewHolder.tvSchool = (TextView) convertView.findViewById(R.id.tv_school);
            viewHolder.tvJyd = (TextView) convertView.findViewById(R.id.tv_jyd);
            viewHolder.tvReportTime = (TextView) convertView.findViewById(R.id.tv_reportTime);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Mcr mcr = getItem(position);
        viewHolder.tvBillNo.setText(mcr.getFbillNo());
        viewHolder.tvOrganization.setText(mcr.getFdeptName());
        viewHolder.tvSchool.setText(mcr.getFschoolName());
        viewHolder.tvJyd.setText(mcr.getFrefectoryName());
        // The date text is shown exactly as the record holds it, with no formatting.
        viewHolder.tvReportTime.setText(mcr.getFdate());
        return convertView;
    }

    private class ViewHolder{
        private TextView tvBillNo;
        private TextView tvOrganization;
        private TextView tvSchool;
        private TextView tvJyd;
        private TextView tvReportTime;
    }
}
