/*
 * Shows the name of each school in a ListView row and supports replacing or appending pages of
 * results. The adapter keeps a reference to the list it is given and reads it directly, so the
 * list must be non-null before the first getCount call. Rows are recycled through a ViewHolder
 * kept in each view's tag.
 */
package com.soldeza.shianjianguan.contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.contacts.bean.School;

import java.util.List;

/**
 * 学校列表
 */
public class SchoolListAdapter extends BaseAdapter {

    private List<School> list;

    public SchoolListAdapter(List<School> list) {
        this.list = list;
    }

    /**
     * 替换全部学校
     */
    public void replaceData(List<School> list) {
        // Stores the caller's list itself, so later addData calls append into that same list
        // object.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * 追加学校（加载更多）
     */
    public void addData(List<School> list) {
        // Mutates the current list in place; the list must support addAll.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public School getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its holder in its tag, so findViewById runs only once per
        // inflated row.
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_school_list, parent, false);
            holder = new ViewHolder();
            holder.tvSchoolName = (TextView) view.findViewById(R.id.tv_schoolName);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvSchoolName.setText(getItem(position).getFschoolName());
        return view;
    }

    private class ViewHolder {
        private TextView tvSchoolName;
    }
}
