/*
 * Provides an editable list of check entries. In each row the user types a name and a tiWen value
 * and answers four yes/no questions, and every change is written straight into the matching
 * MorningCheckItem in the caller's list. Listeners are attached once, when a row is inflated.
 * Because rows are recycled, every bind stores the row's current position in the tags of the
 * delete icon, the two text fields and the four radio groups, and each listener reads that tag to
 * find the item to update. The adapter itself listens to all four radio groups and stores the
 * answers as the codes "1" and "0". The delete icon removes an entry but always leaves at least
 * one.
 */
package com.soldeza.shianjianguan.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.MorningCheckItem;

import java.util.ArrayList;

/**
 * 晨午检明细列表adapter
 */
public class MorningCheckListAdapter extends BaseAdapter implements RadioGroup.OnCheckedChangeListener {
    private Context context;
    private ArrayList<MorningCheckItem> morningCheckList;
    /**
     * One Toast is reused, so repeated messages replace its text instead of queueing a new toast
     * each time.
     */
    private Toast mShortToast;

    public MorningCheckListAdapter(Context context, ArrayList<MorningCheckItem> morningCheckList) {
        this.context = context;
        this.morningCheckList = morningCheckList;
        //短时间显示Toast（只用一个对象）
        mShortToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    @Override
    public int getCount() {
        return morningCheckList.size();
    }

    @Override
    public MorningCheckItem getItem(int position) {
        return morningCheckList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            // Inflated with no parent, so the layout root's own layout_* attributes are not
            // applied against the list.
            convertView = View.inflate(context, R.layout.list_item_morning_check, null);
            viewHolder = new ViewHolder();
            viewHolder.ivDelItem = (ImageView) convertView.findViewById(R.id.iv_delItem);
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
            //删除条目
            viewHolder.ivDelItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (int) v.getTag();
                    // With one item left, a tap only shows the toast. With three items, tapping
                    // row 1 removes index 1, and the rebind that follows updates the tags of the
                    // rows that moved up.
                    if (morningCheckList.size() <= 1) {
                        showShortToast("已经是最后一条啦！");
                    } else {
                        // position is an int, so this removes by index and not by object.
                        morningCheckList.remove(position);
                        notifyDataSetChanged();
                    }
                }
            });
            //填写人员姓名
            viewHolder.etEmpName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The tag holds the current position. In getView the tags are set before
                    // setText, so the watcher that setText fires writes the bound text back into
                    // the same item.
                    int index = (int) viewHolder.etEmpName.getTag();
                    getItem(index).setFpersName(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            //有选择
            viewHolder.rgFuXie.setOnCheckedChangeListener(this);
            viewHolder.rgYbyz.setOnCheckedChangeListener(this);
            viewHolder.rgFaRe.setOnCheckedChangeListener(this);
            viewHolder.rgPfskhgr.setOnCheckedChangeListener(this);
            //填写体温
            viewHolder.etTiWen.addTextChangedListener(new TextWatcher(){
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) { }
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {
                    int index = (int) viewHolder.etTiWen.getTag();
                    getItem(index).setFattendance(s.toString());
                }
                public void afterTextChanged(Editable s) {
                }
            });


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The tags must be set before the values below are bound, because setText and setChecked
        // fire the listeners, and those listeners read these tags to pick the item they write to.
        viewHolder.ivDelItem.setTag(position);
        viewHolder.etEmpName.setTag(position);
        viewHolder.rgFuXie.setTag(position);
        viewHolder.rgYbyz.setTag(position);
        viewHolder.rgFaRe.setTag(position);
        viewHolder.rgPfskhgr.setTag(position);
        viewHolder.etTiWen.setTag(position);
        MorningCheckItem morningCheckItem = getItem(position);
        viewHolder.etEmpName.setText(morningCheckItem.getFpersName());
        // A switch on a String throws NullPointerException for null, so every item needs non-null
        // answer codes. setChecked here fires onCheckedChanged, which writes the same code back,
        // so binding leaves the data unchanged.
        switch (morningCheckItem.getFdiarrhea()) { //腹泻
            case "1":
                viewHolder.rbFuXieYes.setChecked(true);
                break;
            case "0":
                viewHolder.rbFuXieNo.setChecked(true);
                break;
        }
        switch (morningCheckItem.getFlaryngitis()) { //咽弓炎症
            case "1":
                viewHolder.rbYbyzYes.setChecked(true);
                break;
            case "0":
                viewHolder.rbYbyzNo.setChecked(true);
                break;
        }
        switch (morningCheckItem.getFmedical()) { //发热吃药
            case "1":
                viewHolder.rbFaReYes.setChecked(true);
                break;
            case "0":
                viewHolder.rbFaReNo.setChecked(true);
                break;
        }
        switch (morningCheckItem.getFskinBad()) { //皮肤或擦伤红肿
            case "1":
                viewHolder.rbPfskhgrYes.setChecked(true);
                break;
            case "0":
                viewHolder.rbPfskhgrNo.setChecked(true);
                break;
        }
        // Setting this text fires the tiWen watcher, which stores the same text back through
        // setFattendance.
        viewHolder.etTiWen.setText(morningCheckItem.getFattendance());
        return convertView;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // The tag is the position that getView last bound to this group.
        int position = (int) group.getTag();
        MorningCheckItem morningCheckItem = getItem(position);
        // The outer switch picks the question and the inner switch picks the answer. A checkedId
        // matching neither button, such as -1 after a group is cleared, leaves the field as it is.
        switch (group.getId()) {
            case R.id.rg_faRe:
                switch (checkedId) {
                    case R.id.rb_faReNo:
                        morningCheckItem.setFmedical("0");
                        break;
                    case R.id.rb_faReYes:
                        morningCheckItem.setFmedical("1");
                        break;
                }
                break;
            case R.id.rg_fuXie:
                switch (checkedId) {
                    case R.id.rb_fuXieNo:
                        morningCheckItem.setFdiarrhea("0");
                        break;
                    case R.id.rb_fuXieYes:
                        morningCheckItem.setFdiarrhea("1");
                        break;
                }
                break;
            case R.id.rg_pfskhgr:
                switch (checkedId) {
                    case R.id.rb_pfskhgrNo:
                        morningCheckItem.setFskinBad("0");
                        break;
                    case R.id.rb_pfskhgrYes:
                        morningCheckItem.setFskinBad("1");
                        break;
                }
                break;
            case R.id.rg_ybyz:
                switch (checkedId) {
                    case R.id.rb_ybyzNo:
                        morningCheckItem.setFlaryngitis("0");
                        break;
                    case R.id.rb_ybyzYes:
                        morningCheckItem.setFlaryngitis("1");
                        break;
                }
                break;
        }
    }

    /**
     * Each RadioGroup field is followed by its No and Yes buttons, matching the ids in the row
     * layout.
     */
    private class ViewHolder{
        private ImageView ivDelItem;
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

    //短时间显示Toast
    private void showShortToast(String msg) {
        mShortToast.setText(msg);
        mShortToast.show();
    }
}
