/*
 * Shows drill records from Tr beans, one row per item with bill number, theme, the duty person and
 * date. replaceData is the public way to swap in a new list; it goes through the private setData
 * and then notifyDataSetChanged, so the view always redraws after a swap. Rows are recycled with a
 * ViewHolder kept in the view tag.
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
 * 演练记录 rr  adapter
 */
public class RrListAdapter extends BaseAdapter {


    /**
     * Held by reference; each swap replaces it and nothing here copies or changes its contents.
     */
    private List<Tr> rrList;

    public RrListAdapter(List<Tr> rrList) {
        this.rrList = rrList;
    }

    private void setData(List<Tr> rrList) {
        this.rrList = rrList;
    }

    public void replaceData(List<Tr> list) {
        // Swapping alone would not redraw; the notify after it makes the ListView call getCount
        // and getView again.
        setData(list);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return rrList.size();
    }

    @Override
    public Tr getItem(int position) {
        return rrList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // Inflated against the parent without attaching, so the row's layout_ attributes
            // apply.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rr_list, parent, false);
            holder = new ViewHolder();
            holder.tvBillNo = (TextView) view.findViewById(R.id.tv_billNo);
            holder.tvTheme = (TextView) view.findViewById(R.id.tv_theme);
            holder.tvManager = (TextView) view.findViewById(R.id.tv_manager);
            holder.tvRehearseDate = (TextView) view.findViewById(R.id.tv_rehearseDate);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Tr item = getItem(position);
        holder.tvBillNo.setText(item.getFbillNo());
        holder.tvTheme.setText(item.getFtheme());
        // The manager column shows getFduty, whereas the training list shows getFteacher from the
        // same Tr type.
        holder.tvManager.setText(item.getFduty());
        holder.tvRehearseDate.setText(item.getFdate());


        return view;
    }

    /**
     * Caches the four text views so reused rows skip findViewById.
     */
    private class ViewHolder {
        private TextView tvBillNo;
        private TextView tvTheme;
        private TextView tvManager;
        private TextView tvRehearseDate;

    }
}
