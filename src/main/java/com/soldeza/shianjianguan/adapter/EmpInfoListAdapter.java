/*
 * Backs an editable list of employee entries, where every change in a row is written straight into
 * the matching EmpInfo in the shared list. The listeners are attached once, when a row is
 * inflated. At event time they find their item through the list position that getView stores in
 * each widget's tag and refreshes on every bind. Text watchers, radio-group and spinner listeners
 * each write one field. Clicks on delete, photo and date views go to onClick, and the date fields
 * go through one shared picker whose callback writes the chosen date back. Tapping the photo
 * passes the position to EmpInfoReportActivity.obtainPic, so the context must be that activity.
 */
package com.soldeza.shianjianguan.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.activity.EmpInfoReportActivity;
import com.soldeza.shianjianguan.bean.EmpInfo;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.util.TimePickerViewFactory;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 填充各个item页面数据
 */
public class EmpInfoListAdapter extends BaseAdapter implements View.OnClickListener {

    private final String TAG = getClass().getSimpleName();

    private Context context;
    private List<EmpInfo> list;
    /**
     * A single yyyy-MM-dd format both writes dates picked in the picker and parses stored dates in
     * showTimePicker, so stored dates must use the same pattern.
     */
    private SimpleDateFormat dateFormat;
    /**
     * One picker is shared by all rows; the view handed to show() comes back in onTimeSelect and
     * tells which row and which date field to update.
     */
    private TimePickerView pvDate;
    /**
     * A single toast is reused, so a repeated message replaces its text instead of queuing another
     * toast.
     */
    private android.widget.Toast mShortToast;

