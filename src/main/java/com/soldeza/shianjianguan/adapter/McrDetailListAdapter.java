/*
 * Shows the detail rows of one check record: a person's name, four yes/no answers as radio groups
 * and one text field. The adapter only pushes each item's values into the row views and attaches
 * no listeners, so nothing typed or checked in a row is written back to the items. Row views are
 * reused through a ViewHolder stored in the row's tag. Before each bind, all four groups are
 * cleared so that a recycled row does not keep an earlier item's answers.
 */
package com.soldeza.shianjianguan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.McrDetail;

import java.util.ArrayList;

/**
 * 晨午检明细列表adapter
 */
public class McrDetailListAdapter extends BaseAdapter {
    /**
     * The caller's list is used as it is, without a copy, and must not be null because getCount
     * calls size().
     */
    private ArrayList<McrDetail> mcrDetailList;

    public McrDetailListAdapter(ArrayList<McrDetail> mcrDetailList) {
        this.mcrDetailList = mcrDetailList;
    }

    @Override
    public int getCount() {
        return mcrDetailList.size();
    }

    @Override
    public McrDetail getItem(int position) {
        return mcrDetailList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent, so the layout root's own layout_* attributes are not
            // applied against the list.
            convertView = View.inflate(parent.getContext(), R.layout.list_item_mcr_detail, null);
            viewHolder = new ViewHolder();
            viewHolder.etEmpName = (EditText) convertView.findViewById(R.id.et_empName);
            viewHolder.rgFuXie = (RadioGroup) convertView.findViewById(R.id.rg_fuXie);
            viewHolder.rbFuXieNo = (RadioButton) convertView.findViewById(R.id.rb_fuXieNo);
            viewHolder.rbFuXieYes = (RadioButton) convertView.findViewById(R.id.rb_fuXieYes);
            viewHolder.rgYbyz = (RadioGroup) convertView.findViewById(R.id.rg_ybyz);
            viewHolder.rbYbyzNo = (RadioButton) convertView.findViewById(R.id.rb_ybyzNo);
            viewHolder.rbYbyzYes = (RadioButton) convertView.findViewById(R.id.rb_ybyzYes);
            viewHolder.rgFaRe = (RadioGroup) convertView.findViewById(R.id.rg_faRe);
            viewHolder.rbFaReNo = (RadioButton) convertView.findViewById(R.id.rb_faReNo);
            viewHolder.rbFaReYes = (RadioButton) convertView.findViewById(R.id.rb_faReYes);
            viewHolder.rgPfskhgr = (RadioGroup) convertView.findViewById(R.id.rg_pfskhgr);
            viewHolder.rbPfskhgrNo = (RadioButton) convertView.findViewById(R.id.rb_pfskhgrNo);
            viewHolder.rbPfskhgrYes = (RadioButton) convertView.findViewById(R.id.rb_pfskhgrYes);
            viewHolder.etTiWen = (EditText) convertView.findViewById(R.id.et_tiWen);
            // Storing the holder in the tag lets recycled rows skip the findViewById lookups
            // above.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        McrDetail mcrDetail = getItem(position);
        viewHolder.etEmpName.setText(mcrDetail.getFpers_name());
        // Values here are the texts 是/否, unlike the "1"/"0" codes bound in
        // MorningCheckListAdapter. Only these two texts are matched. Any other value, null
        // included, leaves the group cleared.
        viewHolder.rgFuXie.clearCheck();
        viewHolder.rgYbyz.clearCheck();
        viewHolder.rgFaRe.clearCheck();
        viewHolder.rgPfskhgr.clearCheck();
        // String.valueOf turns a null answer into the text "null", so the switch never throws. For
        // example, null gives "null", which matches neither case, and the group stays cleared.
        switch (String.valueOf(mcrDetail.getFdiarrhea())) { //腹泻
            case "是":
                viewHolder.rbFuXieYes.setChecked(true);
                break;
            case "否":
                viewHolder.rbFuXieNo.setChecked(true);
                break;
        }
        // Follows the same pattern as the group above: 是 checks Yes, 否 checks No, and anything
        // else leaves both buttons unchecked.
        switch (String.valueOf(mcrDetail.getFlaryngitis())) { //咽弓炎症
            case "是":
                viewHolder.rbYbyzYes.setChecked(true);
                break;
            case "否":
                viewHolder.rbYbyzNo.setChecked(true);
                break;
        }
        switch (String.valueOf(mcrDetail.getFmedical())) { //发热吃药
            case "是":
                viewHolder.rbFaReYes.setChecked(true);
                break;
            case "否":
                viewHolder.rbFaReNo.setChecked(true);
                break;
        }
        switch (String.valueOf(mcrDetail.getFskin_bad())) { //皮肤或擦伤红肿
            case "是":
                viewHolder.rbPfskhgrYes.setChecked(true);
                break;
            case "否":
                viewHolder.rbPfskhgrNo.setChecked(true);
                break;
        }
        // The value from getFattendance goes into the tiWen field; MorningCheckListAdapter writes
        // the same field from its own tiWen field.
        viewHolder.etTiWen.setText(mcrDetail.getFattendance());
        return convertView;
    }

    /**
     * Caches the row's views. The RadioGroup fields are only cleared during binding.
     */
    private class ViewHolder{
        /**
         * Each RadioGroup field is followed by its No and Yes buttons, matching the ids in the row
         * layout.
         */
        private EditText etEmpName;
        private RadioGroup rgFuXie;
        private RadioButton rbFuXieNo;
        private RadioButton rbFuXieYes;
        private RadioGroup rgYbyz;
        private RadioButton rbYbyzNo;
        private RadioButton rbYbyzYes;
        private RadioGroup rgFaRe;
        private RadioButton rbFaReNo;
        private RadioButton rbFaReYes;
        private RadioGroup rgPfskhgr;
        private RadioButton rbPfskhgrNo;
        private RadioButton rbPfskhgrYes;
        private EditText etTiWen;
    }
}
