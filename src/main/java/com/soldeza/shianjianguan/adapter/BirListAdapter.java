/*
 * Binds Bir records to list rows with four columns: receipt, department, school and refectory. It
 * follows the same holder pattern: each recycled row is inflated once, its text views are cached,
 * and replaceData swaps the list and redraws.
 */
package com.soldeza.shianjianguan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.Bir;

import java.util.List;

public class BirListAdapter extends BaseAdapter {

    private List<Bir> birList;

    public BirListAdapter(List<Bir> birList) {
        // Kept by reference; it must not be null, because getCount reads its size.
        this.birList = birList;
    }

    private void setData(List<Bir> birList) {
        this.birList = birList;
    }

    public void replaceData(List<Bir> birList) {
        setData(birList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return birList.size();
    }

    @Override
    public Bir getItem(int position) {
        return birList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated against the parent without attaching, so the item root keeps its layout
            // parameters.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bir_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvBillNo = (TextView) convertView.findViewById(R.id.tv_billNo);
            viewHolder.tvOrganization = (TextView) convertView.findViewById(R.id.tv_organization);
            viewHolder.tvSchool = (TextView) convertView.findViewById(R.id.tv_school);
            viewHolder.tvJyd = (TextView) convertView.findViewById(R.id.tv_jyd);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Bir bir = getItem(position);
        // The bill number column is filled from the receipt field.
        viewHolder.tvBillNo.setText(bir.getFreceipt());
        viewHolder.tvOrganization.setText(bir.getFdeptName());
        viewHolder.tvSchool.setText(bir.getFschoolName());
        viewHolder.tvJyd.setText(bir.getFrefectoryName());
        return convertView;
    }

    private class ViewHolder {
        private TextView tvBillNo;
        private TextView tvOrganization;
        private TextView tvSchool;
        private TextView tvJyd;
    }
}
