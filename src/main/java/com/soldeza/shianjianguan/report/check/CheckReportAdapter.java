/*
 * Shows each check item with its category, area, code and content, plus a three-way result choice
 * and a remark field. It writes the user's input straight back into the CheckItem_show objects of
 * the shared list. Each row view gets its listeners once, when inflated. Because the view is later
 * reused for other positions, getView stores the current position as a tag on the radio group and
 * the remark field, and the listeners read that tag to find the item to update. getView then
 * resets the row from the item, which runs the listeners during binding.
 */
package com.soldeza.shianjianguan.report.check;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.CheckItem_show;

import java.util.List;

/**
 * description：每日检查项数据适配器
 */
public class CheckReportAdapter extends BaseAdapter {
    private Context context;
    /**
     * The activity's own list instance; the activity fills it after this adapter exists and reads
     * the edited items when reporting.
     */
    private List<CheckItem_show> dailyCheckList;

    public CheckReportAdapter(Context context, List<CheckItem_show> dailyCheckList) {
        this.context = context;
        this.dailyCheckList = dailyCheckList;
    }

    @Override
    public int getCount() {
        return dailyCheckList.size();
    }

    @Override
    public CheckItem_show getItem(int position) {
        return dailyCheckList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Listeners are attached only here, so each one serves every position this view is later
        // reused for.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.report_list_item_check, null);
            holder = new ViewHolder();
            holder.tvCheckItem = (TextView) convertView.findViewById(R.id.tv_checkItem);
            holder.tvCheckArea = (TextView) convertView.findViewById(R.id.tv_checkArea);
            holder.tvContentNo = (TextView) convertView.findViewById(R.id.tv_contentNo);
            holder.tvCheckContent = (TextView) convertView.findViewById(R.id.tv_checkContent);
            holder.rgCheckResult = (RadioGroup) convertView.findViewById(R.id.rg_checkResult);
            holder.rbQualified = (RadioButton) convertView.findViewById(R.id.rb_qualified);
            holder.rbUnqualified = (RadioButton) convertView.findViewById(R.id.rb_unqualified);
            holder.rbUnsuited = (RadioButton) convertView.findViewById(R.id.rb_unsuited);
            holder.etRemark = (EditText) convertView.findViewById(R.id.et_remark);

            holder.rgCheckResult.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {// 监听检查结果
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // clearCheck first reports the button it unchecks, which is no choice.
                    if (checkedId != -1 && !((RadioButton) group.findViewById(checkedId)).isChecked()) {
                        return;
                    }
                    // The tag holds the adapter position set in getView, so a recycled view
                    // updates the item it currently shows.
                    int position = (int) group.getTag(R.id.tagKey_listPosition);

                    CheckItem_show item = getItem(position);
                    // A -1 from clearCheck matches no case, so the reset in getView leaves the
                    // item's stored result unchanged.
                    switch (checkedId) {
                        // Codes: "1" qualified, "0" unqualified, "2" not applicable; getView reads
                        // the same codes back and the activity sends them as checkSuggest.
                        case R.id.rb_qualified:
                            item.setCheckResult("1");
                            break;
                        case R.id.rb_unqualified:
                            item.setCheckResult("0");
                            break;
                        case R.id.rb_unsuited:
                            item.setCheckResult("2");
                            break;
                    }
                }
            });
            holder.etRemark.addTextChangedListener(new TextWatcher() {// 监听备注
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Also fires for the setText at the end of getView; the tag already holds the
                    // new position there, so the item receives its own remark rather than the
                    // previous row's.
                    int position = (int) holder.etRemark.getTag(R.id.tagKey_listPosition);
                    getItem(position).setRemark(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both tags must be set before the clearCheck and setText calls below, because those calls
        // run the listeners and the listeners read these tags.
        holder.rgCheckResult.setTag(R.id.tagKey_listPosition, position);
        holder.etRemark.setTag(R.id.tagKey_listPosition, position);

        CheckItem_show item = getItem(position);

        holder.tvCheckItem.setText(item.getCheckItem());
        holder.tvCheckArea.setText(item.getCheckArea());
        holder.tvContentNo.setText(item.getContentNo());
        holder.tvCheckContent.setText(item.getCheckContent());

        // Cleared first, so a recycled row shows no earlier item's result.
        holder.rgCheckResult.clearCheck();
        // A null result leaves all three buttons unchecked, and so does an unrecognised code.
        if (item.getCheckResult() != null) {
            switch (item.getCheckResult()) {
                case "1":// 合格
                    holder.rbQualified.setChecked(true);
                    break;
                case "0":// 不合格
                    holder.rbUnqualified.setChecked(true);
                    break;
                case "2":// 不适用
                    holder.rbUnsuited.setChecked(true);
                    break;
            }
        }

        holder.etRemark.setText(item.getRemark());

        return convertView;
    }

    /**
     * Created once per inflated row and stored as the row view's tag.
     */
    private class ViewHolder {
        private TextView tvCheckItem;
        private TextView tvCheckArea;
        private TextView tvContentNo;
        private TextView tvCheckContent;
        private RadioGroup rgCheckResult;
        private RadioButton rbQualified;
        private RadioButton rbUnqualified;
        private RadioButton rbUnsuited;
        private EditText etRemark;
    }
}
