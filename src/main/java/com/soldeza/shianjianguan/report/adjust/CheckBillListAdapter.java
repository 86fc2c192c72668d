/*
 * Binds a list of CheckBill objects to rows showing bill number, check type, check unit and check
 * time. Each row view is inflated once and its four TextViews are cached in a ViewHolder. The
 * ViewHolder is stored as the view's tag, so a recycled row skips the view lookups.
 */
package com.soldeza.shianjianguan.report.adjust;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.report.adjust.bean.CheckBill;

import java.util.List;

/*
 * 检查单列表的数据适配器
 */
public class CheckBillListAdapter extends BaseAdapter {

    /**
     * Held by reference, not copied; it must not be null, because getCount calls size on it.
     */
    private List<CheckBill> list;

    public CheckBillListAdapter(List<CheckBill> list) {
        this.list = list;
    }

    /**
     * Swaps in a new list and calls notifyDataSetChanged so the ListView asks again for count and
     * rows.
     */
    public void replaceData(List<CheckBill> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CheckBill getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions, so an id names a different bill after replaceData changes the
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.report_list_item_check_bill, null);
            holder = new ViewHolder();
            holder.tvBillNo = (TextView) convertView.findViewById(R.id.tv_billNo);
            holder.tvCheckType = (TextView) convertView.findViewById(R.id.tv_checkType);
            holder.tvCheckUnit = (TextView) convertView.findViewById(R.id.tv_checkUnit);
            holder.tvCheckDate = (TextView) convertView.findViewById(R.id.tv_checkDate);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CheckBill item = getItem(position);

        holder.tvBillNo.setText(item.getFbillNo());
        holder.tvCheckType.setText(item.getCheckType());
        holder.tvCheckUnit.setText(item.getFcheckUnit());
        holder.tvCheckDate.setText(item.getFcheckTime());
        return convertView;
    }

    private class ViewHolder {
        private TextView tvBillNo;
        private TextView tvCheckType;
        private TextView tvCheckUnit;
        private TextView tvCheckDate;
    }
}
