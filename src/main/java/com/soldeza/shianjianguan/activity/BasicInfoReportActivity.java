/*
 * Shows a large report form for one canteen, fills it from the server and posts it back. initView
 * binds every widget and builds the pickers. initData then attaches listeners and spinner
 * adapters, and calls loadInitialInfo, whose first returned BasicInitInfo fills the form through
 * showInitialInfo. An image moves through showObtainImageWayDialog, a camera or gallery launch
 * that uses the image type as request code, onActivityResult, a preview dialog and uploadPic,
 * which stores the server path in the ImageView's tagKey_mediaUploadPath tag. report() reads the
 * widgets and those tags, stops at the first missing value, and otherwise posts a flat parameter
 * map.
 */
package com.soldeza.shianjianguan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.NetActivity;
import com.soldeza.shianjianguan.bean.BasicInitInfo;
import com.soldeza.shianjianguan.bean.BasicInitInfoResult;
import com.soldeza.shianjianguan.bean.Result;
import com.soldeza.shianjianguan.bean.UploadBean;
import com.soldeza.shianjianguan.bean.XueDuan;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.MyConstace;
import com.soldeza.shianjianguan.common.OnItemSelectedListenerImp;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.custom.CustomProgressDialog;
import com.soldeza.shianjianguan.dialog.ObtainMediaWayDialogFragment;
import com.soldeza.shianjianguan.dialog.PicPreviewDialogFragment;
import com.soldeza.shianjianguan.dialog.TextMultiChoiceDialog;
import com.soldeza.shianjianguan.dialog.XueDuanDialogFragment;
import com.soldeza.shianjianguan.util.ExternalStorageUtil;
import com.soldeza.shianjianguan.util.ImageCompressUtil;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.MediaUploadUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.soldeza.shianjianguan.util.TimePickerViewFactory;
import com.soldeza.shianjianguan.util.UriUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

/**
 * Implements OnCheckedChangeListener so all section checkboxes share one handler, and
 * ObtainMediaWayDialogFragment.OnClickListener so the capture-or-pick dialog calls back into this
 * activity. onClick is overridden too and serves every view that was given this activity as its
 * click listener in initData.
 */
