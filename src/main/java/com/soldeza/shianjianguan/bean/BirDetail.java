/*
 * Holds one detail record as a flat set of String properties, each with a plain getter and setter.
 * Going by the labels, the fields describe a school, its canteen, the people responsible for it
 * and a contracting enterprise. Values go in and come out unchanged: no accessor parses, trims,
 * validates or derives anything, and no field is linked to another. Numbers, dates, yes/no answers
 * and image paths all arrive as text, and every unset property reads as null. The object is
 * Serializable, so it can be passed whole wherever Java serialization is used, and the order of
 * fields in the source has no effect on behaviour.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

/**
 * Implements Serializable without an explicit serialVersionUID, so Java computes the stream id
 * from the class shape. Adding, removing or renaming a field or accessor can change that id, and a
 * stream written with the old shape then fails to deserialize with InvalidClassException.
 */
public class BirDetail implements Serializable {

    /**
     * Receipt status and creation time are free text, with no format and no allowed set of values.
     * The creation time is never turned into a date, so comparing two records by it is a
     * character-by-character string comparison.
     */
    private String freceipt; // 回执状态
    private String fcreateAt; // 添加时间

    /**
     * Year and period are kept as strings, so any ordering on them is lexical unless parsed first:
     * "9" sorts after "10" because '9' is greater than '1'. Nothing in this class converts them.
     */
    private String fyear; // 年度
    private String fperiod; // 期次
    private String fdeptName; // 部门
    private String fschoolName; // 学校名称
    private String ftype; // 检查类型
    private String fperiodName; // 学校期次名
    private String fzhuguanDept; // 主管部门
    private String fexamRoomType; // 考点属性
    private String fsch_addr; // 学校地址
    private String frefectoryNname; // 学校食堂名称
    /**
     * Yes/no answers such as fonschool, fstudentTake and fsaveSystemControl are strings, not
     * booleans, so there is no default of false. An unset answer is null, and callers must decide
     * how to treat null as well as each text value.
     */
    private String fonschool; // 是否私立
    /**
     * The student count is text. A caller needing a number must parse it, and Integer.parseInt
     * throws NumberFormatException on null or on text such as "120人".
     */
    private String fonschoolStuNum; // 学生人数
    private String fcontract; // 食堂供货合同
    /**
     * mealTimes and dinedTime are set separately. Nothing here checks that they agree or computes
     * one from the other.
     */
    private String mealTimes; // 食堂就餐人数-人次数
    private String fjydjb;
    /**
     * Holds only a path string, not image data. Serializing or copying the bean carries the path
     * alone, and nothing here checks that it points to an existing file.
     */
    private String stlhPicPath; // 食堂联户检查证明文件图片路径
    private String dinedTime; // 食堂就餐人数-这个时间内-就餐人数
    private String fnewMessDate;
    /**
     * Seat count and maximum capacity are independent strings, and no check keeps fseatNum within
     * fmaxAbility.
     */
    private String fseatNum; // 食堂座位数
    private String fmaxAbility; // 食堂最大容纳量
    private String frepastNum; // 开餐时间 就餐人次批次数
    private String fstudentTake; // 学生自带餐具
    /**
     * Each area field is stored as one string. Any multi-value encoding is up to whoever sets it
     * and is never split or joined here.
     */
    private String fareas; // 场所设置
    private String fjcArea; // 监控图像覆盖区域
    private String fjgqArea; // 监管区域
    private String fsaveSystemControl; // 是否成立留样管理组织
    private String fidentification; // 是否有厨师、营养师身份证
    private String fprivilege; // 餐饮服务提供人员管理证明文件
    private String ffoodSource; // 食品来源
    private String ffoodOrg; // 食品提供单位
    private String fdwname; // 委托的专业化机构名称
    private String zyxm;
    private String fdtype; // 物流供应方式
    private String fdbperson;
    private String fdaddr;
    private String jycs;
    private String ztyt;
    private String fddescri;
    private String fddate;
    private String jdjg;
    private String jdry;
    private String ffzdept;
    private String qfr;
    private String fzrq;
    private String cyxkPicPath; // 食堂《食品经营行政许可证》影印件路径


