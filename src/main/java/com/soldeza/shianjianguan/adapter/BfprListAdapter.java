/*
 * Binds Bfpr records to list rows showing bill number, department, school, refectory and hand-up
 * time. Each row view is inflated once, with its text views cached in a ViewHolder in the tag, so
 * getView only refills them from the item at that position. replaceData swaps the list reference
 * and notifies the list view to redraw.
 */
package com.soldeza.shianjianguan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.Bfpr;

import java.util.List;

public class BfprListAdapter extends BaseAdapter {

    /**
     * Read directly by getCount and getItem, so it must be non-null; a position at or beyond its
     * size throws from get.
     */
    private List<Bfpr> bfprList;

    public BfprListAdapter(List<Bfpr> bfprList) {
        this.bfprList = bfprList;
    }

    private void setData(List<Bfpr> bfprList) {
        this.bfprList = bfprList;
    }

    public void replaceData(List<Bfpr> bfprList) {
        setData(bfprList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return bfprList.size();
    }

    @Override
    public Bfpr getItem(int position) {
        return bfprList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false keeps the item root's layout
            // parameters without adding the row, because the list view adds it itself.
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
        Bfpr bfpr = getItem(position);
        viewHolder.tvBillNo.setText(bfpr.getFbillNo());
        viewHolder.tvOrganization.setText(bfpr.getFdeptName());
        viewHolder.tvSchool.setText(bfpr.getFschoolName());
        viewHolder.tvJyd.setText(bfpr.getFrefectoryName());
        // The report time column shows the hand-up time.
        viewHolder.tvReportTime.setText(bfpr.getFhandupTime());
        return convertView;
    }

    private class ViewHolder {
        private TextView tvBillNo;
        private TextView tvOrganization;
        private TextView tvSchool;
        private TextView tvJyd;
        private TextView tvReportTime;
    }
}
