/*
 * Binds a list of Dcr records to ListView rows, showing each record's bill number, check person,
 * refectory name and check time. Each row keeps a ViewHolder in its tag so that reused rows skip
 * view lookups, and replaceData swaps the backing list and asks the list to redraw.
 */
package com.soldeza.shianjianguan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.Dcr;

import java.util.List;

public class DcrListAdapter extends BaseAdapter {

    /**
     * The caller's list is kept by reference and must not be null, since getCount and getItem read
     * it directly.
     */
    private List<Dcr> dcrList;

    public DcrListAdapter(List<Dcr> list) {
        dcrList = list;
    }

    private void setData(List<Dcr> list) {
        dcrList = list;
    }

    /**
     * Without notifyDataSetChanged the ListView would keep drawing rows from the old list until it
     * next asks for them.
     */
    public void replaceData(List<Dcr> list) {
        setData(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dcrList.size();
    }

    @Override
    public Dcr getItem(int position) {
        return dcrList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids are not stable when items are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Passing the parent with false gives the row layout params from the parent without
            // attaching it; the ListView attaches it.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dcr_list, parent, false);
            holder = new ViewHolder();
            holder.tvBillNo = (TextView) convertView.findViewById(R.id.tv_billNo);
            holder.tvAqgly = (TextView) convertView.findViewById(R.id.tv_aqgly);
            holder.tvJyd = (TextView) convertView.findViewById(R.id.tv_jyd);
            holder.tvCheckDate = (TextView) convertView.findViewById(R.id.tv_checkDate);
            convertView.setTag(holder);
        } else {
            // A reused row already holds its ViewHolder in the tag, so only the texts below
            // change.
            holder = (ViewHolder) convertView.getTag();
        }

        Dcr dcr = getItem(position);
        holder.tvBillNo.setText(dcr.getFbillNo());
        holder.tvAqgly.setText(dcr.getFcheckPerson());
        holder.tvJyd.setText(dcr.getFrefectoryName());
        holder.tvCheckDate.setText(dcr.getFcheckTime());

        return convertView;
    }


    private class ViewHolder {
        private TextView tvBillNo;//单号
        private TextView tvAqgly;
        private TextView tvJyd;
        private TextView tvCheckDate;
    }

}