public class BasicInfoReportActivity extends NetActivity implements
        CompoundButton.OnCheckedChangeListener, ObtainMediaWayDialogFragment.OnClickListener {

    /**
     * initData makes it visible and routes its click through onClick to report().
     */
    private ImageView ivReport;
    /**
     * Shown only while sStlhdj's corrected position is not 3. report() requires its upload tag
     * unless the level code becomes "9".
     */
    private ImageView ivStlhdjzs;// 食堂量化等级证书
    /**
     * report() always needs this view's tagKey_mediaUploadPath tag. The tag is set either from the
     * server path in initImageView or from an upload in uploadPic.
     */
    private ImageView ivZjUpload;// 证件上传（餐饮许可证）
    /**
     * Both views are found by the same id, R.id.iv_cert, under two different containers. That is
     * why initData gives each one its own anonymous listener instead of going through onClick's id
     * switch, which could not tell them apart.
     */
    private ImageView ivCert_et, ivCert_sch;// 证书（学校和企业）
    /**
     * All three are required by report(), which reads only their upload tags, not the picture
     * shown.
     */
    private ImageView ivXxfzrPhoto, ivHqfzrPhoto, ivStfzrPhoto;// 负责人照片
    private ImageView ivYyzzzp;// 营业执照照片
    /**
     * Text views whose content comes from the server, a picker or a dialog. Those handled in
     * onClick open pvDate, pvYears or a multi-choice dialog, and the result is written back as
     * their text. Some of them also keep extra state in their tag.
     */
    private TextView tvBillNo, tvReportTime, tvYear, tvSsdq, tvSsxx, tvXueDuan, tvGccc, tvGcTime,
            tvStzxgzsj, tvYxq, tvFzDate, tvCbqzsjStart_et, tvCbqzsjEnd_et, tvCbqzsjStart_indiv,
            tvCbqzsjEnd_indiv, tvYhzc;
    /**
     * Each checkbox toggles the LinearLayout of the same suffix through onCheckedChanged. cbStcbxx
     * and cbQyspaqgly can also be hidden by spinner listeners.
     */
    private CheckBox cbTbqj, cbGsxx, cbJcxx, cbSpjyxkz, cbXxspaqgly, cbXxfzr, cbHqfzr, cbStfzr,
            cbJyj, cbStcbxx, cbQyspaqgly;
    private EditText etZgbm, etSchoolAddr, etStmc, etSsxq, etSzxqxsrs, etCws, etZdgcnl, etMqjcrs,
            etZmj, etJcmj, etJgqmj, etSpaqxtjkQt, etRzqk, etOperatorName, etOperateItem,
            etSocietyCreditCode, etFddbr, etResidence, etOperateSite, etZtyt, etLicenseNo,
            etRcjdgljg, etRcjdglry, etFzjg, etQfr;
    /**
     * The _sch fields and spinners sit inside llXxspaqgly. They are bound by searching inside that
     * container because the _et set below uses the same ids inside llQyspaqgly.
     */
    private EditText etDksryName_sch, etDksryIDCard_sch, etDksryTel_sch, etXxfzrName, etXxfzrTel,
            etHqfzrName, etHqfzrTel, etStfzrName, etStfzrTel, etFgfjzName, etFgfjzTel,
            etFghqzrName, etFghqzrTel;
    private EditText etDksryName_et, etDksryIDCard_et, etDksryTel_et, etCbrName, etCbrIDCard,
            etCbrTel, etQymc, etYyzzbh, etYyzgzbh, etFrdb, etLxdz, etQyfzr, etLxfs, etAqxtjkQt;
    private EditText etName_sch, etIDCard_sch, etCertNo_sch, etTel_sch, etTraInst_sch;// 学校食品安全管理员
    private EditText etName_et, etIDCard_et, etCertNo_et, etTel_et, etTraInst_et;// 企业食品安全管理员
    /**
     * Most of these spinners are read through correctSpinnerPosition, so adapter position 0 turns
     * into -1, which report() rejects as "not selected". sSfhqzj_sch, sSfhqzj_et and sCbType are
     * read by raw position instead, as are the two food spinners sSpyclzzly and sSpyclcgfzjg.
     */
    private Spinner sTerm, sSchoolType, sZgkkc, sYylx, sStlhdj, sXszdcj, sSpaqxtjk, sSpyclzzly,
            sSpyclcgfzjg, sSfhqzj_sch, sCertLevel_sch, sDksryGender_sch, sXxfzrJob, sHqfzrJob,
            sStfzrJob, sSfhqzj_et, sCertLevel_et, sDksryGender_et, sCbType, sAqxtjk, sSfxdztr,
            sCbrGender;// 下拉列表
    /**
     * Shown in uploadPic's onBefore and cancelled in onAfter, so it covers exactly one image
     * upload request.
     */
    private CustomProgressDialog cpDialog;

    /**
     * Each constant is the request code for startActivityForResult and also the selector in
     * uploadPic's switch, and each maps to exactly one ImageView. A new image slot needs a
     * distinct value here plus a case in that switch, or its upload is dropped at the default
     * branch.
     */
    private static final int IMAGE_TYPE_STLHDJZS = 1;
    private static final int IMAGE_TYPE_ZJ_UPLOAD = 2;
    private static final int IMAGE_TYPE_CERT_SCH = 3;
    private static final int IMAGE_TYPE_XXFZR_PHOTO = 4;
    private static final int IMAGE_TYPE_HQFZR_PHOTO = 5;
    private static final int IMAGE_TYPE_STFZR_PHOTO = 6;
    private static final int IMAGE_TYPE_YYZZZP = 7;
    private static final int IMAGE_TYPE_CERT_ET = 8;
    /**
     * Set by showObtainImageWayDialog and used as the request code when the camera or gallery is
     * launched. From then on the type travels as requestCode, which is why only mImageFile, not
     * this field, is written in onSaveInstanceState.
     */
    private int imageType; // 标识要获取的图片属于哪种类型的图片
    /**
     * Target file for the camera output. onActivityResult reads it when the result carries no Uri.
     * It is saved and restored so it survives the activity being recreated while the camera app is
     * in front.
     */
    private File mImageFile;// 原始图片
    /**
     * Sections whose visibility is driven by the checkboxes and by the sYylx, sCbType and
     * sSfhqzj_* spinner listeners.
     */
    private LinearLayout llTbqj, llGsxx, llJcxx, llSpjyxkz, llXxspaqgly, llXxfzr, llHqfzr, llStfzr,
            llJyj, llStcbxx, llQyspaqgly, llStlhdjzs, llYes_et, llNo_et, llYes_sch, llNo_sch,
            llIndividual, llEnterprise;
    /**
     * Hidden and shown together with llStlhdjzs by the sStlhdj listener.
     */
    private View vStlhdjzs;
    /**
     * Visible for corrected sYylx positions 0 and 1, and GONE for 2.
     */
    private LinearLayout llHideArea1, llHideArea2;

    /**
     * One picker of each kind is shared by all text views that open it. The view passed to show()
     * is the one that comes back to the select listener, so the same instance can fill different
     * fields.
     */
    private TimePickerView pvYears, pvDate;
    /**
     * Created in initData with the default locale. They are used only by the picker callbacks,
     * which cannot run before initData because the click listeners that open the pickers are
     * attached there as well.
     */
    private SimpleDateFormat yearFormat, dateFormat;

    /**
     * Binds all widgets and builds the pickers and cpDialog. It attaches no listeners and sets no
     * adapters; initData does that afterwards.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Most views are looked up across the whole layout. The two food-safety-manager groups
        // below are looked up inside their own containers because they share ids.
        ivReport = findViewById(R.id.iv_report);
        cbTbqj = findViewById(R.id.cb_tbqj);
        cbGsxx = findViewById(R.id.cb_gsxx);
        cbJcxx = findViewById(R.id.cb_jcxx);
        cbSpjyxkz = findViewById(R.id.cb_spjyxkz);
        cbXxspaqgly = findViewById(R.id.cb_xxspaqgly);
        cbXxfzr = findViewById(R.id.cb_xxfzr);
        cbHqfzr = findViewById(R.id.cb_hqfzr);
        cbStfzr = findViewById(R.id.cb_stfzr);
        cbJyj = findViewById(R.id.cb_jyj);
        cbStcbxx = findViewById(R.id.cb_stcbxx);
        cbQyspaqgly = findViewById(R.id.cb_qyspaqgly);
        llTbqj = findViewById(R.id.ll_tbqj);
        tvBillNo = findViewById(R.id.tv_billNo);
        tvReportTime = findViewById(R.id.tv_reportTime);
        tvYear = findViewById(R.id.tv_year);
        sTerm = findViewById(R.id.s_term);
        llGsxx = findViewById(R.id.ll_gsxx);
        tvSsdq = findViewById(R.id.tv_ssdq);
        tvSsxx = findViewById(R.id.tv_ssxx);
        sSchoolType = findViewById(R.id.s_schoolType);
        tvXueDuan = findViewById(R.id.tv_xueDuan);
        etZgbm = findViewById(R.id.et_zgbm);
        sZgkkc = findViewById(R.id.s_zgkkc);
        etSchoolAddr = findViewById(R.id.et_schoolAddr);
        llJcxx = findViewById(R.id.ll_jcxx);
        etStmc = findViewById(R.id.et_stmc);
        etSsxq = findViewById(R.id.et_ssxq);
        etSzxqxsrs = findViewById(R.id.et_szxqxsrs);
        sYylx = findViewById(R.id.s_yylx);
        tvGccc = findViewById(R.id.tv_gccc);
        sStlhdj = findViewById(R.id.s_stlhdj);
        llStlhdjzs = findViewById(R.id.ll_stlhdjzs);
        ivStlhdjzs = findViewById(R.id.iv_stlhdjzs);
        vStlhdjzs = findViewById(R.id.v_stlhdjzs);
        tvGcTime = findViewById(R.id.tv_gcTime);
        tvStzxgzsj = findViewById(R.id.tv_stzxgzsj);
        etCws = findViewById(R.id.et_cws);
        etZdgcnl = findViewById(R.id.et_zdgcnl);
        etMqjcrs = findViewById(R.id.et_mqjcrs);
        sXszdcj = findViewById(R.id.s_xszdcj);
        llHideArea1 = findViewById(R.id.ll_hideArea1);
        etZmj = findViewById(R.id.et_zmj);
        etJcmj = findViewById(R.id.et_jcmj);
        etJgqmj = findViewById(R.id.et_jgqmj);
        sSpaqxtjk = findViewById(R.id.s_spaqxtjk);
        etSpaqxtjkQt = findViewById(R.id.et_spaqxtjkQt);
        etRzqk = findViewById(R.id.et_rzqk);
        llHideArea2 = findViewById(R.id.ll_hideArea2);
        tvYhzc = findViewById(R.id.tv_yhzc);
        sSpyclzzly = findViewById(R.id.s_spyclzzly);
        sSpyclcgfzjg = findViewById(R.id.s_spyclcgfzjg);
        llSpjyxkz = findViewById(R.id.ll_spjyxkz);
        etOperatorName = findViewById(R.id.et_operatorName);
        etOperateItem = findViewById(R.id.et_operateItem);
        etSocietyCreditCode = findViewById(R.id.et_societyCreditCode);
        etFddbr = findViewById(R.id.et_fddbr);
        etResidence = findViewById(R.id.et_residence);
        etOperateSite = findViewById(R.id.et_operateSite);
        etZtyt = findViewById(R.id.et_ztyt);
        etLicenseNo = findViewById(R.id.et_licenseNo);
        tvYxq = findViewById(R.id.tv_yxq);
        etRcjdgljg = findViewById(R.id.et_rcjdgljg);
        etRcjdglry = findViewById(R.id.et_rcjdglry);
        etFzjg = findViewById(R.id.et_fzjg);
        etQfr = findViewById(R.id.et_qfr);
        tvFzDate = findViewById(R.id.tv_fzDate);
        ivZjUpload = findViewById(R.id.iv_zjUpload);
        llXxspaqgly = findViewById(R.id.ll_xxspaqgly);
        // Searching inside llXxspaqgly keeps these widgets apart from the same-id widgets in
        // llQyspaqgly. A plain activity findViewById would return the first match for both groups.
        sSfhqzj_sch = llXxspaqgly.findViewById(R.id.s_sfhqzj);
        llYes_sch = llXxspaqgly.findViewById(R.id.ll_yes);
        etName_sch = llXxspaqgly.findViewById(R.id.et_name);
        etIDCard_sch = llXxspaqgly.findViewById(R.id.et_IDCard);
        etCertNo_sch = llXxspaqgly.findViewById(R.id.et_certNo);
        sCertLevel_sch = llXxspaqgly.findViewById(R.id.s_certLevel);
        ivCert_sch = llXxspaqgly.findViewById(R.id.iv_cert);
        etTel_sch = llXxspaqgly.findViewById(R.id.et_tel);
        etTraInst_sch = llXxspaqgly.findViewById(R.id.et_traInst);
        llNo_sch = llXxspaqgly.findViewById(R.id.ll_no);
        etDksryName_sch = llXxspaqgly.findViewById(R.id.et_dksry_name);
        etDksryIDCard_sch = llXxspaqgly.findViewById(R.id.et_dksry_IDCard);
        sDksryGender_sch = llXxspaqgly.findViewById(R.id.s_dksry_gender);
        etDksryTel_sch = llXxspaqgly.findViewById(R.id.et_dksry_tel);
        llXxfzr = findViewById(R.id.ll_xxfzr);
        etXxfzrName = findViewById(R.id.et_xxfzrName);
        ivXxfzrPhoto = findViewById(R.id.iv_xxfzrPhoto);
        etXxfzrTel = findViewById(R.id.et_xxfzrTel);
        sXxfzrJob = findViewById(R.id.s_xxfzrJob);
        llHqfzr = findViewById(R.id.ll_hqfzr);
        etHqfzrName = findViewById(R.id.et_hqfzrName);
        ivHqfzrPhoto = findViewById(R.id.iv_hqfzrPhoto);
        etHqfzrTel = findViewById(R.id.et_hqfzrTel);
        sHqfzrJob = findViewById(R.id.s_hqfzrJob);
        llStfzr = findViewById(R.id.ll_stfzr);
        etStfzrName = findViewById(R.id.et_stfzrName);
        ivStfzrPhoto = findViewById(R.id.iv_stfzrPhoto);
        etStfzrTel = findViewById(R.id.et_stfzrTel);
        sStfzrJob = findViewById(R.id.s_stfzrJob);
        llJyj = findViewById(R.id.ll_jyj);
        etFgfjzName = findViewById(R.id.et_fgfjzName);
        etFgfjzTel = findViewById(R.id.et_fgfjzTel);
        etFghqzrName = findViewById(R.id.et_fghqzrName);
        etFghqzrTel = findViewById(R.id.et_fghqzrTel);
        llStcbxx = findViewById(R.id.ll_stcbxx);
        sCbType = findViewById(R.id.s_cbType);
        llEnterprise = findViewById(R.id.ll_enterprise);
        etQymc = findViewById(R.id.et_qymc);
        etYyzzbh = findViewById(R.id.et_yyzzbh);
        etYyzgzbh = findViewById(R.id.et_yyzgzbh);
        etFrdb = findViewById(R.id.et_frdb);
        etLxdz = findViewById(R.id.et_lxdz);
        etQyfzr = findViewById(R.id.et_qyfzr);
        etLxfs = findViewById(R.id.et_lxfs);
        ivYyzzzp = findViewById(R.id.iv_yyzzzp);
        sAqxtjk = findViewById(R.id.s_aqxtjk);
        etAqxtjkQt = findViewById(R.id.et_aqxtjkQt);
        tvCbqzsjStart_et = findViewById(R.id.tv_cbqzsjStart_et);
        tvCbqzsjEnd_et = findViewById(R.id.tv_cbqzsjEnd_et);
        sSfxdztr = findViewById(R.id.s_sfxdztr);
        llIndividual = findViewById(R.id.ll_individual);
        etCbrName = findViewById(R.id.et_cbr_name);
        etCbrIDCard = findViewById(R.id.et_cbr_IDCard);
        sCbrGender = findViewById(R.id.s_cbr_gender);
        etCbrTel = findViewById(R.id.et_cbr_tel);
        tvCbqzsjStart_indiv = findViewById(R.id.tv_cbqzsjStart_indiv);
        tvCbqzsjEnd_indiv = findViewById(R.id.tv_cbqzsjEnd_indiv);
        llQyspaqgly = findViewById(R.id.ll_qyspaqgly);
        // Same ids as the llXxspaqgly group, resolved within llQyspaqgly so the enterprise group
        // gets its own widgets.
        sSfhqzj_et = llQyspaqgly.findViewById(R.id.s_sfhqzj);
        llYes_et = llQyspaqgly.findViewById(R.id.ll_yes);
        etName_et = llQyspaqgly.findViewById(R.id.et_name);
        etIDCard_et = llQyspaqgly.findViewById(R.id.et_IDCard);
        etCertNo_et = llQyspaqgly.findViewById(R.id.et_certNo);
        sCertLevel_et = llQyspaqgly.findViewById(R.id.s_certLevel);
        ivCert_et = llQyspaqgly.findViewById(R.id.iv_cert);
        etTel_et = llQyspaqgly.findViewById(R.id.et_tel);
        etTraInst_et = llQyspaqgly.findViewById(R.id.et_traInst);
        llNo_et = llQyspaqgly.findViewById(R.id.ll_no);
        etDksryName_et = llQyspaqgly.findViewById(R.id.et_dksry_name);
        etDksryIDCard_et = llQyspaqgly.findViewById(R.id.et_dksry_IDCard);
        sDksryGender_et = llQyspaqgly.findViewById(R.id.s_dksry_gender);
        etDksryTel_et = llQyspaqgly.findViewById(R.id.et_dksry_tel);

        // The listener writes a four-digit year into the view that was handed to pvYears.show. In
        // onClick that view is always tvYear; the cast needs a TextView.
        pvYears = TimePickerViewFactory.createYearsPicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                TextView tv = (TextView) view;
                tv.setText(yearFormat.format(date));
            }
        });

        // Shared by the seven date text views listed in onClick. Each selection is written into
        // the clicked view as a four-digit year, two-digit month and two-digit day joined by
        // hyphens.
        pvDate = TimePickerViewFactory.createDatePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                TextView tv = (TextView) view;
                tv.setText(dateFormat.format(date));
            }
        });

        // The dialog is created with an empty message and reused for every upload.
        cpDialog = CustomProgressDialog.createDialog(mActivity, "");
    }

    /**
     * Checked sets the matching section to VISIBLE and unchecked sets it to GONE, so the section
     * takes no space. Ids not listed here fall through unchanged. The sYylx and sCbType listeners
     * also hide cbStcbxx and cbQyspaqgly and their sections, so on screen a section depends on
     * both its checkbox and those spinners.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_tbqj:
                llTbqj.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_gsxx:
                llGsxx.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_jcxx:
                llJcxx.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_spjyxkz:
                llSpjyxkz.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_xxspaqgly:
                llXxspaqgly.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_xxfzr:
                llXxfzr.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_hqfzr:
                llHqfzr.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_stfzr:
                llStfzr.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_jyj:
                llJyj.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_stcbxx:
                llStcbxx.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
            case R.id.cb_qyspaqgly:
                llQyspaqgly.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * Runs after initView has bound the widgets. The date formats are created before any click
     * listener that could open a picker is attached. Every spinner gets its adapter before
     * loadInitialInfo, so the setSelection calls in showInitialInfo act on spinners that already
     * hold items.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("基础信息上报");

        yearFormat = new SimpleDateFormat("yyyy", Locale.getDefault());
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

        // The report icon is hidden in the layout by default and shown here for this screen; its
        // click reaches onClick and then report().
        ivReport.setVisibility(View.VISIBLE);
        ivReport.setOnClickListener(this);
        cbTbqj.setOnCheckedChangeListener(this);
        cbGsxx.setOnCheckedChangeListener(this);
        cbJcxx.setOnCheckedChangeListener(this);
        cbSpjyxkz.setOnCheckedChangeListener(this);
        cbXxspaqgly.setOnCheckedChangeListener(this);
        cbXxfzr.setOnCheckedChangeListener(this);
        cbHqfzr.setOnCheckedChangeListener(this);
        cbStfzr.setOnCheckedChangeListener(this);
        cbJyj.setOnCheckedChangeListener(this);
        cbStcbxx.setOnCheckedChangeListener(this);
        cbQyspaqgly.setOnCheckedChangeListener(this);
        ivStlhdjzs.setOnClickListener(this);
        ivZjUpload.setOnClickListener(this);
        // An anonymous listener is used because ivCert_sch shares its id with ivCert_et, so the
        // switch in onClick cannot dispatch it.
        ivCert_sch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showObtainImageWayDialog(IMAGE_TYPE_CERT_SCH);
            }
        });
        ivXxfzrPhoto.setOnClickListener(this);
        ivHqfzrPhoto.setOnClickListener(this);
        ivStfzrPhoto.setOnClickListener(this);
        ivYyzzzp.setOnClickListener(this);
        // Same reason as ivCert_sch: the shared id forces a dedicated listener carrying
        // IMAGE_TYPE_CERT_ET.
        ivCert_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showObtainImageWayDialog(IMAGE_TYPE_CERT_ET);
            }
        });
        tvYear.setOnClickListener(this);

        // 初始化下拉列表
        fillDataToSpinner(R.array.basicInfoReport_terms, sTerm);
        fillDataToSpinner(R.array.basicInfoReport_schoolType, sSchoolType);
        tvXueDuan.setOnClickListener(this);
        fillDataToSpinner(R.array.basicInfoReport_zgkkc, sZgkkc);
        fillDataToSpinner(R.array.basicInfoReport_yylx, sYylx);
        // Switches on the corrected position. 0 shows cbStcbxx and both hidden areas. 1 hides
        // cbStcbxx and its section but keeps the areas. 2 shows cbStcbxx and hides both areas. The
        // placeholder gives -1, matches no case and leaves everything as it was. This lines up
        // with report(), which skips the area fields when fcontract is "2" and the contract block
        // when it is "1".
        sYylx.setOnItemSelectedListener(new OnItemSelectedListenerImp() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (correctSpinnerPosition(position)) {
                    case 0:
                        cbStcbxx.setVisibility(View.VISIBLE);
                        // The section is shown again only when its checkbox is checked, so a
                        // section the user has unchecked stays hidden.
                        if (cbStcbxx.isChecked()) {
                            llStcbxx.setVisibility(View.VISIBLE);
                        }
                        llHideArea1.setVisibility(View.VISIBLE);
                        llHideArea2.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        cbStcbxx.setVisibility(View.GONE);
                        // While cbStcbxx is hidden the user cannot uncheck it, so a checked
                        // section is hidden here directly.
                        if (cbStcbxx.isChecked()) {
                            llStcbxx.setVisibility(View.GONE);
                        }
                        llHideArea1.setVisibility(View.VISIBLE);
                        llHideArea2.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        cbStcbxx.setVisibility(View.VISIBLE);
                        if (cbStcbxx.isChecked()) {
                            llStcbxx.setVisibility(View.VISIBLE);
                        }
                        llHideArea1.setVisibility(View.GONE);
                        llHideArea2.setVisibility(View.GONE);
                        break;
                }
            }
        });
        tvGccc.setOnClickListener(this);
        fillDataToSpinner(R.array.basicInfoReport_stlhdj, sStlhdj);
        // Corrected position 3 hides the certificate row and its divider. Every other value shows
        // it, including -1 from the placeholder. Position 3 is the level that report() sends as
        // "9", for which it also skips the certificate check.
        sStlhdj.setOnItemSelectedListener(new OnItemSelectedListenerImp() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (correctSpinnerPosition(position) != 3) {
                    llStlhdjzs.setVisibility(View.VISIBLE);
                    vStlhdjzs.setVisibility(View.VISIBLE);
                } else {
                    llStlhdjzs.setVisibility(View.GONE);
                    vStlhdjzs.setVisibility(View.GONE);
                }
            }
        });
        tvGcTime.setOnClickListener(this);
        tvStzxgzsj.setOnClickListener(this);
        fillDataToSpinner(R.array.basicInfoReport_xszdcj, sXszdcj);
        fillDataToSpinner(R.array.basicInfoReport_aqxtjk, sSpaqxtjk);
        // The free-text field is visible only at corrected position 3, which is the value for
        // which report() requires it to be non-empty.
        sSpaqxtjk.setOnItemSelectedListener(new OnItemSelectedListenerImp() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (correctSpinnerPosition(position) != 3) {
                    etSpaqxtjkQt.setVisibility(View.GONE);
                } else {
                    etSpaqxtjkQt.setVisibility(View.VISIBLE);
                }
            }
        });
        tvYhzc.setOnClickListener(this);
        fillDataToSpinner(R.array.basicInfoReport_spyclzzly, sSpyclzzly);
        fillDataToSpinner(R.array.basicInfoReport_spyclcgfzjg, sSpyclcgfzjg);
        tvYxq.setOnClickListener(this);
        tvFzDate.setOnClickListener(this);
        fillDataToSpinner(R.array.basicInfoReport_sfhqzj, sSfhqzj_sch);
        // Read by raw position, not corrected. 0 shows llYes_sch and 1 shows llNo_sch. report()
        // applies the same raw test: position 0 becomes faqtype "1" and any other position becomes
        // "0".
        sSfhqzj_sch.setOnItemSelectedListener(new OnItemSelectedListenerImp() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        llYes_sch.setVisibility(View.VISIBLE);
                        llNo_sch.setVisibility(View.GONE);
                        break;
                    case 1:
                        llYes_sch.setVisibility(View.GONE);
                        llNo_sch.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        fillDataToSpinner(R.array.basicInfoReport_spaqglyzsdj, sCertLevel_sch);
        fillDataToSpinner(R.array.gender, sDksryGender_sch);
        fillDataToSpinner(R.array.basicInfoReport_xxfzrJob, sXxfzrJob);
        fillDataToSpinner(R.array.basicInfoReport_hqfzrJob, sHqfzrJob);
        fillDataToSpinner(R.array.basicInfoReport_stfzrJob, sStfzrJob);
        fillDataToSpinner(R.array.basicInfoReport_cbType, sCbType);
        // Raw positions again. 0 hides both contractor layouts and the enterprise-manager
        // checkbox. 1 shows llEnterprise and cbQyspaqgly. 2 shows llIndividual only. report()
        // rejects 0 and reads the enterprise manager group only for position 1.
        sCbType.setOnItemSelectedListener(new OnItemSelectedListenerImp() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        cbQyspaqgly.setVisibility(View.GONE);
                        if (cbQyspaqgly.isChecked()) {
                            llQyspaqgly.setVisibility(View.GONE);
                        }
                        llEnterprise.setVisibility(View.GONE);
                        llIndividual.setVisibility(View.GONE);
                        break;
                    case 1:
                        cbQyspaqgly.setVisibility(View.VISIBLE);
                        if (cbQyspaqgly.isChecked()) {
                            llQyspaqgly.setVisibility(View.VISIBLE);
                        }
                        llEnterprise.setVisibility(View.VISIBLE);
                        llIndividual.setVisibility(View.GONE);
                        break;
                    case 2:
                        cbQyspaqgly.setVisibility(View.GONE);
                        if (cbQyspaqgly.isChecked()) {
                            llQyspaqgly.setVisibility(View.GONE);
                        }
                        llEnterprise.setVisibility(View.GONE);
                        llIndividual.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        fillDataToSpinner(R.array.basicInfoReport_aqxtjk, sAqxtjk);
        // Same rule as sSpaqxtjk: the free-text field is shown only for corrected position 3,
        // where report() requires it.
        sAqxtjk.setOnItemSelectedListener(new OnItemSelectedListenerImp() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (correctSpinnerPosition(position) != 3) {
                    etAqxtjkQt.setVisibility(View.GONE);
                } else {
                    etAqxtjkQt.setVisibility(View.VISIBLE);
                }
            }
        });
        tvCbqzsjStart_et.setOnClickListener(this);
        tvCbqzsjEnd_et.setOnClickListener(this);
        fillDataToSpinner(R.array.basicInfoReport_sfxdztr, sSfxdztr);
        fillDataToSpinner(R.array.gender, sCbrGender);
        tvCbqzsjStart_indiv.setOnClickListener(this);
        tvCbqzsjEnd_indiv.setOnClickListener(this);
        fillDataToSpinner(R.array.basicInfoReport_sfhqzj, sSfhqzj_et);
        // Mirrors the school listener: raw 0 shows llYes_et and 1 shows llNo_et, matching the
        // fqyaqtype choice in report().
        sSfhqzj_et.setOnItemSelectedListener(new OnItemSelectedListenerImp() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        llYes_et.setVisibility(View.VISIBLE);
                        llNo_et.setVisibility(View.GONE);
                        break;
                    case 1:
                        llYes_et.setVisibility(View.GONE);
                        llNo_et.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        fillDataToSpinner(R.array.basicInfoReport_spaqglyzsdj, sCertLevel_et);
        fillDataToSpinner(R.array.gender, sDksryGender_et);

        // 显示控件初始化信息
        loadInitialInfo();
    }

    /**
     * Builds an adapter from a string-array resource using custom item and dropdown layouts. Entry
     * i of the array sits at adapter position i, which the corrected readers report as i - 1.
     */
    private void fillDataToSpinner(int arrId, Spinner s) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, arrId,
                R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        s.setAdapter(adapter);
    }

    /**
     * 初始化必要信息
     */
    private void loadInitialInfo() {
        // 设置请求参数
        String refectoryId = (String) SPUtils.get(mActivity, "refectoryId", "");
        // The three ids come from SPUtils with "" as the default when nothing is stored, and they
        // are sent under plain names. report() sends the same values with an f prefix.
        String deptNo = (String) SPUtils.get(mActivity, "deptNo", "");
        String schoolId = (String) SPUtils.get(mActivity, "schoolId", "");
        Map<String, String> params = new HashMap<>();
        params.put("refectoryId", refectoryId);
        params.put("deptNo", deptNo);
        params.put("schoolId", schoolId);

        // Only responses that StringCallbackImp passes on reach afterFilter. Those are parsed with
        // Gson as BasicInitInfoResult.
        RemoteDataUtils.post(mActivity, HttpUrl.BASIC_INFO_REPORT_INITIAL_INFO, params, pbd, 0,
                new StringCallbackImp(mActivity, pbd) {
                    @Override
                    protected void afterFilter(String response, int id) {
                        LogUtil.i(TAG, "初始化信息：response = ", response);
                        Gson gson = new Gson();
                        BasicInitInfoResult basicInitInfoResult = gson.fromJson(response,
                                BasicInitInfoResult.class);

                        // Only the first element of getItems() is shown; any later items are
                        // ignored.
                        BasicInitInfo info = basicInitInfoResult.getItems().get(0);
                        showInitialInfo(info);
                    }
                });
    }

    /**
     * Copies server fields into the widgets. Spinner codes go through initSpinner, which adds one
     * to skip the placeholder. Image paths go through initImageView, which also stores the path as
     * the upload tag, so an image that is not replaced still passes report()'s checks.
     */
    private void showInitialInfo(BasicInitInfo info) {
        // 基本信息
        tvBillNo.setText(info.getFbillNo());
        tvReportTime.setText(info.getFdateStr());
        tvYear.setText(info.getFyear());
        initSpinner(info.getFperiod(), sTerm);
        tvSsdq.setText(info.getFdeptName());
        tvSsxx.setText(info.getFschoolName());
        initSpinner(info.getFtype(), sSchoolType);
        etZgbm.setText(info.getFzhuguanDept());
        initSpinner(info.getFexamRoomType(), sZgkkc);
        etSchoolAddr.setText(info.getFaddr1());
        etStmc.setText(info.getFrefectoryName());
        etSsxq.setText(info.getFonschool());
        etSzxqxsrs.setText(info.getFonschoolStuNum());
        // Kept in a local because it decides two later blocks: area fields are filled only when it
        // is not "2", and contractor data only when it is not "1", matching report().
        String fcontract = info.getFcontract();
        initSpinner(fcontract, sYylx);
        tvGccc.setText(info.getMealTimes());
        // The server uses "9" for the level that sits at corrected position 3. It is mapped to "3"
        // here and back to "9" in report(). Example: "9" becomes "3", and initSpinner selects
        // adapter position 4.
        String fjydjb = info.getFjydjb();
        if ("9".equals(fjydjb)) {
            fjydjb = "3";
        }
        initSpinner(fjydjb, sStlhdj);
        // The certificate image is loaded only for levels whose row the sStlhdj listener keeps
        // visible.
        if (!"3".equals(fjydjb)) {
            initImageView(info.getStlhPicPath(), ivStlhdjzs);
        }
        tvGcTime.setText(info.getDinedTime());
        tvStzxgzsj.setText(info.getFnewMessDate());
        etCws.setText(info.getFseatNum());
        etZdgcnl.setText(info.getFmaxAbility());
        etMqjcrs.setText(info.getFrepastNum());
        initSpinner(info.getFstudentTake(), sXszdcj);
        String fsaveSystemControl = info.getFsaveSystemControl();
        initSpinner(fsaveSystemControl, sSpaqxtjk);
        if ("3".equals(fsaveSystemControl)) {
            etSpaqxtjkQt.setText("");
        }
        etRzqk.setText(info.getFidentification());
        // Area fields are filled only for fcontract values other than "2", the one for which the
        // sYylx listener hides the areas.
        if (!"2".equals(fcontract)) {
            etZmj.setText(info.getFareas());
            etJcmj.setText(info.getFjcArea());
            etJgqmj.setText(info.getFjgqArea());
        }
        etOperatorName.setText(info.getFdwname());
        etOperateItem.setText(info.getZyxm());
        etSocietyCreditCode.setText(info.getFdtype());
        etFddbr.setText(info.getFdbperson());
        etResidence.setText(info.getFdaddr());
        etOperateSite.setText(info.getJycs());
        etZtyt.setText(info.getZtyt());
        etLicenseNo.setText(info.getFddescri());
        tvYxq.setText(info.getFddate());
        etRcjdgljg.setText(info.getJdjg());
        etRcjdglry.setText(info.getJdry());
        etFzjg.setText(info.getFfzdept());
        etQfr.setText(info.getQfr());
        tvFzDate.setText(info.getFzrq());
        // Sets the license image and its upload tag, which report() always requires.
        initImageView(info.getCyxkPicPath(), ivZjUpload);
        // 学校食品安全管理员或代考人员
        if ("1".equals(info.getFaqtype())) {
            sSfhqzj_sch.setSelection(0);
            etName_sch.setText(info.getFschoolSafeManager());
            etIDCard_sch.setText(info.getFidcrad());
            etCertNo_sch.setText(info.getFaqzsbh());
            initSpinner(info.getFschoolSafeCertLevel(), sCertLevel_sch);
            initImageView(info.getFprincipalPicPath4(), ivCert_sch);
            etTel_sch.setText(info.getFschoolSafePhone());
            etTraInst_sch.setText(info.getFsaveTrainOrg());
        } else if ("0".equals(info.getFaqtype())) {// 代考
            sSfhqzj_sch.setSelection(1);
            etDksryName_sch.setText(info.getFaq_name());
            etDksryIDCard_sch.setText(info.getFaqdks_idcrad());
            initSpinner(info.getFaq_sex(), sDksryGender_sch);
            etDksryTel_sch.setText(info.getFaqdks_phone());
        }

        etXxfzrName.setText(info.getFprincipal1());
        initImageView(info.getFprincipalPicPath1(), ivXxfzrPhoto);
        etXxfzrTel.setText(info.getFprincipal1Phone());
        initSpinner(info.getFprincipalPost1(), sXxfzrJob);

        etHqfzrName.setText(info.getFprincipal2());
        initImageView(info.getFprincipalPicPath2(), ivHqfzrPhoto);
        etHqfzrTel.setText(info.getFprincipal2Phone());
        initSpinner(info.getFprincipalPost2(), sHqfzrJob);

        etStfzrName.setText(info.getFprincipal3());
        initImageView(info.getFprincipalPicPath3(), ivStfzrPhoto);
        etStfzrTel.setText(info.getFprincipal3Phone());
        initSpinner(info.getFprincipalPost3(), sStfzrJob);

        etFgfjzName.setText(info.getFdeputyName());
        etFgfjzTel.setText(info.getFdeputyTel());
        etFghqzrName.setText(info.getFlogisticsName());
        etFghqzrTel.setText(info.getFlogisticsTel());

        // 营业类型为1时没有承包信息
        if (!"1".equals(fcontract)) {
            // sCbType uses raw positions, so the code is parsed and passed to setSelection
            // directly, without initSpinner's +1. "1" selects the enterprise position.
            if ("1".equals(info.getCbtype())) {// 承包人为企业
                sCbType.setSelection(Integer.parseInt(info.getCbtype()));
                // infoFid is carried on llEnterprise's tag. report() sends it back as infoFid, or
                // "" when no tag was ever set.
                llEnterprise.setTag(info.getInfoFid());
                etQymc.setText(info.getFenterpName());
                etYyzzbh.setText(info.getFyyzz());
                etYyzgzbh.setText(info.getFyyPermit());
                etFrdb.setText(info.getFlawer());
                etLxdz.setText(info.getFaddr());
                etQyfzr.setText(info.getFduty());
                etLxfs.setText(info.getFdutyPhone());
                initImageView(info.getFyyzzImage(), ivYyzzzp);
                String fsystemControl = info.getFsystemControl();
                initSpinner(fsystemControl, sAqxtjk);
                if ("3".equals(fsystemControl)) {
                    etAqxtjkQt.setText("");
                }
                tvCbqzsjStart_et.setText(info.getFjobDateStart());
                tvCbqzsjEnd_et.setText(info.getFjobDateEnd());
                initSpinner(info.getFfundinput(), sSfxdztr);
                // Same split as faqtype, applied to the enterprise group and sSfhqzj_et.
                if ("1".equals(info.getFqyaqtype())) {
                    sSfhqzj_et.setSelection(0);
                    etName_et.setText(info.getFmanageName());
                    etIDCard_et.setText(info.getFqyaq_idcrad());
                    etCertNo_et.setText(info.getFqyaq_zsbh());
                    initSpinner(info.getfCertificateLevel(), sCertLevel_et);
                    initImageView(info.getFenterpSafeCertImg(), ivCert_et);
                    etTel_et.setText(info.getFmanageTel());
                    etTraInst_et.setText(info.getFtrainOrg());
                } else if ("0".equals(info.getFqyaqtype())) {
                    sSfhqzj_et.setSelection(1);
                    etDksryName_et.setText(info.getFqyaq_name());
                    etDksryIDCard_et.setText(info.getFqyaqdks_idcrad());
                    initSpinner(info.getFqyaq_sex(), sDksryGender_et);
                    etDksryTel_et.setText(info.getFqyaqdks_phone());
                }
            } else if ("2".equals(info.getCbtype())) {// 承包人为个人
                // "2" selects the individual position, and the sCbType listener then shows
                // llIndividual.
                sCbType.setSelection(Integer.parseInt(info.getCbtype()));
                etCbrName.setText(info.getCbrxm());
                etCbrIDCard.setText(info.getCbrsfz());
                initSpinner(info.getCbrsex(), sCbrGender);
                etCbrTel.setText(info.getCbrphone());
                tvCbqzsjStart_indiv.setText(info.getGrDateStart());
                tvCbqzsjEnd_indiv.setText(info.getGrDateEnd());
            }
        }
    }

    /**
     * Selects code + 1, so code "0" picks adapter position 1 and position 0 stays the placeholder.
     * Example: "2" selects position 3. An empty or null value leaves the current selection. A
     * non-numeric value throws NumberFormatException, which is caught and printed, so the rest of
     * the prefill still runs.
     */
    private void initSpinner(String value, Spinner spinner) {
        if (!TextUtils.isEmpty(value)) {
            try {
                spinner.setSelection(Integer.parseInt(value) + 1);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Does nothing for an empty or null path. Otherwise it loads HttpUrl.ip plus the path, cropped
     * to fill the view, with the source data cached on disk. The tag keeps the relative path, not
     * the full URL, because report() sends exactly the tag value.
     */
    private void initImageView(String picPath, ImageView iv) {
        if (TextUtils.isEmpty(picPath)) {
            return;
        }

        Glide.with(mActivity).load(HttpUrl.ip + picPath).centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv);
        iv.setTag(R.id.tagKey_mediaUploadPath, picPath);
    }

    /**
     * Handles the views that were given this activity as click listener, after the superclass has
     * seen the click. Image views open the capture dialog with their type, text views open the
     * matching picker or dialog, and the report icon submits.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.iv_hqfzrPhoto:
                showObtainImageWayDialog(IMAGE_TYPE_HQFZR_PHOTO);
                break;
            case R.id.iv_report:
                report();
                break;
            case R.id.iv_stfzrPhoto:
                showObtainImageWayDialog(IMAGE_TYPE_STFZR_PHOTO);
                break;
            case R.id.iv_stlhdjzs:
                showObtainImageWayDialog(IMAGE_TYPE_STLHDJZS);
                break;
            case R.id.iv_xxfzrPhoto:
                showObtainImageWayDialog(IMAGE_TYPE_XXFZR_PHOTO);
                break;
            case R.id.iv_yyzzzp:
                showObtainImageWayDialog(IMAGE_TYPE_YYZZZP);
                break;
            case R.id.iv_zjUpload:
                showObtainImageWayDialog(IMAGE_TYPE_ZJ_UPLOAD);
                break;
            // All seven date fields share pvDate. Passing the clicked view lets the one select
            // listener write into the right field.
            case R.id.tv_cbqzsjEnd_et:
            case R.id.tv_cbqzsjEnd_indiv:
            case R.id.tv_cbqzsjStart_et:
            case R.id.tv_cbqzsjStart_indiv:
            case R.id.tv_fzDate:
            case R.id.tv_stzxgzsj:
            case R.id.tv_yxq:
                pvDate.show(view);
                break;
            // The title and items come from resources. showMultiChoiceDialog writes the joined
            // choice into this view and keeps the positions in its tag.
            case R.id.tv_gcTime:
                showMultiChoiceDialog(view, getString(R.string.basicInfoReport_gcTime), getResources()
                        .getStringArray(R.array.basicInfoReport_gcTime));
                break;
            case R.id.tv_gccc:
                showMultiChoiceDialog(view, getString(R.string.basicInfoReport_gccc), getResources()
                        .getStringArray(R.array.basicInfoReport_gccc));
                break;
            case R.id.tv_xueDuan:
                // The listener is attached after show(). This still works because the fragment is
                // added asynchronously, so the user cannot pick before the listener exists. The
                // chosen name becomes the text and its fid the tag, which report() requires and
                // sends as fschoolClsId.
                XueDuanDialogFragment xueDuanDialog = new XueDuanDialogFragment();
                xueDuanDialog.show(getSupportFragmentManager(), "XueDuanDialogFragment");
                xueDuanDialog.setOnItemChooseListener(new XueDuanDialogFragment.OnItemChooseListener() {
                    @Override
                    public void onItemChoose(XueDuan xueDuan) {
                        tvXueDuan.setText(xueDuan.getName());
                        tvXueDuan.setTag(xueDuan.getFid());
                    }
                });
                break;
            case R.id.tv_year:
                pvYears.show(view);
                break;
            case R.id.tv_yhzc:
                showMultiChoiceDialog(view, getString(R.string.basicInfoReport_yhzc), getResources()
                        .getStringArray(R.array.basicInfoReport_yhzc));
                break;
        }
    }

    /**
     * Opens a multi-choice dialog for one text view and keeps the view's state in two places: the
     * text holds the chosen item strings joined by commas, and the tag holds the chosen positions.
     * The tag reopens the dialog with the same selection.
     */
    private void showMultiChoiceDialog(final View v, String title, final String[] items) {
        // The tag is null until a choice has been confirmed once. showInitialInfo sets only the
        // text of these views, not their tags.
        ArrayList<Integer> positions = (ArrayList<Integer>) v.getTag();
        TextMultiChoiceDialog multiChoiceDialog = TextMultiChoiceDialog.newInstance(title,
                items, positions);
        multiChoiceDialog.show(getSupportFragmentManager(), "TextMultiChoiceDialog");
        multiChoiceDialog.setOnClickListener(new TextMultiChoiceDialog.OnClickListener() {
            @Override
            public void onPositiveBtnClick(DialogFragment dialog, ArrayList<Integer> positions) {
                // Sorting makes the text follow item order, not click order. Example: items {A, B,
                // C} with positions [2, 0] give "A,C". The list is sorted in place, so the stored
                // tag is sorted too.
                Collections.sort(positions);
                StringBuffer chosenTexts = new StringBuffer();
                for (int position : positions) {
                    chosenTexts.append(items[position]).append(",");
                }
                // The trailing comma is removed only when something was chosen. An empty choice
                // leaves the text as "".
                if (chosenTexts.length() > 0) {
                    chosenTexts.deleteCharAt(chosenTexts.length() - 1);
                }

                TextView tv = (TextView) v;
                tv.setText(chosenTexts.toString());
                // Storing the positions lets the next opening start from this selection.
                v.setTag(positions);
            }

            // Cancelling leaves both the text and the tag unchanged.
            @Override
            public void onNegativeBtnClick(DialogFragment dialog) {

            }
        });
    }

    /**
     * Collects the form into a flat string map and posts it. Checks run top to bottom; the first
     * failing one shows a toast and returns, so nothing is sent and later fields are not examined.
     * Spinner codes are corrected positions as strings, with -1 meaning not selected. Images are
     * the server paths held in the tagKey_mediaUploadPath tags. The fcontract, faqtype, cbtype and
     * fqyaqtype branches add only the keys of the branch that is active.
     */
    private void report() {
        Map<String, String> params = new HashMap<>();

        // Values missing from SPUtils come back as "" and are sent as they are; only form fields
        // are validated.
        String sessionId = (String) SPUtils.get(mActivity, "sessionId", "");
        String deptNo = (String) SPUtils.get(mActivity, "deptNo", "");
        String schoolId = (String) SPUtils.get(mActivity, "schoolId", "");
        String refectoryId = (String) SPUtils.get(mActivity, "refectoryId", "");
        params.put("sessionId", sessionId);
        params.put("fdeptNo", deptNo);
        params.put("fschoolId", schoolId);
        params.put("frefectoryId", refectoryId);

        // Bill number and report time are sent exactly as displayed and are never checked.
        String fbillNo = tvBillNo.getText().toString();
        String fdateStr = tvReportTime.getText().toString();
        String fyear = tvYear.getText().toString();
        if ("".equals(fyear)) {
            showShortToast("请选择填报期间下的年份！");
            return;
        }
        // Corrected position, so the placeholder gives "-1" and stops the report. Example: adapter
        // position 2 is sent as "1".
        String fperiod = getSpinnerPosition(sTerm.getSelectedItemPosition());
        if ("-1".equals(fperiod)) {
            showShortToast("请选择填报期间下的学期！");
            return;
        }
        params.put("freceipt", fbillNo);
        params.put("fdateStr", fdateStr);
        params.put("fyear", fyear);
        params.put("fperiod", fperiod);

        String fdeptName = tvSsdq.getText().toString();
        String fschoolName = tvSsxx.getText().toString();
        String fschoolType = getSpinnerPosition(sSchoolType.getSelectedItemPosition());
        if ("-1".equals(fschoolType)) {
            showShortToast("请选择归属学校下的学校类型！");
            return;
        }
        String fschoolCls = tvXueDuan.getText().toString();
        // This tag is set only by the XueDuanDialogFragment callback in onClick, so a text shown
        // without a chosen fid still fails this check.
        String fschoolClsId = (String) tvXueDuan.getTag();
        if (TextUtils.isEmpty(fschoolClsId)) {
            showShortToast("请选择归属学校下的学段！");
            return;
        }
        String fzhuguanDept = etZgbm.getText().toString();
        String fexamRoomType = getSpinnerPosition(sZgkkc.getSelectedItemPosition());
        if ("-1".equals(fexamRoomType)) {
            showShortToast("请选择归属学校下的中高考考场！");
            return;
        }
        String fschAddr = etSchoolAddr.getText().toString();
        if ("".equals(fschAddr)) {
            showShortToast("请填写归属学校下的学校地址！");
            return;
        }
        params.put("fdeptName", fdeptName);
        params.put("fschoolName", fschoolName);
        params.put("fschoolType", fschoolType);
        params.put("fschoolCls", fschoolCls);
        params.put("fschoolClsId", fschoolClsId);
        params.put("fzhuguanDept", fzhuguanDept);
        params.put("fexamRoomType", fexamRoomType);
        params.put("fschAddr", fschAddr);

        String frefectoryName = etStmc.getText().toString();
        if ("".equals(frefectoryName)) {
            showShortToast("请填写基础信息下的食堂名称！");
            return;
        }
        String fonschool = etSsxq.getText().toString();
        String fonschoolStuNum = etSzxqxsrs.getText().toString();
        if ("".equals(fonschoolStuNum)) {
            showShortToast("请填写基础信息下的所在校区学生人数！");
            return;
        }
        String fcontract = getSpinnerPosition(sYylx.getSelectedItemPosition());
        if ("-1".equals(fcontract)) {
            showShortToast("请选择基础信息下的营业类型！");
            return;
        }
        String mealTimes = tvGccc.getText().toString();
        if ("".equals(mealTimes)) {
            showShortToast("请选择基础信息下的供餐餐次！");
            return;
        }
        // Reverses the mapping in showInitialInfo. Example: adapter position 4 gives corrected
        // "3", which is sent as "9". Because -1 never equals "3", the placeholder still reaches
        // the check below.
        String fjydjb = getSpinnerPosition(sStlhdj.getSelectedItemPosition());
        if ("3".equals(fjydjb)) {
            fjydjb = "9";
        }
        if ("-1".equals(fjydjb)) {
            showShortToast("请选择基础信息下的食堂量化等级！");
            return;
        }
        // The certificate tag is required and sent only when the level is not "9", the level whose
        // certificate row is hidden.
        String stlhPicPath = (String) ivStlhdjzs.getTag(R.id.tagKey_mediaUploadPath);
        if (!"9".equals(fjydjb) && TextUtils.isEmpty(stlhPicPath)) {
            showShortToast("请上传基础信息下的食堂量化等级证书！");
            return;
        }
        String dinedTime = tvGcTime.getText().toString();
        if ("".equals(dinedTime)) {
            showShortToast("请选择基础信息下的供餐时间！");
            return;
        }
        String fnewMessDate = tvStzxgzsj.getText().toString();
        String fseatNum = etCws.getText().toString();
        if ("".equals(fseatNum)) {
            showShortToast("请填写基础信息下的餐位数！");
            return;
        }
        String fmaxAbility = etZdgcnl.getText().toString();
        if ("".equals(fmaxAbility)) {
            showShortToast("请填写基础信息下的最大供餐能力！");
            return;
        }
        String frepastNum = etMqjcrs.getText().toString();
        if ("".equals(frepastNum)) {
            showShortToast("请填写基础信息下的目前就餐人数！");
            return;
        }
        String fstudentTake = getSpinnerPosition(sXszdcj.getSelectedItemPosition());
        if ("-1".equals(fstudentTake)) {
            showShortToast("请选择基础信息下的学生自带餐具！");
            return;
        }
        String fsaveSystemControl = getSpinnerPosition(sSpaqxtjk.getSelectedItemPosition());
        if ("-1".equals(fsaveSystemControl)) {
            showShortToast("请选择基础信息下的食品安全系统监控！");
            return;
        }
        // The free text is required only for code "3", but it is sent for every code.
        String fsaveSystemControlQt = etSpaqxtjkQt.getText().toString();
        if ("3".equals(fsaveSystemControl) && "".equals(fsaveSystemControlQt)) {
            showShortToast("请填写基础信息下的食品安全系统监控备注！");
            return;
        }
        String fidentification = etRzqk.getText().toString();
        params.put("frefectoryName", frefectoryName);
        params.put("fonschool", fonschool);
        params.put("fonschoolStuNum", fonschoolStuNum);
        params.put("fcontract", fcontract);
        params.put("mealTimes", mealTimes);
        params.put("fjydjb", fjydjb);
        if (!"9".equals(fjydjb)) {
            params.put("stlhPicPath", stlhPicPath);
        }
        params.put("dinedTime", dinedTime);
        params.put("fnewMessDate", fnewMessDate);
        params.put("fseatNum", fseatNum);
        params.put("fmaxAbility", fmaxAbility);
        params.put("frepastNum", frepastNum);
        params.put("fstudentTake", fstudentTake);
        params.put("fsaveSystemControl", fsaveSystemControl);
        params.put("fsaveSystemControlQt", fsaveSystemControlQt);
        params.put("fidentification", fidentification);

        // Area fields are checked and sent only when fcontract is not "2", the value for which the
        // sYylx listener hides the area sections.
        if (!"2".equals(fcontract)) {
            String fareas = etZmj.getText().toString();
            if ("".equals(fareas)) {
                showShortToast("请填写基础信息下的总面积！");
                return;
            }
            String fjcArea = etJcmj.getText().toString();
            if ("".equals(fjcArea)) {
                showShortToast("请填写基础信息下的就餐面积！");
                return;
            }
            String fjgqArea = etJgqmj.getText().toString();
            if ("".equals(fjgqArea)) {
                showShortToast("请填写基础信息下的加工区面积！");
                return;
            }
            String fprivilege = tvYhzc.getText().toString();
            // "" 表示“请选择”
            String ffoodSource = (sSpyclzzly.getSelectedItemPosition() == 0) ? "" : String.valueOf(sSpyclzzly.getSelectedItemPosition());
            String ffoodOrg = (sSpyclcgfzjg.getSelectedItemPosition() == 0) ? "" : String.valueOf(sSpyclcgfzjg.getSelectedItemPosition());
            params.put("fareas", fareas);
            params.put("fjcArea", fjcArea);
            params.put("fjgqArea", fjgqArea);
            params.put("fprivilege", fprivilege);
            params.put("ffoodSource", ffoodSource);
            params.put("ffoodOrg", ffoodOrg);
        }

        // The license block is checked for every fcontract value. jycs, ztyt, jdjg and jdry are
        // optional, while the other license fields and the certificate upload are required.
        String fdwname = etOperatorName.getText().toString();
        if ("".equals(fdwname)) {
            showShortToast("请填写食品经营许可证下的经营者名称！");
            return;
        }
        String zyxm = etOperateItem.getText().toString();
        String fdtype = etSocietyCreditCode.getText().toString();
        if ("".equals(fdtype)) {
            showShortToast("请填写食品经营许可证下的社会信用代码！");
            return;
        }
        String fdbperson = etFddbr.getText().toString();
        if ("".equals(fdbperson)) {
            showShortToast("请填写食品经营许可证下的法定代表人！");
            return;
        }
        String fdaddr = etResidence.getText().toString();
        if ("".equals(fdaddr)) {
            showShortToast("请填写食品经营许可证下的住所！");
            return;
        }
        String jycs = etOperateSite.getText().toString();
        String ztyt = etZtyt.getText().toString();
        String fddescri = etLicenseNo.getText().toString();
        if ("".equals(fddescri)) {
            showShortToast("请填写食品经营许可证下的许可证编号！");
            return;
        }
        String fddate = tvYxq.getText().toString();
        if ("".equals(fddate)) {
            showShortToast("请选择食品经营许可证下的有效期！");
            return;
        }
        String jdjg = etRcjdgljg.getText().toString();
        String jdry = etRcjdglry.getText().toString();
        String ffzdept = etFzjg.getText().toString();
        if ("".equals(ffzdept)) {
            showShortToast("请填写食品经营许可证下的发证机关！");
            return;
        }
        String qfr = etQfr.getText().toString();
        if ("".equals(qfr)) {
            showShortToast("请填写食品经营许可证下的签发人！");
            return;
        }
        String fzrq = tvFzDate.getText().toString();
        if ("".equals(fzrq)) {
            showShortToast("请选择食品经营许可证下的发证日期！");
            return;
        }
        // Either the prefilled server path or a newly uploaded one satisfies this check.
        String cyxkPicPath = (String) ivZjUpload.getTag(R.id.tagKey_mediaUploadPath);
        if (TextUtils.isEmpty(cyxkPicPath)) {
            showShortToast("请在食品经营许可证下上传证件！");
            return;
        }
        params.put("fdwname", fdwname);
        params.put("zyxm", zyxm);
        params.put("fdtype", fdtype);
        params.put("fdbperson", fdbperson);
        params.put("fdaddr", fdaddr);
        params.put("jycs", jycs);
        params.put("ztyt", ztyt);
        params.put("fddescri", fddescri);
        params.put("fddate", fddate);
        params.put("jdjg", jdjg);
        params.put("jdry", jdry);
        params.put("ffzdept", ffzdept);
        params.put("qfr", qfr);
        params.put("fzrq", fzrq);
        params.put("cyxkPicPath", cyxkPicPath);

        // Uses the same raw position-0 test as the sSfhqzj_sch listener, so the validated group is
        // always the one on screen.
        String faqtype;
        if (sSfhqzj_sch.getSelectedItemPosition() == 0) {// 是
            faqtype = "1";
            String fschoolSafeManager = etName_sch.getText().toString();
            if ("".equals(fschoolSafeManager)) {
                showShortToast("请填写学校食品安全管理员下的姓名！");
                return;
            }
            String fidcrad = etIDCard_sch.getText().toString();
            if ("".equals(fidcrad)) {
                showShortToast("请填写学校食品安全管理员下的身份证！");
                return;
            }
            String faqzsbh = etCertNo_sch.getText().toString();
            if ("".equals(faqzsbh)) {
                showShortToast("请填写学校食品安全管理员下的证书编号！");
                return;
            }
            String fschoolSafeCertLevel = getSpinnerPosition(sCertLevel_sch.getSelectedItemPosition());
            if ("-1".equals(fschoolSafeCertLevel)) {
                showShortToast("请选择学校食品安全管理员下的证书等级！");
                return;
            }
            String fprincipalPicPath4 = (String) ivCert_sch.getTag(R.id.tagKey_mediaUploadPath);
            if (TextUtils.isEmpty(fprincipalPicPath4)) {
                showShortToast("请上传学校食品安全管理员下的证书！");
                return;
            }
            String fschoolSafePhone = etTel_sch.getText().toString();
            if ("".equals(fschoolSafePhone)) {
                showShortToast("请填写学校食品安全管理员下的电话！");
                return;
            }
            String fsaveTrainOrg = etTraInst_sch.getText().toString();
            if ("".equals(fsaveTrainOrg)) {
                showShortToast("请填写学校食品安全管理员下的培训机构！");
                return;
            }

            params.put("fschoolSafeManager", fschoolSafeManager);
            params.put("fidcrad", fidcrad);
            params.put("faqzsbh", faqzsbh);
            params.put("fschoolSafeCertLevel", fschoolSafeCertLevel);
            params.put("fprincipalPicPath4", fprincipalPicPath4);
            params.put("fschoolSafePhone", fschoolSafePhone);
            params.put("fsaveTrainOrg", fsaveTrainOrg);
        } else {// 代考
            faqtype = "0";
            String faq_name = etDksryName_sch.getText().toString();
            if ("".equals(faq_name)) {
                showShortToast("请填写学校食品安全管理员下的待考试人员姓名！");
                return;
            }
            String faqdks_idcrad = etDksryIDCard_sch.getText().toString();
            if ("".equals(faqdks_idcrad)) {
                showShortToast("请填写学校食品安全管理员下的待考试人员身份证！");
                return;
            }
            // Corrected position: a gender placeholder gives "-1" and stops the report.
            String faq_sex = getSpinnerPosition(sDksryGender_sch.getSelectedItemPosition());
            if ("-1".equals(faq_sex)) {
                showShortToast("请选择学校食品安全管理员下的待考试人员性别！");
                return;
            }
            String faqdks_phone = etDksryTel_sch.getText().toString();
            if ("".equals(faqdks_phone)) {
                showShortToast("请填写学校食品安全管理员下的待考试人员电话！");
                return;
            }

            params.put("faq_name", faq_name);
            params.put("faqdks_idcrad", faqdks_idcrad);
            params.put("faq_sex", faq_sex);
            params.put("faqdks_phone", faqdks_phone);
        }
        // Added after the branch so the server receives the type alongside whichever group was
        // filled.
        params.put("faqtype", faqtype);

        // All three principals need a name, a photo tag, a phone and a job code, checked in that
        // order.
        String fprincipal1 = etXxfzrName.getText().toString();
        if ("".equals(fprincipal1)) {
            showShortToast("请填写学校负责人姓名！");
            return;
        }
        String fprincipalPicPath1 = (String) ivXxfzrPhoto.getTag(R.id.tagKey_mediaUploadPath);
        if (TextUtils.isEmpty(fprincipalPicPath1)) {
            showShortToast("请上传学校负责人像照！");
            return;
        }
        String fprincipal1Phone = etXxfzrTel.getText().toString();
        if ("".equals(fprincipal1Phone)) {
            showShortToast("请填写学校负责人电话！");
            return;
        }
        String fprincipalPost1 = getSpinnerPosition(sXxfzrJob.getSelectedItemPosition());
        if ("-1".equals(fprincipalPost1)) {
            showShortToast("请选择学校负责人职务！");
            return;
        }
        params.put("fprincipal1", fprincipal1);
        params.put("fprincipal1Phone", fprincipal1Phone);
        params.put("fprincipalPicPath1", fprincipalPicPath1);
        params.put("fprincipalPost1", fprincipalPost1);

        String fprincipal2 = etHqfzrName.getText().toString();
        if ("".equals(fprincipal2)) {
            showShortToast("请填写后勤负责人姓名！");
            return;
        }
        String fprincipalPicPath2 = (String) ivHqfzrPhoto.getTag(R.id.tagKey_mediaUploadPath);
        if (TextUtils.isEmpty(fprincipalPicPath2)) {
            showShortToast("请上传后勤负责人像照！");
            return;
        }
        String fprincipal2Phone = etHqfzrTel.getText().toString();
        if ("".equals(fprincipal2Phone)) {
            showShortToast("请填写后勤负责人电话！");
            return;
        }
        String fprincipalPost2 = getSpinnerPosition(sHqfzrJob.getSelectedItemPosition());
        if ("-1".equals(fprincipalPost2)) {
            showShortToast("请选择后勤负责人职务！");
            return;
        }
        params.put("fprincipal2", fprincipal2);
        params.put("fprincipal2Phone", fprincipal2Phone);
        params.put("fprincipalPicPath2", fprincipalPicPath2);
        params.put("fprincipalPost2", fprincipalPost2);

        String fprincipal3 = etStfzrName.getText().toString();
        if ("".equals(fprincipal3)) {
            showShortToast("请填写食堂负责人姓名！");
            return;
        }
        String fprincipalPicPath3 = (String) ivStfzrPhoto.getTag(R.id.tagKey_mediaUploadPath);
        if (TextUtils.isEmpty(fprincipalPicPath3)) {
            showShortToast("请上传食堂负责人像照！");
            return;
        }
        String fprincipal3Phone = etStfzrTel.getText().toString();
        if ("".equals(fprincipal3Phone)) {
            showShortToast("请填写食堂负责人电话！");
            return;
        }
        String fprincipalPost3 = getSpinnerPosition(sStfzrJob.getSelectedItemPosition());
        if ("-1".equals(fprincipalPost3)) {
            showShortToast("请选择食堂负责人职务！");
            return;
        }
        params.put("fprincipal3", fprincipal3);
        params.put("fprincipal3Phone", fprincipal3Phone);
        params.put("fprincipalPicPath3", fprincipalPicPath3);
        params.put("fprincipalPost3", fprincipalPost3);

        // Deputy and logistics contacts are sent without any check, empty strings included.
        String fdeputyName = etFgfjzName.getText().toString();
        String fdeputyTel = etFgfjzTel.getText().toString();
        String flogisticsName = etFghqzrName.getText().toString();
        String flogisticsTel = etFghqzrTel.getText().toString();
        params.put("fdeputyName", fdeputyName);
        params.put("fdeputyTel", fdeputyTel);
        params.put("flogisticsName", flogisticsName);
        params.put("flogisticsTel", flogisticsTel);

        // The contract block is skipped when fcontract is "1", the value for which the sYylx
        // listener hides cbStcbxx.
        if (!"1".equals(fcontract)) {
            // Raw position: 0 is the placeholder and is rejected, 1 is the enterprise branch and 2
            // the individual branch.
            String cbtype = String.valueOf(sCbType.getSelectedItemPosition());
            if ("0".equals(cbtype)) {
                showShortToast("请选择食堂承包信息下的承包类型");
                return;
            }
            params.put("cbtype", cbtype);
            if ("1".equals(cbtype)) {
                String infoFid = "";
                // Tags are Object, so the null check prevents a null infoFid; the cast assumes
                // showInitialInfo stored a String.
                if (llEnterprise.getTag() != null) {
                    infoFid = (String) llEnterprise.getTag();
                }
                String fenterpName = etQymc.getText().toString();
                if ("".equals(fenterpName)) {
                    showShortToast("请填写食堂承包信息下的企业名称！");
                    return;
                }
                String fyyzz = etYyzzbh.getText().toString();
                if ("".equals(fyyzz)) {
                    showShortToast("请填写食堂承包信息下的营业执照编号！");
                    return;
                }
                String fyyPermit = etYyzgzbh.getText().toString();
                if ("".equals(fyyPermit)) {
                    showShortToast("请填写食堂承包信息下的营业资格证编号！");
                    return;
                }
                String flawer = etFrdb.getText().toString();
                if ("".equals(flawer)) {
                    showShortToast("请填写食堂承包信息下的法人代表！");
                    return;
                }
                String faddr = etLxdz.getText().toString();
                if ("".equals(faddr)) {
                    showShortToast("请填写食堂承包信息下的联系地址！");
                    return;
                }
                String fduty = etQyfzr.getText().toString();
                if ("".equals(fduty)) {
                    showShortToast("请填写食堂承包信息下的企业负责人！");
                    return;
                }
                String fdutyPhone = etLxfs.getText().toString();
                if ("".equals(fdutyPhone)) {
                    showShortToast("请填写食堂承包信息下的联系方式！");
                    return;
                }
                String fyyzzImage = (String) ivYyzzzp.getTag(R.id.tagKey_mediaUploadPath);
                if (TextUtils.isEmpty(fyyzzImage)) {
                    showShortToast("请上传食堂承包信息下的营业执照照片！");
                    return;
                }
                String fsystemControl = getSpinnerPosition(sAqxtjk.getSelectedItemPosition());
                if ("-1".equals(fsystemControl)) {
                    showShortToast("请选择食堂承包信息下的安全系统监控！");
                    return;
                }
                String fsystemControlQt = etAqxtjkQt.getText().toString();
                if ("3".equals(fsystemControl) && "".equals(fsystemControlQt)) {
                    showShortToast("请填写企业信息下的安全系统监控备注！");
                    return;
                }
                // Contract dates are optional for enterprises and are sent even when empty.
                String fjobDateStart = tvCbqzsjStart_et.getText().toString();
                String fjobDateEnd = tvCbqzsjEnd_et.getText().toString();
                String ffundinput = getSpinnerPosition(sSfxdztr.getSelectedItemPosition());
                if ("-1".equals(ffundinput)) {
                    showShortToast("请选择食堂承包信息下的是否需带资投入！");
                    return;
                }
                params.put("infoFid", infoFid);
                params.put("fenterpName", fenterpName);
                params.put("fyyzz", fyyzz);
                params.put("fyyPermit", fyyPermit);
                params.put("flawer", flawer);
                params.put("faddr", faddr);
                params.put("fduty", fduty);
                params.put("fdutyPhone", fdutyPhone);
                params.put("fyyzzImage", fyyzzImage);
                params.put("fsystemControl", fsystemControl);
                params.put("fsystemControlQt", fsystemControlQt);
                params.put("fjobDateStart", fjobDateStart);
                params.put("fjobDateEnd", fjobDateEnd);
                params.put("ffundinput", ffundinput);

                String fqyaqtype;
                // Raw position 0 selects the certificate group. Any other position selects the
                // alternative group and fqyaqtype "0".
                if (sSfhqzj_et.getSelectedItemPosition() == 0) {// 是
                    fqyaqtype = "1";
                    String fmanageName = etName_et.getText().toString();
                    if ("".equals(fmanageName)) {
                        showShortToast("请填写企业食品安全管理员下的姓名！");
                        return;
                    }
                    String fqyaq_idcrad = etIDCard_et.getText().toString();
                    if ("".equals(fqyaq_idcrad)) {
                        showShortToast("请填写企业食品安全管理员下的身份证！");
                        return;
                    }
                    String fqyaq_zsbh = etCertNo_et.getText().toString();
                    if ("".equals(fqyaq_zsbh)) {
                        showShortToast("请填写企业食品安全管理员下的证书编号！");
                        return;
                    }
                    String fCertificateLevel = getSpinnerPosition(sCertLevel_et.getSelectedItemPosition());
                    if ("-1".equals(fCertificateLevel)) {
                        showShortToast("请选择企业食品安全管理员下的证书等级！");
                        return;
                    }
                    String fenterpSafeCertImg = (String) ivCert_et.getTag(R.id.tagKey_mediaUploadPath);
                    if (TextUtils.isEmpty(fenterpSafeCertImg)) {
                        showShortToast("请上传企业食品安全管理员下的证书！");
                        return;
                    }
                    String fmanageTel = etTel_et.getText().toString();
                    if ("".equals(fmanageTel)) {
                        showShortToast("请填写企业食品安全管理员下的电话！");
                        return;
                    }
                    String ftrainOrg = etTraInst_et.getText().toString();
                    if ("".equals(ftrainOrg)) {
                        showShortToast("请填写企业食品安全管理员下的培训机构！");
                        return;
                    }

                    params.put("fmanageName", fmanageName);
                    params.put("fqyaq_idcrad", fqyaq_idcrad);
                    params.put("fqyaq_zsbh", fqyaq_zsbh);
                    params.put("fCertificateLevel", fCertificateLevel);
                    params.put("fenterpSafeCertImg", fenterpSafeCertImg);
                    params.put("fmanageTel", fmanageTel);
                    params.put("ftrainOrg", ftrainOrg);
                } else {// 代考
                    fqyaqtype = "0";
                    String fqyaq_name = etDksryName_et.getText().toString();
                    if ("".equals(fqyaq_name)) {
                        showShortToast("请填写企业食品安全管理员下的待考试人员姓名！");
                        return;
                    }
                    String fqyaqdks_idcrad = etDksryIDCard_et.getText().toString();
                    if ("".equals(fqyaqdks_idcrad)) {
                        showShortToast("请填写企业食品安全管理员下的待考试人员身份证！");
                        return;
                    }
                    String fqyaq_sex = getSpinnerPosition(sDksryGender_et.getSelectedItemPosition());
                    if ("-1".equals(fqyaq_sex)) {
                        showShortToast("请选择企业食品安全管理员下的待考试人员性别！");
                        return;
                    }
                    String fqyaqdks_phone = etDksryTel_et.getText().toString();
                    if ("".equals(fqyaqdks_phone)) {
                        showShortToast("请填写企业食品安全管理员下的待考试人员电话！");
                        return;
                    }

                    params.put("fqyaq_name", fqyaq_name);
                    params.put("fqyaqdks_idcrad", fqyaqdks_idcrad);
                    params.put("fqyaq_sex", fqyaq_sex);
                    params.put("fqyaqdks_phone", fqyaqdks_phone);
                }
                params.put("fqyaqtype", fqyaqtype);
            } else if ("2".equals(cbtype)) {// 个人
                String cbrxm = etCbrName.getText().toString();
                if ("".equals(cbrxm)) {
                    showShortToast("请填写食堂承包信息下的承包人姓名！");
                    return;
                }
                String cbrsfz = etCbrIDCard.getText().toString();
                if ("".equals(cbrsfz)) {
                    showShortToast("请填写食堂承包信息下的承包人身份证！");
                    return;
                }
                String cbrsex = getSpinnerPosition(sCbrGender.getSelectedItemPosition());
                if ("-1".equals(cbrsex)) {
                    showShortToast("请选择食堂承包信息下的承包人性别！");
                    return;
                }
                String cbrphone = etCbrTel.getText().toString();
                if ("".equals(cbrphone)) {
                    showShortToast("请填写食堂承包信息下的承包人电话！");
                    return;
                }
                String grDateStart = tvCbqzsjStart_indiv.getText().toString();
                String grDateEnd = tvCbqzsjEnd_indiv.getText().toString();

                params.put("cbrxm", cbrxm);
                params.put("cbrsfz", cbrsfz);
                params.put("cbrsex", cbrsex);
                params.put("cbrphone", cbrphone);
                params.put("grDateStart", grDateStart);
                params.put("grDateEnd", grDateEnd);
            }
        }

        LogUtil.i(TAG, "基础信息上报：params = ", params.toString());
        // Reached only after every check has passed. On a response with success "true" the screen
        // returns RESULT_OK to its caller and closes. Otherwise it stays open with the data
        // entered so far.
        RemoteDataUtils.post(mActivity, HttpUrl.BASIC_INFO_REPORT, params, pbd, 0,
                new StringCallbackImp(mActivity, pbd) {
                    @Override
                    protected void afterFilter(String response, int id) {
                        LogUtil.i(TAG, "基础信息上报：response = ", response);
                        Gson gson = new Gson();
                        Result result = gson.fromJson(response, Result.class);

                        if ("true".equals(result.getSuccess())) {
                            showShortToast("上报成功！");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Log.e(TAG, "基础信息上报失败！");
                            // Shows the server's failure text when there is one and a generic
                            // message when it is empty or null.
                            showShortToast(!TextUtils.isEmpty(result.getFailure()) ? result.getFailure() : "上报失败！");
                        }
                    }
                });
    }

    /**
     * Turns an adapter position into the code string sent to the server. Example: 0 becomes "-1"
     * and 3 becomes "2".
     */
    private String getSpinnerPosition(int index) {
        return String.valueOf(correctSpinnerPosition(index));
    }

    /**
     * Stores the type for the upcoming launch and opens the capture-or-pick dialog, limited to
     * images by the fileType argument. This activity is set as its listener, so the choice comes
     * back through onTakeFileClick or onPickFileClick.
     */
    private void showObtainImageWayDialog(int imageType) {
        this.imageType = imageType;

        ObtainMediaWayDialogFragment obtainMediaWayDialogFragment = new
                ObtainMediaWayDialogFragment();
        Bundle args = new Bundle();
        args.putInt("fileType", MyConstace.IMAGE);
        obtainMediaWayDialogFragment.setArguments(args);
        obtainMediaWayDialogFragment.show(getSupportFragmentManager(), "ObtainMediaWayDialog");
        obtainMediaWayDialogFragment.setOnClickListener(this);
    }

    /**
     * The camera branch requires mounted external storage, because the temp file lives there.
     * Without it a toast is shown and nothing is launched.
     */
    @Override
    public void onTakeFileClick(DialogFragment dialog, int fileType) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            showShortToast("未发现SD卡！");
            return;
        }

        if (fileType == MyConstace.IMAGE) {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // EXTRA_OUTPUT makes the camera write the full image to this file. The file is kept in
            // a field so onActivityResult can find it even when the result intent carries no Uri.
            mImageFile = ExternalStorageUtil.getImageTempFile();
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mImageFile));
            startActivityForResult(captureIntent, imageType);
        }
    }

    /**
     * 保存拍照用的原始文件，以便Activity被系统回收重建后还能找到它。
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // File is Serializable, so it fits in the Bundle. A null field is stored as null.
        outState.putSerializable("mImageFile", mImageFile);
    }

    /**
     * 重建后恢复{@linkplain BasicInfoReportActivity#mImageFile}。
     *
     * @param savedInstanceState
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved file is applied only when the field is still empty, so a value that is already
        // set is not overwritten.
        if (mImageFile == null) {
            mImageFile = (File) savedInstanceState.getSerializable("mImageFile");
        }
    }

    /**
     * The gallery picker returns the chosen image as a content Uri in the result intent, which
     * onActivityResult resolves to a file path. The request code is the stored image type, as for
     * the camera.
     */
    @Override
    public void onPickFileClick(DialogFragment dialog, int fileType) {
        if (fileType == MyConstace.IMAGE) {
            Intent pickImageIntent = new Intent(Intent.ACTION_PICK);
            pickImageIntent.setType("image/*");

            startActivityForResult(pickImageIntent, imageType);
        }
    }

    /**
     * requestCode is the image type chosen in showObtainImageWayDialog. It is passed on to
     * uploadPic, so the picture reaches the ImageView that was clicked.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // An intent with a Uri is treated as a gallery pick and resolved through its Uri. A
            // null intent, or one without a Uri, is treated as a camera result, whose path is
            // mImageFile.
            String path = (data != null && data.getData() != null) ? UriUtils.getFilePathByFileUri(BasicInfoReportActivity.this, data.getData()) : mImageFile.getAbsolutePath();

            // The preview dialog gets the file path. Confirming uploads the image for this request
            // code; cancelling does nothing, so the ImageView and its upload tag keep their
            // previous values.
            PicPreviewDialogFragment picPreviewDialogFragment = new PicPreviewDialogFragment();
            Bundle args = new Bundle();
            args.putString("imagePath", path);
            picPreviewDialogFragment.setArguments(args);
            picPreviewDialogFragment.show(getSupportFragmentManager(), "PicPreviewDialog");
            picPreviewDialogFragment.setOnClickListener(new PicPreviewDialogFragment.OnClickListener() {
                @Override
                public void onConfirm(String path) {
                    uploadPic(path, requestCode);
                }

                @Override
                public void onCancel() {

                }
            });
        } else if (resultCode == RESULT_CANCELED) {
            // A cancelled capture or pick is only logged. Any other non-OK result code shows a
            // failure toast.
            Log.i(TAG, "用户取消获取图片！");
        } else {
            Toast.makeText(BasicInfoReportActivity.this, "获取图片失败！",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 上传图片
     *
     * @param path      原图的存储路径
     * @param imageType 图片所属的类型
     */
    private void uploadPic(String path, final int imageType) {
        // 压缩图片
        final File compressImage = ImageCompressUtil.compressImage(path, 480, 800);
        // ImageCompressUtil returns null when it cannot compress; the user sees a toast and
        // nothing is uploaded.
        if (compressImage == null) {
            Toast.makeText(BasicInfoReportActivity.this, "图片压缩失败，未找到SD卡！",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        // 上传图片：每次上传的图片使用新的名字
        final String picNewName = MediaUploadUtil.getImageNewName(compressImage.getName());
        // Each upload goes out under a new name derived from the compressed file's name.
        Log.i(TAG, "picNewName = " + picNewName);
        // Sends the compressed file as a multipart "file" part. onBefore shows cpDialog and
        // onAfter cancels it, so the dialog closes after both success and error.
        OkHttpUtils.post()//
                .addFile("file", picNewName, compressImage)//
                .url(HttpUrl.UPLOAD_PIC)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        cpDialog.show();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        // A network error only shows a toast; the ImageView and its tag keep their
                        // old values.
                        showShortToast(getResources().getString(R.string.connectError));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i(TAG, "上传图片：response = " + response);
                        Gson gson = new Gson();
                        UploadBean uploadBean = gson.fromJson(response, UploadBean.class);
                        // Chooses the ImageView from the final imageType parameter, which holds
                        // the request code, not the field, so a dialog opened for another image in
                        // the meantime cannot redirect this result.
                        if ("true".equals(uploadBean.success)) {
                            ImageView iv;
                            switch (imageType) {
                                case IMAGE_TYPE_CERT_ET:
                                    iv = ivCert_et;
                                    break;
                                case IMAGE_TYPE_CERT_SCH:
                                    iv = ivCert_sch;
                                    break;
                                case IMAGE_TYPE_HQFZR_PHOTO:
                                    iv = ivHqfzrPhoto;
                                    break;
                                case IMAGE_TYPE_STFZR_PHOTO:
                                    iv = ivStfzrPhoto;
                                    break;
                                case IMAGE_TYPE_STLHDJZS:
                                    iv = ivStlhdjzs;
                                    break;
                                case IMAGE_TYPE_YYZZZP:
                                    iv = ivYyzzzp;
                                    break;
                                case IMAGE_TYPE_XXFZR_PHOTO:
                                    iv = ivXxfzrPhoto;
                                    break;
                                case IMAGE_TYPE_ZJ_UPLOAD:
                                    iv = ivZjUpload;
                                    break;
                                // An unknown type is logged and the method returns, so nothing is
                                // shown and no tag is written.
                                default:
                                    Log.e(TAG, "iv = null");
                                    return;
                            }
                            // 预览图片
                            Glide.with(mActivity).load(compressImage)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true).centerCrop().into(iv);
                            // The server's file_path replaces any earlier tag, and report() sends
                            // it as this image's path.
                            iv.setTag(R.id.tagKey_mediaUploadPath, uploadBean.file_path);
                        } else {
                            // When upload fails the earlier tag, if any, stays, so report() would
                            // still send the previous image path.
                            showShortToast("图片上传失败！");
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        cpDialog.cancel();
                    }
                });
    }

    /**
     * Supplies the layout that the base class inflates before initView binds views from it.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_basic_info_report;
    }

    /**
     * Shifts a raw adapter position down by one so the placeholder at 0 becomes -1. Example:
     * position 1 becomes code 0.
     */
    private int correctSpinnerPosition(int index) {
        return index - 1;
    }
}