    public EmpInfoListAdapter(Context context, List<EmpInfo> list) {
        this.context = context;
        this.list = list;
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        pvDate = TimePickerViewFactory.createDatePicker(context, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // The picked date is written both to the tapped TextView and to the item, so the
                // row is correct without a redraw.
                String dateStr = dateFormat.format(date);
                ((TextView) view).setText(dateStr);
                // The tag holds the position set in getView, and the view id then picks which of
                // the four date fields receives the value.
                int listIndex = (int) view.getTag();
                EmpInfo empInfo = getItem(listIndex);
                switch (view.getId()) {
                    case R.id.tv_jkzExpireDate:
                        empInfo.setJkzExpireDate(dateStr);
                        break;
                    case R.id.tv_entryDate:
                        empInfo.setEntryDate(dateStr);
                        break;
                    case R.id.tv_resignDate:
                        empInfo.setResignDate(dateStr);
                        break;
                    case R.id.tv_birthday:
                        empInfo.setBirthday(dateStr);
                        break;
                }
            }
        });

        mShortToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    /**
     * Returns the live list that the rows edit, so it already holds every typed change.
     */
    public List<EmpInfo> getData() {
        return list;
    }

    public void replaceData(List<EmpInfo> list) {
        // Later addItem calls and row edits go to this new list, not the old one.
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * The list must accept add; an item appended here shows up as a new row after the redraw.
     */
    public void addItem(EmpInfo empInfo) {
        list.add(empInfo);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public EmpInfo getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int pos, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // The listeners created below need an effectively final reference to this row's holder, so
        // both branches assign this copy.
        final ViewHolder finalHolder;
        if (view == null) {
            view = View.inflate(context, R.layout.list_item_emp_info, null);
            holder = new ViewHolder();
            holder.ivDelItem = (ImageView) view.findViewById(R.id.iv_delItem);
            holder.etEmpName = (EditText) view.findViewById(R.id.et_empName);
            holder.etIDCard = (EditText) view.findViewById(R.id.et_IDCard);
            holder.etJkzNo = (EditText) view.findViewById(R.id.et_jkzNo);
            holder.rgTouchFood = (RadioGroup) view.findViewById(R.id.rg_touchFood);
            holder.rbYes = (RadioButton) view.findViewById(R.id.rb_yes);
            holder.rbNo = (RadioButton) view.findViewById(R.id.rb_no);
            holder.llJkzPhoto = (LinearLayout) view.findViewById(R.id.ll_jkzPhoto);
            holder.ivJkzPhoto = (ImageView) view.findViewById(R.id.iv_jkzPhoto);
            holder.ivDelJkzPhoto = (ImageView) view.findViewById(R.id.iv_delJkzPhoto);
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
            holder.sEducation = (Spinner) view.findViewById(R.id.s_education);
            holder.etNote = (EditText) view.findViewById(R.id.et_note);

            // Every listener below reads the position from a tag when it fires rather than
            // capturing pos, because the same row view is later bound to other positions.
            holder.ivDelItem.setOnClickListener(this);
            finalHolder = holder;
            holder.etEmpName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // This also fires when getView calls setText, and because the tags are set
                    // before the texts, it writes the new item's own text back into it.
                    int listIndex = (int) finalHolder.etEmpName.getTag();
                    EmpInfo empInfo = getItem(listIndex);
                    empInfo.setEmpName(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            holder.etIDCard.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int listIndex = (int) finalHolder.etIDCard.getTag();
                    EmpInfo empInfo = getItem(listIndex);
                    empInfo.setIDCard(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            holder.etJkzNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int listIndex = (int) finalHolder.etJkzNo.getTag();
                    EmpInfo empInfo = getItem(listIndex);
                    empInfo.setJkzNo(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            holder.etNote.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int listIndex = (int) finalHolder.etNote.getTag();
                    EmpInfo empInfo = getItem(listIndex);
                    empInfo.setNote(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            holder.tvJkzExpireDate.setOnClickListener(this);
            holder.tvEntryDate.setOnClickListener(this);
            holder.tvResignDate.setOnClickListener(this);
            holder.tvBirthday.setOnClickListener(this);
            // Checking the yes or no button, whether by the user or by getView, saves "1" or "0"
            // and shows or hides the photo and expiry-date rows.
            holder.rgTouchFood.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    int listIndex = (int) group.getTag();
                    EmpInfo empInfo = getItem(listIndex);
                    switch (checkedId) {
                        case R.id.rb_yes:
                            // The isChecked guard skips notices for a button that is not checked,
                            // such as the one clearCheck reports while unchecking it.
                            if (finalHolder.rbYes.isChecked()) {
                                empInfo.setTouchFood("1");
                                finalHolder.llJkzPhoto.setVisibility(View.VISIBLE);
                                finalHolder.vJkzPhoto.setVisibility(View.VISIBLE);
                                finalHolder.llJkzExpireDate.setVisibility(View.VISIBLE);
                                finalHolder.vJkzExpireDate.setVisibility(View.VISIBLE);
                            }
                            break;
                        case R.id.rb_no:
                            if (finalHolder.rbNo.isChecked()) {
                                empInfo.setTouchFood("0");
                                finalHolder.llJkzPhoto.setVisibility(View.GONE);
                                finalHolder.vJkzPhoto.setVisibility(View.GONE);
                                finalHolder.llJkzExpireDate.setVisibility(View.GONE);
                                finalHolder.vJkzExpireDate.setVisibility(View.GONE);
                            }
                            break;
                    }
                }
            });
            holder.ivJkzPhoto.setOnClickListener(this);
            holder.ivDelJkzPhoto.setOnClickListener(this);
            holder.rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    // clearCheck first reports the button it unchecks, which is no choice.
                    if (checkedId != -1 && !((RadioButton) group.findViewById(checkedId)).isChecked()) {
                        return;
                    }
                    // Gender is saved as "1" for male and "2" for female, the same codes getView
                    // reads back.
                    int listIndex = (int) group.getTag();
                    EmpInfo empInfo = getItem(listIndex);
                    switch (checkedId) {
                        case R.id.rb_male:
                            empInfo.setGender("1");
                            break;
                        case R.id.rb_female:
                            empInfo.setGender("2");
                            break;
                    }
                }
            });

            // Each inflated row builds its own adapter from the educationList array resource.
            ArrayAdapter<CharSequence> eduAdapter = ArrayAdapter.createFromResource(context, R.array.educationList, R.layout.spinner_item);
            eduAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
            holder.sEducation.setAdapter(eduAdapter);
            holder.sEducation.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    int listIndex = (int) parent.getTag();
                    EmpInfo empInfo = getItem(listIndex);
                    // The spinner index is saved as text; for example, picking the third entry
                    // stores "2", which getView turns back into a selection with parseInt.
                    empInfo.setEducation(String.valueOf(pos));
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
            finalHolder = holder;
        }

        // Each tag must be set before the setText and setChecked calls below, since those fire the
        // listeners, and the listeners use the tag to find their item; otherwise the new values
        // would land in the item this row showed before.
        holder.ivDelItem.setTag(pos);
        holder.etEmpName.setTag(pos);
        holder.etIDCard.setTag(pos);
        holder.etJkzNo.setTag(pos);
        holder.etNote.setTag(pos);
        holder.rgTouchFood.setTag(pos);
        // The photo's position goes under a separate key because Glide keeps its own request in
        // the ImageView's plain tag; onClick reads the position from the same key.
        holder.ivJkzPhoto.setTag(R.id.tagKey_listPosition, pos);
        holder.ivDelJkzPhoto.setTag(pos);
        holder.tvJkzExpireDate.setTag(pos);
        holder.tvEntryDate.setTag(pos);
        holder.tvResignDate.setTag(pos);
        holder.rgGender.setTag(pos);
        holder.tvBirthday.setTag(pos);
        holder.sEducation.setTag(pos);

        EmpInfo empInfo = getItem(pos);
        holder.etEmpName.setText(empInfo.getEmpName());
        holder.etIDCard.setText(empInfo.getIDCard());
        holder.etJkzNo.setText(empInfo.getJkzNo());
        holder.etNote.setText(empInfo.getNote());
        holder.tvEntryDate.setText(empInfo.getEntryDate());
        holder.tvResignDate.setText(empInfo.getResignDate());
        holder.tvBirthday.setText(empInfo.getBirthday());
        // Checking a button fires the group listener, which sets the visibility of the photo and
        // expiry rows for "1" or "0".
        String touchFood = empInfo.getTouchFood();
        if ("1".equals(touchFood)) {
            holder.rbYes.setChecked(true);
        } else if ("0".equals(touchFood)) {
            holder.rbNo.setChecked(true);
        } else {
            // With no touch-food value the buttons are cleared and both rows stay visible;
            // clearCheck saves nothing, because of the isChecked guard in the listener.
            holder.rgTouchFood.clearCheck();
            holder.llJkzPhoto.setVisibility(View.VISIBLE);
            holder.vJkzPhoto.setVisibility(View.VISIBLE);
            holder.llJkzExpireDate.setVisibility(View.VISIBLE);
            holder.vJkzExpireDate.setVisibility(View.VISIBLE);
        }
        // A stored photo path is loaded from the server and shows the delete icon.
        if (!TextUtils.isEmpty(empInfo.getJkzPhoto())) {
            Glide.with(context)
                    .load(HttpUrl.ip + empInfo.getJkzPhoto())
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(holder.ivJkzPhoto);
            holder.ivDelJkzPhoto.setVisibility(View.VISIBLE);
        }
        else {
            // Clearing any pending Glide request stops a late image for the row's previous item
            // from replacing the add-media placeholder.
            Glide.clear(holder.ivJkzPhoto);
            holder.ivJkzPhoto.setImageResource(R.mipmap.btn_add_media);
            holder.ivDelJkzPhoto.setVisibility(View.GONE);
        }
        holder.tvJkzExpireDate.setText(empInfo.getJkzExpireDate());
        // Cleared first, so a recycled row shows no gender for an item without one.
        holder.rgGender.clearCheck();
        if (empInfo.getGender() != null) {
            switch (empInfo.getGender()) {
                case "1":
                    holder.rbMale.setChecked(true);
                    break;
                case "2":
                    holder.rbFemale.setChecked(true);
                    break;
            }
        }
        // An empty education value is set to "0" in the item itself, so the first spinner entry is
        // saved even if the user never touches it; a non-numeric value would make parseInt throw.
        if (TextUtils.isEmpty(empInfo.getEducation())) {
            empInfo.setEducation("0");
        }
        holder.sEducation.setSelection(Integer.parseInt(empInfo.getEducation()));
        return view;
    }

    @Override
    public void onClick(View v) {
        // The photo view keeps its position under the keyed tag and every other clickable view
        // under the plain tag, matching how getView stored them.
        int pos;
        if (v.getId() == R.id.iv_jkzPhoto) {
            pos = (int) v.getTag(R.id.tagKey_listPosition);
        } else {
            pos = (int) v.getTag();
        }
        final EmpInfo empInfo = getItem(pos);
        switch (v.getId()) {
            case R.id.iv_delItem:
                // At least one row is always kept; deleting the last remaining row shows a toast
                // instead.
                if (list.size() > 1) {
                    // Removing by index shifts later items down by one, and the redraw then gives
                    // every row its new position tag.
                    list.remove(pos);
                    notifyDataSetChanged();
                }
                else {
                    showShortToast("已经是最后一条啦！");
                }
                break;
            case R.id.iv_delJkzPhoto:
                // Clearing the path makes the redraw show the add-media placeholder and hide the
                // delete icon.
                empInfo.setJkzPhoto(null);
                notifyDataSetChanged();
                break;
            case R.id.tv_jkzExpireDate:
                // Each date field opens the shared picker at its stored date, and passes the
                // tapped view so the callback knows where to write.
                showTimePicker(empInfo.getJkzExpireDate(), v);
                break;
            case R.id.tv_entryDate:
                showTimePicker(empInfo.getEntryDate(), v);
                break;
            case R.id.tv_resignDate:
                showTimePicker(empInfo.getResignDate(), v);
                break;
            case R.id.tv_birthday:
                showTimePicker(empInfo.getBirthday(), v);
                break;
            case R.id.iv_jkzPhoto:
                ((EmpInfoReportActivity) context).obtainPic(pos);
                break;
        }
    }

    private void showTimePicker(String date, View positionView) {
        // The calendar starts at the current time and keeps it when the stored date is null or
        // fails to parse; a parse failure is only printed.
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            try {
                calendar.setTime(dateFormat.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        pvDate.setDate(calendar);
        // The tapped view is handed to show() so that onTimeSelect gets it back with its position
        // tag and id.
        pvDate.show(positionView);
    }


    private void showShortToast(String msg) {
        mShortToast.setText(msg);
        mShortToast.show();
    }

    /**
     * Holds the widgets of one row; the listeners created alongside it keep a reference to it
     * through finalHolder.
     */
    private class ViewHolder {
        private ImageView ivDelItem;
        private EditText etEmpName;
        private EditText etIDCard;
        private EditText etJkzNo;
        private RadioGroup rgTouchFood;
        private RadioButton rbYes;
        private RadioButton rbNo;
        private LinearLayout llJkzPhoto;
        private ImageView ivJkzPhoto;
        private ImageView ivDelJkzPhoto;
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
        private Spinner sEducation;
        private EditText etNote;
    }

}
