/*
 * Binds a list of food-safety manager records to list rows, each showing a school name, a
 * refectory name, a type, a manager name and a certificate level. Rows are recycled through a
 * ViewHolder kept in the row's tag, so views are looked up only when a row is first inflated. The
 * certificate level is stored as a code and turned into display text while binding.
 */
package com.soldeza.shianjianguan.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.FoodSecAdm;

import java.util.List;

/**
 * 管理人员信息列表adapter
 */
public class FoodSecAdmListAdapter extends BaseAdapter {
    /**
     * The adapter keeps the caller's list reference and reads it directly, so it must not be null:
     * getCount calls size() on it.
     */
    private List<FoodSecAdm> foodSecAdmList;

    public FoodSecAdmListAdapter(List<FoodSecAdm> foodSecAdmList) {
        this.foodSecAdmList = foodSecAdmList;
    }

    @Override
    public int getCount() {
        return foodSecAdmList.size();
    }

    @Override
    public FoodSecAdm getItem(int position) {
        return foodSecAdmList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift when items before it are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with the parent but not attached, so the row's layout params are resolved
            // against the list while the ListView still adds the row itself.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_sec_adm_list, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvSchoolName = (TextView) convertView.findViewById(R.id.tv_schoolName);
            viewHolder.tvMessName = (TextView) convertView.findViewById(R.id.tv_messName);
            viewHolder.tvMessProperty = (TextView) convertView.findViewById(R.id.tv_messProperty);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            viewHolder.tvCertificateLevel = (TextView) convertView.findViewById(R.id.tv_certificateLevel);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FoodSecAdm foodSecAdm = getItem(position);
        viewHolder.tvSchoolName.setText(foodSecAdm.getFschoolName());
        viewHolder.tvMessName.setText(foodSecAdm.getFrefectoryName());
        viewHolder.tvMessProperty.setText(foodSecAdm.getType());
        viewHolder.tvName.setText(foodSecAdm.getFsafeManager());
        // A null level becomes "" because a switch on a null String throws NullPointerException.
        String fsafeCertLevel = foodSecAdm.getFsafeCertLevel() == null ? "" : foodSecAdm.getFsafeCertLevel();
        String certificateLevel = "";
        // Codes map as "0" to 初级, "1" to 中级 and "2" to 高级. Any other code, for example "3" or "",
        // leaves the text empty, which also clears what a recycled row showed before.
        switch (fsafeCertLevel) {
            case "0":
                certificateLevel = "初级";
                break;
            case "1":
                certificateLevel = "中级";
                break;
            case "2":
                certificateLevel = "高级";
                break;
        }
        viewHolder.tvCertificateLevel.setText(certificateLevel);
        return convertView;
    }

    private class ViewHolder{
        private TextView tvSchoolName;
        private TextView tvMessName;
        private TextView tvMessProperty;
        private TextView tvName;
        private TextView tvCertificateLevel;
    }
}