    /**
     * Each getter returns the stored reference as is, so it yields null until the matching setter
     * has run. Because String is immutable, a caller cannot change the bean through the returned
     * value.
     */
    public String getFreceipt() {
        return freceipt;
    }

    /**
     * Each setter overwrites the previous value with no check and accepts null or blank text.
     * Calling one setter never touches any other field.
     */
    public void setFreceipt(String freceipt) {
        this.freceipt = freceipt;
    }

    public String getFcreateAt() {
        return fcreateAt;
    }

    public void setFcreateAt(String fcreateAt) {
        this.fcreateAt = fcreateAt;
    }

    public String getFyear() {
        return fyear;
    }

    public void setFyear(String fyear) {
        this.fyear = fyear;
    }

    public String getFperiod() {
        return fperiod;
    }

    public void setFperiod(String fperiod) {
        this.fperiod = fperiod;
    }

    public String getFdeptName() {
        return fdeptName;
    }

    public void setFdeptName(String fdeptName) {
        this.fdeptName = fdeptName;
    }

    public String getFschoolName() {
        return fschoolName;
    }

    public void setFschoolName(String fschoolName) {
        this.fschoolName = fschoolName;
    }

    public String getFtype() {
        return ftype;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public String getFperiodName() {
        return fperiodName;
    }

    public void setFperiodName(String fperiodName) {
        this.fperiodName = fperiodName;
    }

    public String getFzhuguanDept() {
        return fzhuguanDept;
    }

    public void setFzhuguanDept(String fzhuguanDept) {
        this.fzhuguanDept = fzhuguanDept;
    }

    public String getFexamRoomType() {
        return fexamRoomType;
    }

    public void setFexamRoomType(String fexamRoomType) {
        this.fexamRoomType = fexamRoomType;
    }

    /**
     * Accessor names copy the field spelling exactly, including the underscore in Fsch_addr and
     * the doubled N in FrefectoryNname. Renaming a field without its accessors leaves the two
     * spellings out of step.
     */
    public String getFsch_addr() {
        return fsch_addr;
    }

    public void setFsch_addr(String fsch_addr) {
        this.fsch_addr = fsch_addr;
    }

    public String getFrefectoryNname() {
        return frefectoryNname;
    }

    public void setFrefectoryNname(String frefectoryNname) {
        this.frefectoryNname = frefectoryNname;
    }

    public String getFonschool() {
        return fonschool;
    }

    public void setFonschool(String fonschool) {
        this.fonschool = fonschool;
    }

    public String getFonschoolStuNum() {
        return fonschoolStuNum;
    }

    public void setFonschoolStuNum(String fonschoolStuNum) {
        this.fonschoolStuNum = fonschoolStuNum;
    }

    public String getFcontract() {
        return fcontract;
    }

    public void setFcontract(String fcontract) {
        this.fcontract = fcontract;
    }

    public String getMealTimes() {
        return mealTimes;
    }

    public void setMealTimes(String mealTimes) {
        this.mealTimes = mealTimes;
    }

    public String getFjydjb() {
        return fjydjb;
    }

    public void setFjydjb(String fjydjb) {
        this.fjydjb = fjydjb;
    }

    public String getStlhPicPath() {
        return stlhPicPath;
    }

    public void setStlhPicPath(String stlhPicPath) {
        this.stlhPicPath = stlhPicPath;
    }

    public String getDinedTime() {
        return dinedTime;
    }

    public void setDinedTime(String dinedTime) {
        this.dinedTime = dinedTime;
    }

    public String getFnewMessDate() {
        return fnewMessDate;
    }

    public void setFnewMessDate(String fnewMessDate) {
        this.fnewMessDate = fnewMessDate;
    }

    public String getFseatNum() {
        return fseatNum;
    }

    public void setFseatNum(String fseatNum) {
        this.fseatNum = fseatNum;
    }

    public String getFmaxAbility() {
        return fmaxAbility;
    }

    public void setFmaxAbility(String fmaxAbility) {
        this.fmaxAbility = fmaxAbility;
    }

    public String getFrepastNum() {
        return frepastNum;
    }

    public void setFrepastNum(String frepastNum) {
        this.frepastNum = frepastNum;
    }

    public String getFstudentTake() {
        return fstudentTake;
    }

    public void setFstudentTake(String fstudentTake) {
        this.fstudentTake = fstudentTake;
    }

    public String getFareas() {
        return fareas;
    }

    public void setFareas(String fareas) {
        this.fareas = fareas;
    }

    public String getFjcArea() {
        return fjcArea;
    }

    public void setFjcArea(String fjcArea) {
        this.fjcArea = fjcArea;
    }

    public String getFjgqArea() {
        return fjgqArea;
    }

    public void setFjgqArea(String fjgqArea) {
        this.fjgqArea = fjgqArea;
    }

    public String getFsaveSystemControl() {
        return fsaveSystemControl;
    }

    public void setFsaveSystemControl(String fsaveSystemControl) {
        this.fsaveSystemControl = fsaveSystemControl;
    }

    public String getFidentification() {
        return fidentification;
    }

    public void setFidentification(String fidentification) {
        this.fidentification = fidentification;
    }

    public String getFprivilege() {
        return fprivilege;
    }

    public void setFprivilege(String fprivilege) {
        this.fprivilege = fprivilege;
    }

    public String getFfoodSource() {
        return ffoodSource;
    }

    public void setFfoodSource(String ffoodSource) {
        this.ffoodSource = ffoodSource;
    }

    public String getFfoodOrg() {
        return ffoodOrg;
    }

    public void setFfoodOrg(String ffoodOrg) {
        this.ffoodOrg = ffoodOrg;
    }

    public String getFdwname() {
        return fdwname;
    }

    public void setFdwname(String fdwname) {
        this.fdwname = fdwname;
    }

    public String getZyxm() {
        return zyxm;
    }

    public void setZyxm(String zyxm) {
        this.zyxm = zyxm;
    }

    public String getFdtype() {
        return fdtype;
    }

    public void setFdtype(String fdtype) {
        this.fdtype = fdtype;
    }

    public String getFdbperson() {
        return fdbperson;
    }

    public void setFdbperson(String fdbperson) {
        this.fdbperson = fdbperson;
    }

    public String getFdaddr() {
        return fdaddr;
    }

    public void setFdaddr(String fdaddr) {
        this.fdaddr = fdaddr;
    }

    public String getJycs() {
        return jycs;
    }

    public void setJycs(String jycs) {
        this.jycs = jycs;
    }

    public String getZtyt() {
        return ztyt;
    }

    public void setZtyt(String ztyt) {
        this.ztyt = ztyt;
    }

    public String getFddescri() {
        return fddescri;
    }

    public void setFddescri(String fddescri) {
        this.fddescri = fddescri;
    }

    public String getFddate() {
        return fddate;
    }

    public void setFddate(String fddate) {
        this.fddate = fddate;
    }

    public String getJdjg() {
        return jdjg;
    }

    public void setJdjg(String jdjg) {
        this.jdjg = jdjg;
    }

    public String getJdry() {
        return jdry;
    }

    public void setJdry(String jdry) {
        this.jdry = jdry;
    }

    public String getFfzdept() {
        return ffzdept;
    }

    public void setFfzdept(String ffzdept) {
        this.ffzdept = ffzdept;
    }

    public String getQfr() {
        return qfr;
    }

    public void setQfr(String qfr) {
        this.qfr = qfr;
    }

    public String getFzrq() {
        return fzrq;
    }

    public void setFzrq(String fzrq) {
        this.fzrq = fzrq;
    }

    public String getCyxkPicPath() {
        return cyxkPicPath;
    }

    public void setCyxkPicPath(String cyxkPicPath) {
        this.cyxkPicPath = cyxkPicPath;
    }

    /**
     * No code here ties faqtype to which of the following fields gets filled. fidcrad and
     * faqdks_idcrad can both hold values at once, and reading one never falls back to the other.
     */
    private String faqtype; // 安全责任:请按安全责任人类型填写
    private String fschoolSafeManager; // 学校安全责任人
    private String fidcrad; // 身份证号
    private String faqzsbh; // 安责证编号
    private String fschoolSafeCertLevel;
    /**
     * Although numbered 4, this path is not part of the fprincipal1 to fprincipal3 groups below.
     * It has its own accessors and is set independently of them.
     */
    private String fprincipalPicPath4; // 辖区派出所电子版联系资料图片
    private String fschoolSafePhone; // 学校安全责任人的电话
    private String fsaveTrainOrg; // 本年度留样人员受训记录点
    /**
     * faq_name and fschoolSafeManager, like faqdks_phone and fschoolSafePhone, are separate slots.
     * Setting one leaves the other as it was, so both may be null, both set, or set to different
     * people.
     */
    private String faq_name; // 安全责任人姓名
    private String faqdks_idcrad; // 证件号码
    private String faq_sex; // 性别
    private String faqdks_phone; // 联系电话


    public String getFaqtype() {
        return faqtype;
    }

    public void setFaqtype(String faqtype) {
        this.faqtype = faqtype;
    }

    public String getFschoolSafeManager() {
        return fschoolSafeManager;
    }

    public void setFschoolSafeManager(String fschoolSafeManager) {
        this.fschoolSafeManager = fschoolSafeManager;
    }

    public String getFidcrad() {
        return fidcrad;
    }

    public void setFidcrad(String fidcrad) {
        this.fidcrad = fidcrad;
    }

    public String getFaqzsbh() {
        return faqzsbh;
    }

    public void setFaqzsbh(String faqzsbh) {
        this.faqzsbh = faqzsbh;
    }

    public String getFschoolSafeCertLevel() {
        return fschoolSafeCertLevel;
    }
    public void setFschoolSafeCertLevel(String fschoolSafeCertLevel) {
        this.fschoolSafeCertLevel = fschoolSafeCertLevel;
    }

    public String getFprincipalPicPath4() {
        return fprincipalPicPath4;
    }

    public void setFprincipalPicPath4(String fprincipalPicPath4) {
        this.fprincipalPicPath4 = fprincipalPicPath4;
    }

    public String getFschoolSafePhone() {
        return fschoolSafePhone;
    }

    public void setFschoolSafePhone(String fschoolSafePhone) {
        this.fschoolSafePhone = fschoolSafePhone;
    }

    public String getFsaveTrainOrg() {
        return fsaveTrainOrg;
    }

    public void setFsaveTrainOrg(String fsaveTrainOrg) {
        this.fsaveTrainOrg = fsaveTrainOrg;
    }

    public String getFaq_name() {
        return faq_name;
    }

    public void setFaq_name(String faq_name) {
        this.faq_name = faq_name;
    }

    public String getFaqdks_idcrad() {
        return faqdks_idcrad;
    }

    public void setFaqdks_idcrad(String faqdks_idcrad) {
        this.faqdks_idcrad = faqdks_idcrad;
    }

    public String getFaq_sex() {
        return faq_sex;
    }

    public void setFaq_sex(String faq_sex) {
        this.faq_sex = faq_sex;
    }

    public String getFaqdks_phone() {
        return faqdks_phone;
    }

    public void setFaqdks_phone(String faqdks_phone) {
        this.faqdks_phone = faqdks_phone;
    }


    /**
     * Three fixed groups of name, phone, picture path and post, held in separate fields rather
     * than an array. Filling group 2 while group 1 stays null is allowed, and supporting a fourth
     * person needs new fields and accessors.
     */
    private String fprincipal1;
    private String fprincipal1Phone;
    private String fprincipalPicPath1;
    private String fprincipalPost1;
    private String fprincipal2;
    private String fprincipal2Phone;
    private String fprincipalPicPath2;
    private String fprincipalPost2;
    private String fprincipal3;
    private String fprincipal3Phone;
    private String fprincipalPicPath3;
    private String fprincipalPost3;

    public String getFprincipal1() {
        return fprincipal1;
    }

    public void setFprincipal1(String fprincipal1) {
        this.fprincipal1 = fprincipal1;
    }

    public String getFprincipal1Phone() {
        return fprincipal1Phone;
    }

    public void setFprincipal1Phone(String fprincipal1Phone) {
        this.fprincipal1Phone = fprincipal1Phone;
    }

    public String getFprincipalPicPath1() {
        return fprincipalPicPath1;
    }

    public void setFprincipalPicPath1(String fprincipalPicPath1) {
        this.fprincipalPicPath1 = fprincipalPicPath1;
    }

    public String getFprincipalPost1() {
        return fprincipalPost1;
    }

    public void setFprincipalPost1(String fprincipalPost1) {
        this.fprincipalPost1 = fprincipalPost1;
    }

    public String getFprincipal2() {
        return fprincipal2;
    }

    public void setFprincipal2(String fprincipal2) {
        this.fprincipal2 = fprincipal2;
    }

    public String getFprincipal2Phone() {
        return fprincipal2Phone;
    }

    public void setFprincipal2Phone(String fprincipal2Phone) {
        this.fprincipal2Phone = fprincipal2Phone;
    }

    public String getFprincipalPicPath2() {
        return fprincipalPicPath2;
    }

    public void setFprincipalPicPath2(String fprincipalPicPath2) {
        this.fprincipalPicPath2 = fprincipalPicPath2;
    }

    public String getFprincipalPost2() {
        return fprincipalPost2;
    }

    public void setFprincipalPost2(String fprincipalPost2) {
        this.fprincipalPost2 = fprincipalPost2;
    }

    public String getFprincipal3() {
        return fprincipal3;
    }

    public void setFprincipal3(String fprincipal3) {
        this.fprincipal3 = fprincipal3;
    }

    public String getFprincipal3Phone() {
        return fprincipal3Phone;
    }

    public void setFprincipal3Phone(String fprincipal3Phone) {
        this.fprincipal3Phone = fprincipal3Phone;
    }

    public String getFprincipalPicPath3() {
        return fprincipalPicPath3;
    }

    public void setFprincipalPicPath3(String fprincipalPicPath3) {
        this.fprincipalPicPath3 = fprincipalPicPath3;
    }

    public String getFprincipalPost3() {
        return fprincipalPost3;
    }

    public void setFprincipalPost3(String fprincipalPost3) {
        this.fprincipalPost3 = fprincipalPost3;
    }


    private String fdeputyName; // 分管领导姓名
    private String fdeputyTel; // 分管领导联系电话
    private String fmanageName; // 食堂总负责人姓名
    private String fmanageTel; // 食堂总负责人联系电话
    /**
     * Follows the faqtype pattern for the fqyaq fields below. As there, nothing checks which of
     * fqyaq_idcrad and fqyaqdks_idcrad is set, and both may hold values.
     */
    private String fqyaqtype;
    private String fqyaq_name;
    private String fqyaqdks_idcrad; // 证件号码
    private String fqyaq_sex; // 性别
    private String fqyaq_idcrad; // 身份证号
    private String fqyaq_zsbh;
    private String fqyaqdks_phone; // 联系电话


    public String getFdeputyName() {
        return fdeputyName;
    }

    public void setFdeputyName(String fdeputyName) {
        this.fdeputyName = fdeputyName;
    }

    public String getFdeputyTel() {
        return fdeputyTel;
    }

    public void setFdeputyTel(String fdeputyTel) {
        this.fdeputyTel = fdeputyTel;
    }

    /**
     * This getter reads a field declared further down the class. Java resolves fields regardless
     * of source order, so search the whole class when looking for a field's declaration.
     */
    public String getFlogisticsName() {
        return flogisticsName;
    }

    public void setFlogisticsName(String flogisticsName) {
        this.flogisticsName = flogisticsName;
    }

    public String getFlogisticsTel() {
        return flogisticsTel;
    }

    public void setFlogisticsTel(String flogisticsTel) {
        this.flogisticsTel = flogisticsTel;
    }

    private String flogisticsName; // 后勤主管姓名
    private String flogisticsTel; // 后勤主管联系电话

    public String getCbtype() {
        return cbtype;
    }

    public void setCbtype(String cbtype) {
        this.cbtype = cbtype;
    }

    /**
     * Stores only the answer. When it says the two are the same person, fmanageName and fmanageTel
     * are still not copied anywhere, so each group must be filled on its own.
     */
    private String cbtype; // 与食堂总负责人是否为同一人

    public String getInfoFid() {
        return infoFid;
    }

    public void setInfoFid(String infoFid) {
        this.infoFid = infoFid;
    }

    public String getFenterpName() {
        return fenterpName;
    }

    public void setFenterpName(String fenterpName) {
        this.fenterpName = fenterpName;
    }

    public String getFyyzz() {
        return fyyzz;
    }

    public void setFyyzz(String fyyzz) {
        this.fyyzz = fyyzz;
    }

    public String getFyyPermit() {
        return fyyPermit;
    }

    public void setFyyPermit(String fyyPermit) {
        this.fyyPermit = fyyPermit;
    }

    public String getFlawer() {
        return flawer;
    }

    public void setFlawer(String flawer) {
        this.flawer = flawer;
    }

    public String getFaddr() {
        return faddr;
    }

    public void setFaddr(String faddr) {
        this.faddr = faddr;
    }

    public String getFduty() {
        return fduty;
    }

    public void setFduty(String fduty) {
        this.fduty = fduty;
    }

    public String getFdutyPhone() {
        return fdutyPhone;
    }

    public void setFdutyPhone(String fdutyPhone) {
        this.fdutyPhone = fdutyPhone;
    }

    public String getFyyzzImage() {
        return fyyzzImage;
    }

    public void setFyyzzImage(String fyyzzImage) {
        this.fyyzzImage = fyyzzImage;
    }

    public String getFsystemControl() {
        return fsystemControl;
    }

    public void setFsystemControl(String fsystemControl) {
        this.fsystemControl = fsystemControl;
    }

    /**
     * The start and end of this date pair are separate strings. No check ensures that start
     * precedes end or that either is a valid date; the same holds for grDateStart and grDateEnd.
     */
    public String getFjobDateStart() {
        return fjobDateStart;
    }

    public void setFjobDateStart(String fjobDateStart) {
        this.fjobDateStart = fjobDateStart;
    }

    public String getFjobDateEnd() {
        return fjobDateEnd;
    }

    public void setFjobDateEnd(String fjobDateEnd) {
        this.fjobDateEnd = fjobDateEnd;
    }

    public String getFfundinput() {
        return ffundinput;
    }

    public void setFfundinput(String ffundinput) {
        this.ffundinput = ffundinput;
    }

    public String getCbrxm() {
        return cbrxm;
    }

    public void setCbrxm(String cbrxm) {
        this.cbrxm = cbrxm;
    }

    public String getCbrsfz() {
        return cbrsfz;
    }

    public void setCbrsfz(String cbrsfz) {
        this.cbrsfz = cbrsfz;
    }

    public String getCbrsex() {
        return cbrsex;
    }

    public void setCbrsex(String cbrsex) {
        this.cbrsex = cbrsex;
    }

    public String getCbrphone() {
        return cbrphone;
    }

    public void setCbrphone(String cbrphone) {
        this.cbrphone = cbrphone;
    }


    public String getGrDateStart() {
        return grDateStart;
    }

    public void setGrDateStart(String grDateStart) {
        this.grDateStart = grDateStart;
    }

    public String getGrDateEnd() {
        return grDateEnd;
    }

    public void setGrDateEnd(String grDateEnd) {
        this.grDateEnd = grDateEnd;
    }

    public String getFqyaqtype() {
        return fqyaqtype;
    }

    public void setFqyaqtype(String fqyaqtype) {
        this.fqyaqtype = fqyaqtype;
    }

    public String getFmanageName() {
        return fmanageName;
    }

    public void setFmanageName(String fmanageName) {
        this.fmanageName = fmanageName;
    }

    public String getFqyaq_idcrad() {
        return fqyaq_idcrad;
    }

    public void setFqyaq_idcrad(String fqyaq_idcrad) {
        this.fqyaq_idcrad = fqyaq_idcrad;
    }

    public String getFqyaq_zsbh() {
        return fqyaq_zsbh;
    }

    public void setFqyaq_zsbh(String fqyaq_zsbh) {
        this.fqyaq_zsbh = fqyaq_zsbh;
    }

    /**
     * The lowercase f after "get" keeps the accessor aligned with the field fCertificateLevel,
     * which, unlike the others, has a capital letter second.
     */
    public String getfCertificateLevel() { return fCertificateLevel; }

    public void setfCertificateLevel(String fCertificateLevel) {this.fCertificateLevel = fCertificateLevel;}

    public String getFenterpSafeCertImg() {return fenterpSafeCertImg; }

    public void setFenterpSafeCertImg(String fenterpSafeCertImg) {this.fenterpSafeCertImg = fenterpSafeCertImg;}

    public String getFmanageTel() {
        return fmanageTel;
    }

    public void setFmanageTel(String fmanageTel) {
        this.fmanageTel = fmanageTel;
    }

    public String getFtrainOrg() {
        return ftrainOrg;
    }

    public void setFtrainOrg(String ftrainOrg) {
        this.ftrainOrg = ftrainOrg;
    }

    public String getFqyaq_name() {
        return fqyaq_name;
    }

    public void setFqyaq_name(String fqyaq_name) {
        this.fqyaq_name = fqyaq_name;
    }

    public String getFqyaqdks_idcrad() {
        return fqyaqdks_idcrad;
    }

    public void setFqyaqdks_idcrad(String fqyaqdks_idcrad) {
        this.fqyaqdks_idcrad = fqyaqdks_idcrad;
    }

    public String getFqyaq_sex() {
        return fqyaq_sex;
    }

    public void setFqyaq_sex(String fqyaq_sex) {
        this.fqyaq_sex = fqyaq_sex;
    }

    public String getFqyaqdks_phone() {
        return fqyaqdks_phone;
    }

    public void setFqyaqdks_phone(String fqyaqdks_phone) {
        this.fqyaqdks_phone = fqyaqdks_phone;
    }

    /**
     * These fields are declared after the accessors that use them. This is legal in Java and
     * changes nothing at runtime.
     */
    private String grDateStart; // 关注个人资质-开始时间
    private String grDateEnd; // 关注个人资质-结束时间
    /**
     * The contractor's name, ID, sex and phone are set independently, so a partly filled group is
     * possible and must be handled by whoever reads it.
     */
    private String cbrxm; // 承包人姓名
    private String cbrsfz; // 承包人身份证
    private String cbrsex; // 承包人性别
    private String cbrphone; // 承包人电话
    private String fjobDateStart; // 关注从业资质-开始时间
    private String fjobDateEnd; // 关注从业资质-结束时间
    /**
     * The licence image path and fyyzz are separate fields, and setting one never fills or clears
     * the other.
     */
    private String fyyzzImage; // 营业执照
    private String fsystemControl; // 食堂制度
    private String fduty; // 单位负责人
    private String fdutyPhone; // 电话
    private String fyyzz;
    private String fyyPermit;
    private String faddr; // 注册地址
    private String fenterpName; // 承包企业名称
    private String fenterpSafeCertImg; // 承包企业名称证书
    /**
     * Separate from fschoolSafeCertLevel: each certificate level has its own slot and accessors,
     * and neither is derived from the other.
     */
    private String fCertificateLevel; // 个人信息证书等级
    private String ftrainOrg;
    private String flawer;
    private String infoFid;

    private String ffundinput;


}
