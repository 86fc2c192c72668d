/*
 * Fills read-only rows for submitted employee records with name, ID card, health card number,
 * dates, sex, education and note from each SubmittedEmpInfo. The touch-food value ("0" or "1")
 * picks the checked radio button and decides whether the health-card photo and expiry-date rows
 * are shown. When shown, the photo is loaded with Glide from the HttpUrl.ip base plus the stored
 * path. No listeners are attached, so edits typed into the row widgets are never written back to
 * the records.
 */
package com.soldeza.shianjianguan.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.bean.SubmittedEmpInfo;
import com.soldeza.shianjianguan.common.HttpUrl;

import java.util.ArrayList;

/**
 * 填充各个item页面数据
 */
public class EirDetailListAdapter extends BaseAdapter {

    /**
     * The list is held by reference and must not be null; getCount and getItem read it directly.
     */
    private ArrayList<SubmittedEmpInfo> empInfoList;

    public EirDetailListAdapter(ArrayList<SubmittedEmpInfo> list) {
        empInfoList = list;
    }

    @Override
    public int getCount() {
        return empInfoList.size();
    }

    @Override
    public SubmittedEmpInfo getItem(int i) {
        return empInfoList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the item id, so ids change when the list order changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // Inflated with no parent, so the row is not attached here; the ListView adds it
            // itself.
            view = View.inflate(viewGroup.getContext(), R.layout.list_item_eir_detail, null);
            holder = new ViewHolder();
            holder.etEmpName = (EditText) view.findViewById(R.id.et_empName);
            holder.etIDCard = (EditText) view.findViewById(R.id.et_IDCard);
            holder.etJkzNo = (EditText) view.findViewById(R.id.et_jkzNo);
            holder.rgTouchFood = (RadioGroup) view.findViewById(R.id.rg_touchFood);
            holder.rbYes = (RadioButton) view.findViewById(R.id.rb_yes);
            holder.rbNo = (RadioButton) view.findViewById(R.id.rb_no);
            holder.llJkzPhoto = (LinearLayout) view.findViewById(R.id.ll_jkzPhoto);
            holder.ivJkzPhoto = (ImageView) view.findViewById(R.id.iv_jkzPhoto);
            holder.vJkzPhoto = view.findViewById(R.id.v_jkzPhoto);
            holder.llJkzExpireDate = (LinearLayout) view.findViewById(R.id.ll_jkzExpireDate);
            holder.tvJkzExpireDate = (TextView) view.findViewById(R.id.tv_jkzExpireDate);
            holder.vJkzExpireDate = view.findViewById(R.id.v_jkzExpireDate);
            holder.tvEntryDate = (TextView) view.findViewById(R.id.tv_entryDate);
            holder.tvResignDate = (TextView) view.findViewById(R.id.tv_resignDate);
            holder.rgGender = (RadioGroup) view.findViewById(R.id.rg_gender);
            holder.rbMale = (RadioButton) view.findViewById(R.id.rb_male);
            holder.rbFemale = (RadioButton) view.findViewById(R.id.rb_female);
            holder.tvBirthday = (TextView) view.findViewById(R.id.tv_birthday);
            holder.tvEducation = (TextView) view.findViewById(R.id.tv_education);
            holder.etNote = (TextView) view.findViewById(R.id.et_note);
            // The holder is stored in the tag so that recycled rows reuse the looked-up widgets.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        SubmittedEmpInfo empInfo = getItem(i);
        holder.etEmpName.setText(empInfo.getFempName());
        holder.etIDCard.setText(empInfo.getFidCardNo());
        holder.etJkzNo.setText(empInfo.getFhealthCardNo());
        holder.etNote.setText(empInfo.getFdescri());
        holder.tvEntryDate.setText(empInfo.getFentryDate());
        holder.tvResignDate.setText(empInfo.getFoffDate());
        holder.tvBirthday.setText(empInfo.getFbrithDay());
        // A null value, or anything other than "0" or "1", runs neither branch, so a recycled row
        // keeps the check state and visibility left by the item it showed before.
        if (empInfo.getFtouchFood() != null) {
            switch (empInfo.getFtouchFood()) {
                // "0" hides the photo and expiry-date rows together with their paired plain views.
                case "0":
                    holder.rbNo.setChecked(true);
                    holder.llJkzPhoto.setVisibility(View.GONE);
                    holder.vJkzPhoto.setVisibility(View.GONE);
                    holder.llJkzExpireDate.setVisibility(View.GONE);
                    holder.vJkzExpireDate.setVisibility(View.GONE);
                    break;
                case "1":
                    holder.rbYes.setChecked(true);
                    holder.llJkzPhoto.setVisibility(View.VISIBLE);
                    holder.vJkzPhoto.setVisibility(View.VISIBLE);
                    // The URL is HttpUrl.ip joined directly to the stored relative path;
                    // centerCrop fills the ImageView, and SOURCE caches the downloaded original on
                    // disk.
                    Glide.with(viewGroup.getContext())
                            .load(HttpUrl.ip + empInfo.getFhealthCardImgPath())
                            .centerCrop()
                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .into(holder.ivJkzPhoto);
                    holder.llJkzExpireDate.setVisibility(View.VISIBLE);
                    holder.vJkzExpireDate.setVisibility(View.VISIBLE);
                    // The expiry date is only written in the "1" branch, because the "0" branch
                    // hides its row.
                    holder.tvJkzExpireDate.setText(empInfo.getFhealthDate());
                    break;
            }
        }

        // Sex is matched against the Chinese characters for male and female; any other value
        // leaves the buttons as they were.
        if (empInfo.getFsex() != null) {
            switch (empInfo.getFsex()) {
                case "男":
                    holder.rbMale.setChecked(true);
                    break;
                case "女":
                    holder.rbFemale.setChecked(true);
                    break;
            }
        }

        // Education is shown as stored, with no mapping to a label.
        holder.tvEducation.setText(empInfo.getFeducation());

        return view;
    }


    /**
     * Holds the looked-up widgets of one row so that getView can refill them without repeated
     * findViewById calls.
     */
    private class ViewHolder {
        private EditText etEmpName;
        private EditText etIDCard;
        private EditText etJkzNo;
        private RadioGroup rgTouchFood;
        private RadioButton rbYes;
        private RadioButton rbNo;
        private LinearLayout llJkzPhoto;
        private ImageView ivJkzPhoto;
        private View vJkzPhoto;
        private LinearLayout llJkzExpireDate;
        private TextView tvJkzExpireDate;
        private View vJkzExpireDate;
        private TextView tvEntryDate;
        private TextView tvResignDate;
        private RadioGroup rgGender;
        private RadioButton rbMale;
        private RadioButton rbFemale;
        private TextView tvBirthday;
        private TextView tvEducation;
        private TextView etNote;
    }
}
