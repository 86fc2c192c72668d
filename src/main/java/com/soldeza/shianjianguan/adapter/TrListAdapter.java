/*
 * Shows training records from Tr beans, one row per item with bill number, theme, trainer and
 * date. replaceData is the only public way to change the data; it routes through the private
 * setData and then calls notifyDataSetChanged so the list redraws. Rows are recycled through a
 * ViewHolder stored as the view tag.
 */
package com.soldeza.shianjianguan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.Tr;

import java.util.List;

/**
 * 培训记录 tr  adapter
 */
public class TrListAdapter extends BaseAdapter {


    /**
     * Held by reference and replaced wholesale by replaceData; items are never added or removed
     * here.
     */
    private List<Tr> trList;

    public TrListAdapter(List<Tr> trList) {
        this.trList = trList;
    }

    private void setData(List<Tr> trList) {
        this.trList = trList;
    }

    public void replaceData(List<Tr> list) {
        setData(list);
        // Without this notify, the ListView would keep drawing with the old count and rows.
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return trList.size();
    }

    @Override
    public Tr getItem(int position) {
        return trList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // Inflating against the parent without attaching keeps the row layout's layout_
            // attributes.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tr_list, parent, false);
            holder = new ViewHolder();
            holder.tvBillNo = (TextView) view.findViewById(R.id.tv_billNo);
            holder.tvTheme = (TextView) view.findViewById(R.id.tv_theme);
            holder.tvTrainer = (TextView) view.findViewById(R.id.tv_trainer);
            holder.tvTrainDate = (TextView) view.findViewById(R.id.tv_trainDate);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Tr item = getItem(position);
        holder.tvBillNo.setText(item.getFbillNo());
        holder.tvTheme.setText(item.getFtheme());
        // The trainer column reads getFteacher, while the drill list reads getFduty from the same
        // Tr type.
        holder.tvTrainer.setText(item.getFteacher());
        holder.tvTrainDate.setText(item.getFdate());


        return view;
    }

    /**
     * Caches the four text views so recycled rows skip findViewById.
     */
    private class ViewHolder {
        private TextView tvBillNo;
        private TextView tvTheme;
        private TextView tvTrainer;
        private TextView tvTrainDate;

    }
}
