/*
 * Binds each CheckItem of a report to a list row showing its project, area, content code and
 * matter, plus a result radio group and a remark field. getView inflates a row only when no
 * recycled view is offered, caching its child views in a ViewHolder stored as the row's tag. It
 * then rebinds every field for the requested position, so a recycled row never keeps the previous
 * item's values.
 */
package com.soldeza.shianjianguan.report.check;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.report.check.bean.CheckItem;

import java.util.List;

public class CheckReportDetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference as passed in. It must be non-null because getCount calls size on it, and
     * the activity only builds this adapter for a non-null list.
     */
    private List<CheckItem> list;

    public CheckReportDetailAdapter(Context context, List<CheckItem> checkItems) {
        this.context = context;
        list = checkItems;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CheckItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply positions; for example, the third item has id 2.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A recycled row already has its ViewHolder in its tag, so the lookups and the hint reset
        // run once per inflated row, not on every bind.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.report_list_item_check, null);
            holder = new ViewHolder();
            holder.tvCheckItem = ((TextView) convertView.findViewById(R.id.tv_checkItem));
            holder.tvCheckArea = ((TextView) convertView.findViewById(R.id.tv_checkArea));
            holder.tvContentNo = ((TextView) convertView.findViewById(R.id.tv_contentNo));
            holder.tvCheckContent = ((TextView) convertView.findViewById(R.id.tv_checkContent));
            holder.rgCheckResult = (RadioGroup) convertView.findViewById(R.id.rg_checkResult);
            holder.rbQualified = (RadioButton) convertView.findViewById(R.id.rb_qualified);
            holder.rbUnqualified = (RadioButton) convertView.findViewById(R.id.rb_unqualified);
            holder.rbUnsuited = (RadioButton) convertView.findViewById(R.id.rb_unsuited);
            holder.etRemark = (EditText) convertView.findViewById(R.id.et_remark);
            holder.etRemark.setHint(""); // 清空提示语

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // These tags are rewritten on every bind so that a recycled row's group and remark field
        // carry the position now shown, not the one they were inflated for.
        holder.rgCheckResult.setTag(R.id.tagKey_listPosition, position);
        holder.etRemark.setTag(R.id.tagKey_listPosition, position);

        CheckItem item = getItem(position);

        holder.tvCheckItem.setText(item.getCheckProject());
        holder.tvCheckArea.setText(item.getCheckArea());
        holder.tvContentNo.setText(item.getCheckCode());
        holder.tvCheckContent.setText(item.getCheckMatter());

        // The codes are "1" for qualified, "0" for unqualified and "2" for not applicable. A null
        // or other value checks no button; the group is cleared first for a recycled row.
        holder.rgCheckResult.clearCheck();
        if (item.getCheckSuggest() != null) {
            switch (item.getCheckSuggest()) {
                case "1": // 合格
                    holder.rbQualified.setChecked(true);
                    break;
                case "0": // 不合格
                    holder.rbUnqualified.setChecked(true);
                    break;
                case "2": // 不适用
                    holder.rbUnsuited.setChecked(true);
                    break;
            }
        }

        // Set on every bind, null included, so a recycled row never shows the previous item's
        // remark.
        holder.etRemark.setText(item.getCheckRemark());

        return convertView;
    }

    /**
     * Caches one row's child views so rebinding skips findViewById.
     */
    private class ViewHolder {
        private TextView tvCheckItem;
        private TextView tvCheckArea;
        private TextView tvContentNo;
        private TextView tvCheckContent;
        private EditText etRemark;
        private RadioButton rbQualified;
        private RadioButton rbUnqualified;
        private RadioButton rbUnsuited;
        private RadioGroup rgCheckResult;
    }
}
