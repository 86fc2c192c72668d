/*
 * Shows one stored basic-information report in a long, sectioned form whose contents come from a
 * server response. initView binds every widget and calls setIntercept(true) on each section
 * container. initData then wires the section checkboxes, fills the spinners from string-array
 * resources and registers selection listeners that show or hide dependent areas. Last, it requests
 * the report by the "fid" intent extra. When the response arrives, showBirDetail copies each field
 * into its widget, using initSpinner for stored codes and initImageView for image paths. The
 * visibility listeners are registered before the request, so the selections made while filling the
 * form run the same show-and-hide rules a user's choice would.
 */
package com.soldeza.shianjianguan.activity;

import android.os.Bundle;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.base.NetActivity;
import com.soldeza.shianjianguan.bean.BirDetail;
import com.soldeza.shianjianguan.bean.BirDetailResult;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.OnItemSelectedListenerImp;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.custom.InterceptTouchLinearLayout;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnCheckedChangeListener so one callback serves all eleven section checkboxes. Image
 * and text views are also given this as a click listener in initData, so View.OnClickListener must
 * come from NetActivity or an ancestor, since this class does not declare it.
 */
public class BasicInfoReportDetailActivity extends NetActivity implements CompoundButton.OnCheckedChangeListener {

    /**
     * Section toggles. When checked, each checkbox shows its matching ll* container; when
     * unchecked, it hides it (see onCheckedChanged).
     */
    private CheckBox cbTbqj, cbGsxx, cbJcxx, cbSpjyxkz, cbXxspaqgly, cbXxfzr, cbHqfzr, cbStfzr, cbJyj, cbStcbxx, cbQyspaqgly;
    /**
     * Section roots. These and the other ll* section containers are cast to
     * InterceptTouchLinearLayout in initView, so the layout must declare them as that class or the
     * cast throws.
     */
    private LinearLayout llTbqj, llGsxx, llJcxx, llSpjyxkz;
    //	团报情景
    private TextView tvBillNo, tvReportTime, tvYear;
    /**
     * Filled through initSpinner, which places stored code n at position n + 1.
     */
    private Spinner sTerm;
    //	公司信息
    private TextView tvSsdq, tvSsxx;
    private Spinner sSchoolType;
    private TextView tvXueDuan;
    private EditText etZgbm;
    private Spinner sZgkkc;
    private EditText etSchoolAddr;
    //	基础信息
    private EditText etStmc, etSsxq, etSzxqxsrs;
    private Spinner sYylx;
    private TextView tvGccc;
    private Spinner sStlhdj;
    /**
     * Certificate row and its divider vStlhdjzs are hidden together when sStlhdj's corrected
     * position is 3, and shown for every other choice.
     */
    private LinearLayout llStlhdjzs;
    private ImageView ivStlhdjzs;
    private View vStlhdjzs;
    private TextView tvGcTime, tvStzxgzsj;
    private EditText etCws, etZdgcnl, etMqjcrs;
    private Spinner sXszdcj;
    /**
     * Hidden together with llHideArea2 when sYylx's corrected position is 2. showBirDetail skips
     * their fields when the stored contract code is "2".
     */
    private LinearLayout llHideArea1;
    private EditText etZmj, etJcmj, etJgqmj;
    private Spinner sSpaqxtjk;
    /**
     * Visible only while sSpaqxtjk's corrected position is 3.
     */
    private EditText etSpaqxtjkQt;
    private EditText etRzqk;
    private LinearLayout llHideArea2;
    private TextView tvYhzc;
    private Spinner sSpyclzzly, sSpyclcgfzjg;
    //	食品经营许可证
    private EditText etOperatorName, etOperateItem, etSocietyCreditCode, etFddbr, etResidence, etOperateSite, etZtyt;
    private EditText etLicenseNo;
    private TextView tvYxq;
    private EditText etRcjdgljg, etRcjdglry, etFzjg, etQfr;
    private TextView tvFzDate;
    private ImageView ivZjUpload;
    //	学校食品安全管理员
    private LinearLayout llXxspaqgly;
    /**
     * Chooses between the llYes_sch and llNo_sch blocks. Its listener uses the raw position, with
     * no leading-entry correction.
     */
    private Spinner sSfhqzj_sch;
    private LinearLayout llYes_sch, llNo_sch;
    private EditText etName_sch, etIDCard_sch, etCertNo_sch;
    private Spinner sCertLevel_sch, sDksryGender_sch;
    private ImageView ivCert_sch;
    private EditText etTel_sch, etTraInst_sch, etDksryName_sch, etDksryIDCard_sch, etDksryTel_sch;
    //	学校负责人
    private LinearLayout llXxfzr;
    private EditText etXxfzrName, etXxfzrTel;
    private ImageView ivXxfzrPhoto;
    private Spinner sXxfzrJob;
    //	后勤负责人
    private LinearLayout llHqfzr;
    private EditText etHqfzrName, etHqfzrTel;
    private Spinner sHqfzrJob;
    private ImageView ivHqfzrPhoto;
    //	食堂负责人
    private LinearLayout llStfzr;
    private EditText etStfzrName, etStfzrTel;
    private ImageView ivStfzrPhoto;
    private Spinner sStfzrJob;
    /**
     * Deputy contacts section. It holds four plain text fields, with no spinner or image.
     */
    private LinearLayout llJyj;
    private EditText etFgfjzName, etFgfjzTel, etFghqzrName, etFghqzrTel;
    //	食堂承包信息
    private LinearLayout llStcbxx;
    /**
     * Decides by raw position which contract block is visible: 0 shows neither, 1 shows
     * llEnterprise, 2 shows llIndividual.
     */
    private Spinner sCbType;
    private LinearLayout llEnterprise;
    private EditText etQymc, etYyzzbh, etYyzgzbh, etFrdb, etLxdz, etQyfzr, etLxfs;
    private ImageView ivYyzzzp;
    private Spinner sAqxtjk;
    private EditText etAqxtjkQt;
    private TextView tvCbqzsjStart_et, tvCbqzsjEnd_et;
    private Spinner sSfxdztr;
    /**
     * Individual contractor block, shown only at raw position 2 of sCbType.
     */
    private LinearLayout llIndividual;
    private EditText etCbrName, etCbrIDCard;
    private Spinner sCbrGender;
    private EditText etCbrTel;
    private TextView tvCbqzsjStart_indiv, tvCbqzsjEnd_indiv;
    //	企业食品安全管理员
    private LinearLayout llQyspaqgly;
    /**
     * Enterprise counterpart of sSfhqzj_sch, also read by raw position.
     */
    private Spinner sSfhqzj_et;
    private LinearLayout llYes_et, llNo_et;
    private EditText etName_et, etIDCard_et, etCertNo_et;
    private Spinner sCertLevel_et, sDksryGender_et;
    private ImageView ivCert_et;
    private EditText etTel_et, etTraInst_et, etDksryName_et, etDksryIDCard_et, etDksryTel_et;

