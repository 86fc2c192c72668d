/*
 * Lists school levels, one row per XueDuan showing its code and name. The caller's list is held as
 * given and never changed here, and no method replaces it or calls notifyDataSetChanged. Rows are
 * recycled with a ViewHolder stored as the view tag.
 */
package com.soldeza.shianjianguan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.XueDuan;

import java.util.ArrayList;

/**
 * 学段
 */
public class XueDuanListAdapter extends BaseAdapter {

    /**
     * Used only to inflate rows.
     */
    private Context context;

    //all levels
    private ArrayList<XueDuan> xueDuanList;

    public XueDuanListAdapter(Context context, ArrayList<XueDuan> xueDuanList) {
        this.context = context;
        this.xueDuanList = xueDuanList;
    }

    @Override
    public int getCount() {
        return xueDuanList.size();
    }

    @Override
    public XueDuan getItem(int position) {
        return xueDuanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A null root means the layout's root layout_ attributes are not applied to the row.
            convertView = View.inflate(context, R.layout.list_item_xue_duan, null);
            holder = new ViewHolder();
            holder.tvCode = (TextView) convertView.findViewById(R.id.tv_code);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        XueDuan xueDuan = getItem(position);
        // Each recycled row gets both texts rewritten, so no value from an earlier item remains.
        holder.tvCode.setText(xueDuan.getCode());
        holder.tvName.setText(xueDuan.getName());

        return convertView;
    }

    /**
     * Caches both text views so reuse avoids repeated findViewById calls.
     */
    private class ViewHolder {
        private TextView tvCode;
        private TextView tvName;
    }
}
