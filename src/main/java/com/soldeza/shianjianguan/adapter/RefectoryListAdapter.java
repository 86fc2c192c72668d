/*
 * Lists canteens by name for a ListView, holding one list that replaceData swaps for a new one and
 * addData extends in place. Both mutators call notifyDataSetChanged so the list view rebinds at
 * once. getView reuses rows through a ViewHolder kept in the view tag.
 */
package com.soldeza.shianjianguan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.Refectory;

import java.util.List;

/**
 * 食堂
 */
public class RefectoryListAdapter extends BaseAdapter {

    private List<Refectory> list;

    public RefectoryListAdapter(List<Refectory> list) {
        this.list = list;
    }

    /**
     * 替换全部食堂信息
     */
    public void replaceData(List<Refectory> list) {
        // Keeps the new reference; later addData calls append into this list object.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 增加食堂信息
     */
    public void addData(List<Refectory> list) {
        // Appends into whichever list was last passed in, so that caller's list grows too; e.g. 10
        // held plus 5 added gives getCount 15.
        this.list.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Refectory getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // Inflated against the parent without attaching, so the layout's root layout_
            // attributes take effect.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_refectory, parent, false);
            holder = new ViewHolder();
            holder.tvRefectoryName = (TextView) view.findViewById(R.id.tv_refectoryName);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        Refectory item = getItem(position);

        // Only the canteen name is shown; other Refectory fields are not bound.
        holder.tvRefectoryName.setText(item.getFrefectoryName());

        return view;
    }

    private class ViewHolder {
        private TextView tvRefectoryName;
    }


}