    /**
     * Layout resource handed to NetActivity. Every id looked up in initView must exist in it,
     * including the ids repeated inside the two safety-manager sections.
     */
    @Override
    protected int getLayoutRes() {
        return R.layout.activity_basic_info_report;
    }

    /**
     * Binds every field exactly once. initData dereferences these fields, so they must be bound
     * before it runs. After binding, setIntercept(true) is applied to all eleven section
     * containers, each of which must be an InterceptTouchLinearLayout.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Lets NetActivity run its own view setup before the fields here are bound.
        super.initView(savedInstanceState);
        cbTbqj = (CheckBox) findViewById(R.id.cb_tbqj);
        cbGsxx = (CheckBox) findViewById(R.id.cb_gsxx);        cbJcxx = (CheckBox) findViewById(R.id.cb_jcxx);
        cbSpjyxkz = (CheckBox) findViewById(R.id.cb_spjyxkz);
        cbXxspaqgly = (CheckBox) findViewById(R.id.cb_xxspaqgly);
        cbXxfzr = (CheckBox) findViewById(R.id.cb_xxfzr);
        cbHqfzr = (CheckBox) findViewById(R.id.cb_hqfzr);
        cbStfzr = (CheckBox) findViewById(R.id.cb_stfzr);
        cbJyj = (CheckBox) findViewById(R.id.cb_jyj);
        cbStcbxx = (CheckBox) findViewById(R.id.cb_stcbxx);
        cbQyspaqgly = (CheckBox) findViewById(R.id.cb_qyspaqgly);

        llTbqj = (LinearLayout) findViewById(R.id.ll_tbqj);
        {
            tvBillNo = (TextView) findViewById(R.id.tv_billNo);
            tvReportTime = (TextView) findViewById(R.id.tv_reportTime);
            tvYear = (TextView) findViewById(R.id.tv_year);
            sTerm = (Spinner) findViewById(R.id.s_term);
        }
        llGsxx = (LinearLayout) findViewById(R.id.ll_gsxx);
        {
            tvSsdq = (TextView) findViewById(R.id.tv_ssdq);
            tvSsxx = (TextView) findViewById(R.id.tv_ssxx);
            sSchoolType = (Spinner) findViewById(R.id.s_schoolType);
            tvXueDuan = (TextView) findViewById(R.id.tv_xueDuan);
            etZgbm = (EditText) findViewById(R.id.et_zgbm);
            sZgkkc = (Spinner) findViewById(R.id.s_zgkkc);
            etSchoolAddr = (EditText) findViewById(R.id.et_schoolAddr);
        }
        llJcxx = (LinearLayout) findViewById(R.id.ll_jcxx);
        {
            etStmc = (EditText) findViewById(R.id.et_stmc);
            etSsxq = (EditText) findViewById(R.id.et_ssxq);
            etSzxqxsrs = (EditText) findViewById(R.id.et_szxqxsrs);
            sYylx = (Spinner) findViewById(R.id.s_yylx);
            tvGccc = (TextView) findViewById(R.id.tv_gccc);
            sStlhdj = (Spinner) findViewById(R.id.s_stlhdj);
            llStlhdjzs = (LinearLayout) findViewById(R.id.ll_stlhdjzs);
            ivStlhdjzs = (ImageView) findViewById(R.id.iv_stlhdjzs);
            vStlhdjzs = (View) findViewById(R.id.v_stlhdjzs);
            tvGcTime = (TextView) findViewById(R.id.tv_gcTime);
            tvStzxgzsj = (TextView) findViewById(R.id.tv_stzxgzsj);
            etCws = (EditText) findViewById(R.id.et_cws);
            etZdgcnl = (EditText) findViewById(R.id.et_zdgcnl);
            etMqjcrs = (EditText) findViewById(R.id.et_mqjcrs);
            sXszdcj = (Spinner) findViewById(R.id.s_xszdcj);
            llHideArea1 = (LinearLayout) findViewById(R.id.ll_hideArea1);
            etZmj = (EditText) findViewById(R.id.et_zmj);
            etJcmj = (EditText) findViewById(R.id.et_jcmj);
            etJgqmj = (EditText) findViewById(R.id.et_jgqmj);
            sSpaqxtjk = (Spinner) findViewById(R.id.s_spaqxtjk);
            etSpaqxtjkQt = (EditText) findViewById(R.id.et_spaqxtjkQt);
            etRzqk = (EditText) findViewById(R.id.et_rzqk);
            llHideArea2 = (LinearLayout) findViewById(R.id.ll_hideArea2);
            tvYhzc = (TextView) findViewById(R.id.tv_yhzc);
            sSpyclzzly = (Spinner) findViewById(R.id.s_spyclzzly);
            sSpyclcgfzjg = (Spinner) findViewById(R.id.s_spyclcgfzjg);
        }
        llSpjyxkz = (LinearLayout) findViewById(R.id.ll_spjyxkz);
        {
            etOperatorName = (EditText) findViewById(R.id.et_operatorName);
            etOperateItem = (EditText) findViewById(R.id.et_operateItem);
            etSocietyCreditCode = (EditText) findViewById(R.id.et_societyCreditCode);
            etFddbr = (EditText) findViewById(R.id.et_fddbr);
            etResidence = (EditText) findViewById(R.id.et_residence);
            etOperateSite = (EditText) findViewById(R.id.et_operateSite);
            etZtyt = (EditText) findViewById(R.id.et_ztyt);
            etLicenseNo = (EditText) findViewById(R.id.et_licenseNo);
            tvYxq = (TextView) findViewById(R.id.tv_yxq);
            etRcjdgljg = (EditText) findViewById(R.id.et_rcjdgljg);
            etRcjdglry = (EditText) findViewById(R.id.et_rcjdglry);
            etFzjg = (EditText) findViewById(R.id.et_fzjg);
            etQfr = (EditText) findViewById(R.id.et_qfr);
            tvFzDate = (TextView) findViewById(R.id.tv_fzDate);
            ivZjUpload = (ImageView) findViewById(R.id.iv_zjUpload);
        }
        llXxspaqgly = (LinearLayout) findViewById(R.id.ll_xxspaqgly);
        {
            // Looked up inside llXxspaqgly rather than across the whole activity because
            // llQyspaqgly reuses the same ids (s_sfhqzj, ll_yes, et_name and the rest). A plain
            // findViewById returns the first match, so both field sets would point at one copy.
            sSfhqzj_sch = (Spinner) llXxspaqgly.findViewById(R.id.s_sfhqzj);
            llYes_sch = (LinearLayout) llXxspaqgly.findViewById(R.id.ll_yes);
            etName_sch = (EditText) llXxspaqgly.findViewById(R.id.et_name);
            etIDCard_sch = (EditText) llXxspaqgly.findViewById(R.id.et_IDCard);
            etCertNo_sch = (EditText) llXxspaqgly.findViewById(R.id.et_certNo);
            sCertLevel_sch = (Spinner) llXxspaqgly.findViewById(R.id.s_certLevel);
            ivCert_sch = (ImageView) llXxspaqgly.findViewById(R.id.iv_cert);
            etTel_sch = (EditText) llXxspaqgly.findViewById(R.id.et_tel);
            etTraInst_sch = (EditText) llXxspaqgly.findViewById(R.id.et_traInst);
            llNo_sch = (LinearLayout) llXxspaqgly.findViewById(R.id.ll_no);
            etDksryName_sch = (EditText) llXxspaqgly.findViewById(R.id.et_dksry_name);
            etDksryIDCard_sch = (EditText) llXxspaqgly.findViewById(R.id.et_dksry_IDCard);
            sDksryGender_sch = (Spinner) llXxspaqgly.findViewById(R.id.s_dksry_gender);
            etDksryTel_sch = (EditText) llXxspaqgly.findViewById(R.id.et_dksry_tel);
        }
        llXxfzr = (LinearLayout) findViewById(R.id.ll_xxfzr);
        {
            etXxfzrName = (EditText) findViewById(R.id.et_xxfzrName);
            ivXxfzrPhoto = (ImageView) findViewById(R.id.iv_xxfzrPhoto);
            etXxfzrTel = (EditText) findViewById(R.id.et_xxfzrTel);
            sXxfzrJob = (Spinner) findViewById(R.id.s_xxfzrJob);
        }
        llHqfzr = (LinearLayout) findViewById(R.id.ll_hqfzr);
        {
            etHqfzrName = (EditText) findViewById(R.id.et_hqfzrName);
            ivHqfzrPhoto = (ImageView) findViewById(R.id.iv_hqfzrPhoto);
            etHqfzrTel = (EditText) findViewById(R.id.et_hqfzrTel);
            sHqfzrJob = (Spinner) findViewById(R.id.s_hqfzrJob);
        }
        llStfzr = (LinearLayout) findViewById(R.id.ll_stfzr);
        {
            etStfzrName = (EditText) findViewById(R.id.et_stfzrName);
            ivStfzrPhoto = (ImageView) findViewById(R.id.iv_stfzrPhoto);
            etStfzrTel = (EditText) findViewById(R.id.et_stfzrTel);
            sStfzrJob = (Spinner) findViewById(R.id.s_stfzrJob);
        }
        llJyj = (LinearLayout) findViewById(R.id.ll_jyj);
        {
            etFgfjzName = (EditText) findViewById(R.id.et_fgfjzName);
            etFgfjzTel = (EditText) findViewById(R.id.et_fgfjzTel);
            etFghqzrName = (EditText) findViewById(R.id.et_fghqzrName);
            etFghqzrTel = (EditText) findViewById(R.id.et_fghqzrTel);
        }
        llStcbxx = (LinearLayout) findViewById(R.id.ll_stcbxx);
        {
            sCbType = (Spinner) findViewById(R.id.s_cbType);
            llEnterprise = (LinearLayout) findViewById(R.id.ll_enterprise);
            {
                etQymc = (EditText) findViewById(R.id.et_qymc);
                etYyzzbh = (EditText) findViewById(R.id.et_yyzzbh);
                etYyzgzbh = (EditText) findViewById(R.id.et_yyzgzbh);
                etFrdb = (EditText) findViewById(R.id.et_frdb);
                etLxdz = (EditText) findViewById(R.id.et_lxdz);
                etQyfzr = (EditText) findViewById(R.id.et_qyfzr);
                etLxfs = (EditText) findViewById(R.id.et_lxfs);
                ivYyzzzp = (ImageView) findViewById(R.id.iv_yyzzzp);
                sAqxtjk = (Spinner) findViewById(R.id.s_aqxtjk);
                etAqxtjkQt = (EditText) findViewById(R.id.et_aqxtjkQt);
                tvCbqzsjStart_et = (TextView) findViewById(R.id.tv_cbqzsjStart_et);
                tvCbqzsjEnd_et = (TextView) findViewById(R.id.tv_cbqzsjEnd_et);
                sSfxdztr = (Spinner) findViewById(R.id.s_sfxdztr);
            }
            llIndividual = (LinearLayout) findViewById(R.id.ll_individual);
            {
                etCbrName = (EditText) findViewById(R.id.et_cbr_name);
                etCbrIDCard = (EditText) findViewById(R.id.et_cbr_IDCard);
                sCbrGender = (Spinner) findViewById(R.id.s_cbr_gender);
                etCbrTel = (EditText) findViewById(R.id.et_cbr_tel);
                tvCbqzsjStart_indiv = (TextView) findViewById(R.id.tv_cbqzsjStart_indiv);
                tvCbqzsjEnd_indiv = (TextView) findViewById(R.id.tv_cbqzsjEnd_indiv);
            }
        }
        llQyspaqgly = (LinearLayout) findViewById(R.id.ll_qyspaqgly);
        {
            // Scoped to llQyspaqgly for the same shared-id reason as the school manager block
            // above.
            sSfhqzj_et = (Spinner) llQyspaqgly.findViewById(R.id.s_sfhqzj);
            llYes_et = (LinearLayout) llQyspaqgly.findViewById(R.id.ll_yes);
            etName_et = (EditText) llQyspaqgly.findViewById(R.id.et_name);
            etIDCard_et = (EditText) llQyspaqgly.findViewById(R.id.et_IDCard);
            etCertNo_et = (EditText) llQyspaqgly.findViewById(R.id.et_certNo);
            sCertLevel_et = (Spinner) llQyspaqgly.findViewById(R.id.s_certLevel);
            ivCert_et = (ImageView) llQyspaqgly.findViewById(R.id.iv_cert);
            etTel_et = (EditText) llQyspaqgly.findViewById(R.id.et_tel);
            etTraInst_et = (EditText) llQyspaqgly.findViewById(R.id.et_traInst);
            llNo_et = (LinearLayout) llQyspaqgly.findViewById(R.id.ll_no);
            etDksryName_et = (EditText) llQyspaqgly.findViewById(R.id.et_dksry_name);
            etDksryIDCard_et = (EditText) llQyspaqgly.findViewById(R.id.et_dksry_IDCard);
            sDksryGender_et = (Spinner) llQyspaqgly.findViewById(R.id.s_dksry_gender);
            etDksryTel_et = (EditText) llQyspaqgly.findViewById(R.id.et_dksry_tel);
        }

        ((InterceptTouchLinearLayout)llTbqj).setIntercept(true);
        ((InterceptTouchLinearLayout)llGsxx).setIntercept(true);
        ((InterceptTouchLinearLayout)llJcxx).setIntercept(true);
        ((InterceptTouchLinearLayout)llSpjyxkz).setIntercept(true);
        ((InterceptTouchLinearLayout)llXxspaqgly).setIntercept(true);
        ((InterceptTouchLinearLayout)llXxfzr).setIntercept(true);
        ((InterceptTouchLinearLayout)llHqfzr).setIntercept(true);
        ((InterceptTouchLinearLayout)llStfzr).setIntercept(true);
        ((InterceptTouchLinearLayout)llJyj).setIntercept(true);
        ((InterceptTouchLinearLayout)llStcbxx).setIntercept(true);
        ((InterceptTouchLinearLayout)llQyspaqgly).setIntercept(true);
    }

    /**
     * Maps each toggle id to its section container. GONE rather than INVISIBLE removes the section
     * from layout, so the form closes up around it. Ids not listed fall through and change
     * nothing.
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
     * Every adapter and listener is attached before loadBirDetail. The setSelection calls made
     * later in showBirDetail therefore reach the visibility listeners registered here.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        setTitle("基础信息上报详情");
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
        {
            // Image and date/text views send their clicks to the inherited click handler shared by
            // this activity.
            ivStlhdjzs.setOnClickListener(this);
            ivZjUpload.setOnClickListener(this);
            ivCert_sch.setOnClickListener(this);
            ivXxfzrPhoto.setOnClickListener(this);
            ivHqfzrPhoto.setOnClickListener(this);
            ivStfzrPhoto.setOnClickListener(this);
            ivYyzzzp.setOnClickListener(this);
            ivCert_et.setOnClickListener(this);
        }
        {
            tvYear.setOnClickListener(this);
            fillDataToSpinner(R.array.basicInfoReport_terms, sTerm);
        }
        {
            fillDataToSpinner(R.array.basicInfoReport_schoolType, sSchoolType);
            tvXueDuan.setOnClickListener(this);
            fillDataToSpinner(R.array.basicInfoReport_zgkkc, sZgkkc);
        }
        {
            fillDataToSpinner(R.array.basicInfoReport_yylx, sYylx);
            // sYylx controls which parts of the form apply. Corrected 0 shows the contract toggle
            // and both hidden areas; 1 hides the toggle but keeps both areas; 2 shows the toggle
            // and hides both areas. The leading entry at raw position 0 becomes -1 and changes
            // nothing.
            sYylx.setOnItemSelectedListener(new OnItemSelectedListenerImp() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    switch (correctSpinnerPosition(position)) {
                        case 0:
                            cbStcbxx.setVisibility(View.VISIBLE);
                            // The section itself reappears only if its checkbox is still checked,
                            // so a returning toggle keeps its earlier open or closed state.
                            if (cbStcbxx.isChecked()) {
                                llStcbxx.setVisibility(View.VISIBLE);
                            }
                            llHideArea1.setVisibility(View.VISIBLE);
                            llHideArea2.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                            cbStcbxx.setVisibility(View.GONE);
                            // Hiding only the checkbox would leave an open section on screen, so
                            // the section is hidden too. The checked state is kept for when the
                            // toggle returns.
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
        }
        {
            tvGccc.setOnClickListener(this);
            fillDataToSpinner(R.array.basicInfoReport_stlhdj, sStlhdj);
            // Corrected position 3 drops the certificate row. showBirDetail maps stored grade "9"
            // to "3", so such records also land here.
            sStlhdj.setOnItemSelectedListener(new OnItemSelectedListenerImp() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    if (correctSpinnerPosition(position) == 3) {
                        llStlhdjzs.setVisibility(View.GONE);
                        vStlhdjzs.setVisibility(View.GONE);
                    } else {
                        llStlhdjzs.setVisibility(View.VISIBLE);
                        vStlhdjzs.setVisibility(View.VISIBLE);
                    }
                }
            });
            tvGcTime.setOnClickListener(this);
            tvStzxgzsj.setOnClickListener(this);
        }
        {
            fillDataToSpinner(R.array.basicInfoReport_xszdcj, sXszdcj);
        }
        {
            fillDataToSpinner(R.array.basicInfoReport_aqxtjk, sSpaqxtjk);
            // Only corrected position 3 reveals the extra text field; every other choice,
            // including the leading entry, hides it.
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
        }
        {
            tvYhzc.setOnClickListener(this);
            fillDataToSpinner(R.array.basicInfoReport_spyclzzly, sSpyclzzly);
            fillDataToSpinner(R.array.basicInfoReport_spyclcgfzjg, sSpyclcgfzjg);
        }
        {
            tvYxq.setOnClickListener(this);
            tvFzDate.setOnClickListener(this);
        }
        {
            fillDataToSpinner(R.array.basicInfoReport_sfhqzj, sSfhqzj_sch);
            // Raw positions: 0 shows llYes_sch and hides llNo_sch, 1 does the reverse. This
            // matches the setSelection(0) and setSelection(1) calls in showBirDetail.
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
        }
        {
            fillDataToSpinner(R.array.basicInfoReport_xxfzrJob, sXxfzrJob);
        }
        {
            fillDataToSpinner(R.array.basicInfoReport_hqfzrJob, sHqfzrJob);
        }
        {
            fillDataToSpinner(R.array.basicInfoReport_stfzrJob, sStfzrJob);
        }
        {
            fillDataToSpinner(R.array.basicInfoReport_cbType, sCbType);
            // Raw positions: 0 hides both contract blocks and the cbQyspaqgly toggle; 1 shows
            // llEnterprise and that toggle; 2 shows llIndividual and hides the toggle.
            // showBirDetail selects 1 or 2 straight from the stored cbtype code.
            sCbType.setOnItemSelectedListener(new OnItemSelectedListenerImp() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:
                            cbQyspaqgly.setVisibility(View.GONE);
                            // Same pattern as sYylx: a checked manager section is hidden along
                            // with its toggle, and an unchecked one is already out of view.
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
            // Same corrected-position-3 rule as sSpaqxtjk, applied to the contract block's own
            // text field.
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
        }
        {
            fillDataToSpinner(R.array.basicInfoReport_sfhqzj, sSfhqzj_et);
            // Mirror of the school manager listener for the enterprise block, also read by raw
            // position.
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
        }


        // Runs last, after every listener exists. With no "fid" extra, getStringExtra gives null
        // and the map carries a null value for that key.
        loadBirDetail(getIntent().getStringExtra("fid"));
    }

    /**
     * Builds an adapter from a string-array resource with the app's item and drop-down layouts.
     * Spinner positions then equal array indexes, which initSpinner and correctSpinnerPosition
     * both rely on.
     */
    private void fillDataToSpinner(int resArr, Spinner sSpinner) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, resArr, R.layout.spinner_item);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        sSpinner.setAdapter(adapter);
    }

    /**
     * Posts the report id to the detail endpoint. afterFilter receives the body after
     * StringCallbackImp's own handling and hands the first item to showBirDetail.
     */
    private void loadBirDetail(String fid) {
        Map<String, String> params = new HashMap<>();
        params.put("fid", fid);
        LogUtil.i(TAG, "基础信息上报详情：params = ", params.toString());
        RemoteDataUtils.post(mActivity, HttpUrl.BASIC_INFO_REPORT_DETAIL, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(BasicInfoReportDetailActivity.this.TAG, "基础信息上报详情：response = ", response);
                // Gson maps the whole body onto BirDetailResult. Only items[0] is shown and any
                // further items are ignored. A null or empty list gives the no-data toast and
                // leaves the form as initData set it.
                BirDetailResult birDetailResult = new Gson().fromJson(response, BirDetailResult.class);
                List<BirDetail> list = birDetailResult.getItems();
                if (null != list && !list.isEmpty()) {
                    BirDetail birDetail = list.get(0);
                    showBirDetail(birDetail);
                } else {
                    showShortToast(getString(R.string.noData));
                }
            }
        });
    }

    /**
     * Copies stored values into widgets section by section. Blocks that do not apply to the stored
     * contract or manager codes are skipped rather than cleared, so their widgets keep whatever
     * they held before.
     */
    private void showBirDetail(BirDetail birDetail) {
        tvBillNo.setText(birDetail.getFreceipt());
        tvReportTime.setText(birDetail.getFcreateAt());
        tvYear.setText(birDetail.getFyear());
        // Period code n selects position n + 1. For example, "1" selects position 2, which
        // correctSpinnerPosition reads back as 1.
        initSpinner(birDetail.getFperiod(), sTerm);
        tvSsdq.setText(birDetail.getFdeptName());
        tvSsxx.setText(birDetail.getFschoolName());
        initSpinner(birDetail.getFtype(), sSchoolType);
        tvXueDuan.setText(birDetail.getFperiodName());
        etZgbm.setText(birDetail.getFzhuguanDept());
        initSpinner(birDetail.getFexamRoomType(), sZgkkc);
        etSchoolAddr.setText(birDetail.getFsch_addr());
        //	基础信息
        etStmc.setText(birDetail.getFrefectoryNname());
        etSsxq.setText(birDetail.getFonschool());
        etSzxqxsrs.setText(birDetail.getFonschoolStuNum());
        // Kept in a local because it later decides whether the area fields and the contract
        // section are filled.
        String fcontract = birDetail.getFcontract();
        initSpinner(fcontract, sYylx);
        tvGccc.setText(birDetail.getMealTimes());
        String fjydjb = birDetail.getFjydjb();
        // Stored grades "9" and "3" are treated alike. "9" becomes "3", initSpinner selects
        // position 4, the listener's corrected position is 3, and the certificate row is hidden.
        // No certificate image is loaded in that case.
        if ("9".equals(fjydjb)) {
            fjydjb = "3";
        }
        initSpinner(fjydjb, sStlhdj);
        if (!"3".equals(fjydjb)) {
            initImageView(birDetail.getStlhPicPath(), ivStlhdjzs);
        }
        tvGcTime.setText(birDetail.getDinedTime());
        tvStzxgzsj.setText(birDetail.getFnewMessDate());
        etCws.setText(birDetail.getFseatNum());
        etZdgcnl.setText(birDetail.getFmaxAbility());
        etMqjcrs.setText(birDetail.getFrepastNum());
        initSpinner(birDetail.getFstudentTake(), sXszdcj);
        String fsaveSystemControl = birDetail.getFsaveSystemControl();
        initSpinner(fsaveSystemControl, sSpaqxtjk);
        // For code "3" the text field that this choice reveals is set to empty text.
        if ("3".equals(fsaveSystemControl)) {
            etSpaqxtjkQt.setText("");
        }
        etRzqk.setText(birDetail.getFidentification());
        // Code "2" matches corrected position 2 of sYylx, which hides llHideArea1 and llHideArea2,
        // so their fields are left unfilled.
        if (!"2".equals(fcontract)) {
            etZmj.setText(birDetail.getFareas());
            etJcmj.setText(birDetail.getFjcArea());
            etJgqmj.setText(birDetail.getFjgqArea());
            tvYhzc.setText(birDetail.getFprivilege());
            // These two spinners take the stored number as the position itself, with no +1 shift
            // and no NumberFormatException catch. For example, "2" selects position 2.
            if (!TextUtils.isEmpty(birDetail.getFfoodSource())) {
                sSpyclzzly.setSelection(Integer.parseInt(birDetail.getFfoodSource()));
            }
            if (!TextUtils.isEmpty(birDetail.getFfoodOrg())) {
                sSpyclcgfzjg.setSelection(Integer.parseInt(birDetail.getFfoodOrg()));
            }
        }
        //	食品经营许可证
        etOperatorName.setText(birDetail.getFdwname());
        etOperateItem.setText(birDetail.getZyxm());
        etSocietyCreditCode.setText(birDetail.getFdtype());
        etFddbr.setText(birDetail.getFdbperson());
        etResidence.setText(birDetail.getFdaddr());
        etOperateSite.setText(birDetail.getJycs());
        etZtyt.setText(birDetail.getZtyt());
        etLicenseNo.setText(birDetail.getFddescri());
        tvYxq.setText(birDetail.getFddate());
        etRcjdgljg.setText(birDetail.getJdjg());
        etRcjdglry.setText(birDetail.getJdry());
        etFzjg.setText(birDetail.getFfzdept());
        etQfr.setText(birDetail.getQfr());
        tvFzDate.setText(birDetail.getFzrq());
        initImageView(birDetail.getCyxkPicPath(), ivZjUpload);
//	学校食品安全管理员
        if ("1".equals(birDetail.getFaqtype())) {
            sSfhqzj_sch.setSelection(0);
            etName_sch.setText(birDetail.getFschoolSafeManager());
            etIDCard_sch.setText(birDetail.getFidcrad());
            etCertNo_sch.setText(birDetail.getFaqzsbh());
            initSpinner(birDetail.getFschoolSafeCertLevel(), sCertLevel_sch);
            initImageView(birDetail.getFprincipalPicPath4(), ivCert_sch);
            etTel_sch.setText(birDetail.getFschoolSafePhone());
            etTraInst_sch.setText(birDetail.getFsaveTrainOrg());
        } else if ("0".equals(birDetail.getFaqtype())) {
            sSfhqzj_sch.setSelection(1);
            etDksryName_sch.setText(birDetail.getFaq_name());
            etDksryIDCard_sch.setText(birDetail.getFaqdks_idcrad());
            initSpinner(birDetail.getFaq_sex(), sDksryGender_sch);
            etDksryTel_sch.setText(birDetail.getFaqdks_phone());
        }
        //	学校负责人
        etXxfzrName.setText(birDetail.getFprincipal1());
        // Each of the three person sections pairs a name, photo, phone and job spinner, read from
        // the getters numbered 1, 2 and 3 in turn.
        initImageView(birDetail.getFprincipalPicPath1(), ivXxfzrPhoto);
        etXxfzrTel.setText(birDetail.getFprincipal1Phone());
        initSpinner(birDetail.getFprincipalPost1(), sXxfzrJob);
        //	后勤负责人
        etHqfzrName.setText(birDetail.getFprincipal2());
        initImageView(birDetail.getFprincipalPicPath2(), ivHqfzrPhoto);
        etHqfzrTel.setText(birDetail.getFprincipal2Phone());
        initSpinner(birDetail.getFprincipalPost2(), sHqfzrJob);
        //	食堂负责人
        etStfzrName.setText(birDetail.getFprincipal3());
        initImageView(birDetail.getFprincipalPicPath3(), ivStfzrPhoto);
        etStfzrTel.setText(birDetail.getFprincipal3Phone());
        initSpinner(birDetail.getFprincipalPost3(), sStfzrJob);
        etFgfjzName.setText(birDetail.getFdeputyName());
        etFgfjzTel.setText(birDetail.getFdeputyTel());
        etFghqzrName.setText(birDetail.getFlogisticsName());
        etFghqzrTel.setText(birDetail.getFlogisticsTel());

        //	食堂承包信息
        if (!"1".equals(fcontract)) {
            if("1".equals(birDetail.getCbtype())) {//	企业
                // cbtype "1" parses to position 1, which shows llEnterprise. sCbType has no
                // leading-entry shift.
                sCbType.setSelection(Integer.parseInt(birDetail.getCbtype()));

                // Stores the contract record id as the enterprise block's view tag.
                llEnterprise.setTag(birDetail.getInfoFid());
                etQymc.setText(birDetail.getFenterpName());
                etYyzzbh.setText(birDetail.getFyyzz());
                etYyzgzbh.setText(birDetail.getFyyPermit());
                etFrdb.setText(birDetail.getFlawer());
                etLxdz.setText(birDetail.getFaddr());
                etQyfzr.setText(birDetail.getFduty());
                etLxfs.setText(birDetail.getFdutyPhone());
                initImageView(birDetail.getFyyzzImage(), ivYyzzzp);
                String fsystemControl = birDetail.getFsystemControl();
                initSpinner(fsystemControl, sAqxtjk);
                if("3".equals(fsystemControl)) {
                    etAqxtjkQt.setText("");
                }
                tvCbqzsjStart_et.setText(birDetail.getFjobDateStart());
                tvCbqzsjEnd_et.setText(birDetail.getFjobDateEnd());
                initSpinner(birDetail.getFfundinput(), sSfxdztr);

                // Same yes/no mapping as the school manager: "1" fills llYes_et at position 0, and
                // "0" fills llNo_et at position 1.
                if("1".equals(birDetail.getFqyaqtype())) {
                    sSfhqzj_et.setSelection(0);
                    etName_et.setText(birDetail.getFmanageName());
                    etIDCard_et.setText(birDetail.getFqyaq_idcrad());
                    etCertNo_et.setText(birDetail.getFqyaq_zsbh());
                    initSpinner(birDetail.getfCertificateLevel(), sCertLevel_et);
                    initImageView(birDetail.getFenterpSafeCertImg(), ivCert_et);
                    etTel_et.setText(birDetail.getFmanageTel());
                    etTraInst_et.setText(birDetail.getFtrainOrg());
                } else if("0".equals(birDetail.getFqyaqtype())) {
                    sSfhqzj_et.setSelection(1);
                    etDksryName_et.setText(birDetail.getFqyaq_name());
                    etDksryIDCard_et.setText(birDetail.getFqyaqdks_idcrad());
                    initSpinner(birDetail.getFqyaq_sex(), sDksryGender_et);
                    etDksryTel_et.setText(birDetail.getFqyaqdks_phone());
                }
            }else if("2".equals(birDetail.getCbtype())) {//	个人
                // cbtype "2" selects position 2, which shows the individual block.
                sCbType.setSelection(Integer.parseInt(birDetail.getCbtype()));

                etCbrName.setText(birDetail.getCbrxm());
                etCbrIDCard.setText(birDetail.getCbrsfz());
                initSpinner(birDetail.getCbrsex(), sCbrGender);
                etCbrTel.setText(birDetail.getCbrphone());
                tvCbqzsjStart_indiv.setText(birDetail.getGrDateStart());
                tvCbqzsjEnd_indiv.setText(birDetail.getGrDateEnd());
            }
        }
    }

    /**
     * Turns a stored numeric code into a spinner position by adding one for the leading entry: "0"
     * selects position 1, and correctSpinnerPosition maps that back to 0. A null or empty value
     * leaves the selection as it was. A non-numeric value has its stack trace printed and also
     * leaves the selection unchanged.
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
     * Loads an image from a server-relative path and records that path on the view. A null or
     * empty path returns at once, leaving both the picture and the tag as they were.
     */
    private void initImageView(String imgPath, ImageView imageView) {
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        // The stored path is relative, so HttpUrl.ip is prefixed to build the request.
        // DiskCacheStrategy.SOURCE keeps the downloaded original on disk, and centerCrop fills the
        // view's bounds.
        Glide.with(mActivity).load(HttpUrl.ip + imgPath)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
        // Stores the relative path under tagKey_mediaUploadPath, not the full URL, so the view
        // carries the same value the server sent.
        imageView.setTag(R.id.tagKey_mediaUploadPath, imgPath);
    }

    /**
     * Turns a raw position into an array code by dropping the leading entry. Position 1 becomes 0,
     * and raw position 0 becomes -1, which matches none of the listeners' cases.
     */
    private int correctSpinnerPosition(int position) {
        return position - 1;
    }
}
