/*
 * Renders an editable checklist in which each row shows a CheckItem_show with a three-way result
 * choice and a remark box. The user's edits are written straight back into the items in the list.
 * Because rows are recycled, each listener is attached once at inflation and finds its current
 * item through the list position stored in the view's tag, which getView refreshes on every bind.
 * The result is stored as "1", "0" or "2" for the qualified, unqualified and unsuited buttons, and
 * getView maps it back to a button when the row is shown.
 */
package com.soldeza.shianjianguan.adapter;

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

public class DailyCheckReportAdapter extends BaseAdapter {
    private Context context;
    /**
     * Items are edited in place, so the caller can read the results from this same list after the
     * user is done.
     */
    private List<CheckItem_show> dailyCheckList;

    public DailyCheckReportAdapter(Context context, List<CheckItem_show> dailyCheckList) {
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
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_daily_check_report, null);
            viewHolder = new ViewHolder();
            viewHolder.tvCheckItem = (TextView) convertView.findViewById(R.id.tv_checkItem);
            viewHolder.tvContentNo = (TextView) convertView.findViewById(R.id.tv_contentNo);
            viewHolder.tvCheckContent = (TextView) convertView.findViewById(R.id.tv_checkContent);
            viewHolder.rgCheckResult = (RadioGroup) convertView.findViewById(R.id.rg_checkResult);
            viewHolder.rbQualified = (RadioButton) convertView.findViewById(R.id.rb_qualified);
            viewHolder.rbUnqualified = (RadioButton) convertView.findViewById(R.id.rb_unqualified);
            viewHolder.rbUnsuited = (RadioButton) convertView.findViewById(R.id.rb_unsuited);
            viewHolder.etRemark = (EditText) convertView.findViewById(R.id.et_remark);

            // Attached only for new rows; the position tag set further down tells this listener
            // which item a recycled row currently shows.
            viewHolder.rgCheckResult.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // clearCheck first reports the button it unchecks, which is no choice.
                    if (checkedId != -1 && !((RadioButton) group.findViewById(checkedId)).isChecked()) {
                        return;
                    }
                    // 根据tag获取该RadioGroup在ListView中的位置，然后更新List
                    int position = (Integer) group.getTag(R.id.tagKey_listPosition);
                    CheckItem_show checkItem = getItem(position);
                    // Any other id, including the -1 from clearCheck, leaves the stored result
                    // unchanged.
                    switch (checkedId) {
                        case R.id.rb_qualified:
                            checkItem.setCheckResult("1");
                            break;
                        case R.id.rb_unqualified:
                            checkItem.setCheckResult("0");
                            break;
                        case R.id.rb_unsuited:
                            checkItem.setCheckResult("2");
                            break;
                    }
                }
            });

            // A final copy lets the anonymous watcher reach this row's EditText; the holder stays
            // tied to this view for its whole life.
            final ViewHolder holderCopy = viewHolder;
            viewHolder.etRemark.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // 根据tag获取该EditText在ListView中的位置，然后更新List
                    int position = (Integer) holderCopy.etRemark.getTag(R.id.tagKey_listPosition);
                    // This also fires when getView calls setText, so binding a row writes the
                    // displayed text back into that item; a null remark, shown as empty text,
                    // becomes an empty string.
                    getItem(position).setRemark(s.toString());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }


                @Override
                public void afterTextChanged(Editable s) {
                }
            });

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Set before the views are filled, because the clearCheck, setChecked and setText calls
        // below fire the listeners, and those listeners use these tags to pick the item.
        viewHolder.rgCheckResult.setTag(R.id.tagKey_listPosition, position);
        viewHolder.etRemark.setTag(R.id.tagKey_listPosition, position);

        CheckItem_show checkItem = getItem(position);

        viewHolder.tvCheckItem.setText(checkItem.getCheckItem());
        viewHolder.tvContentNo.setText(checkItem.getContentNo());
        viewHolder.tvCheckContent.setText(checkItem.getCheckContent());
        // A null result checks no button; the group is cleared first for a recycled row.
        viewHolder.rgCheckResult.clearCheck();
        // For example, a stored "0" checks rbUnqualified and the listener writes "0" back; any
        // other value leaves the group cleared.
        if (checkItem.getCheckResult() != null) {
            switch (checkItem.getCheckResult()) {
                case "1":
                    viewHolder.rbQualified.setChecked(true);
                    break;
                case "0":
                    viewHolder.rbUnqualified.setChecked(true);
                    break;
                case "2":
                    viewHolder.rbUnsuited.setChecked(true);
                    break;
            }
        }
        viewHolder.etRemark.setText(checkItem.getRemark());
        return convertView;
    }

    /**
     * Caches a row's views; it is created once per inflated row and stored in that row's tag.
     */
    private class ViewHolder {
        private TextView tvCheckItem;
        private TextView tvContentNo;
        private TextView tvCheckContent;
        private RadioGroup rgCheckResult;
        private RadioButton rbQualified;
        private RadioButton rbUnqualified;
        private RadioButton rbUnsuited;
        private EditText etRemark;
    }
}
