/*
 * Shows saved daily check details in the same row layout the daily check entry form uses. It
 * attaches no listeners, so nothing typed or tapped is written back to the DcrDetail items. Each
 * row is inflated once and reused through a ViewHolder in its tag. The suggestion text chooses
 * which radio button is checked.
 */
package com.soldeza.shianjianguan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.DcrDetail;

import java.util.List;

public class DcrDetailAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference; it must be non-null, because getCount reads its size.
     */
    private List<DcrDetail> dcrDetailList;

    public DcrDetailAdapter(Context context, List<DcrDetail> dcrDetailList) {
        this.context = context;
        this.dcrDetailList = dcrDetailList;
    }

    @Override
    public int getCount() {
        return dcrDetailList.size();
    }

    @Override
    public DcrDetail getItem(int position) {
        return dcrDetailList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Reuses the entry form's row layout, so the view ids are the same ones the entry
            // adapter looks up.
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

            // Clears any hint set in the layout, so an empty check time shows as blank.
            viewHolder.etRemark.setHint("");

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DcrDetail dcrDetail = getItem(position);

        // The getters do not follow the view names: check content fills the item title view, the
        // person fills the number view and the result fills the content view.
        viewHolder.tvCheckItem.setText(dcrDetail.getFcheck_content());
        viewHolder.tvContentNo.setText(dcrDetail.getFcheck_person());
        viewHolder.tvCheckContent.setText(dcrDetail.getFcheck_result());
        // For example, a suggestion of "不符合" checks the unqualified button; a null or any other
        // text skips the switch and leaves the group as it is.
        if (dcrDetail.getFcheck_suggest() != null) {
            switch (dcrDetail.getFcheck_suggest()) {
                case "符合":
                    viewHolder.rbQualified.setChecked(true);
                    break;
                case "不符合":
                    viewHolder.rbUnqualified.setChecked(true);
                    break;
                case "不适用":
                    viewHolder.rbUnsuited.setChecked(true);
                    break;
            }
        }
        // The check time is shown in the remark box.
        viewHolder.etRemark.setText(dcrDetail.getFcheck_time());

        return convertView;
    }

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
