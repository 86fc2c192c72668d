/*
 * Holds the basic registration record of one catering unit as a flat Serializable JavaBean of text
 * fields, with a getter and a setter for each field. Nothing is computed here: each setter stores
 * its argument as given and each getter returns it. Every field is therefore null until it is set,
 * and no value is checked, trimmed or converted. Dates, counts, areas, amounts and yes/no answers
 * are all held as String, so any parsing or formatting happens in the code that fills or reads the
 * object. Standard Java serialization writes every one of these fields, because none is transient.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

/**
 * Has only the implicit no-argument constructor, so a caller creates an empty instance and fills
 * it through setters. No field is final, so the object can still be changed after it has been
 * handed to other code.
 */
public class BasicInitInfo implements Serializable{

    /**
     * Bill number as text. Bfpr declares its own fbillNo field, so the two classes do not share
     * this value, and any copying between them is left to the caller.
     */
    private String fbillNo;//单据号
		/**
		 * Date, year and month are three separate fields with no link between them. Setting
		 * fdateStr does not update fyear or fperiod, so a caller that changes one must set the
		 * others to match.
		 */
		private String fdateStr;//日期
		private String fyear;//年
		private String fperiod;//月
		private String fdeptName;//区域分局
		private String fschoolName;// 学校名称
		/**
		 * The category is stored as whatever string the caller passes. The class checks no allowed
		 * set of codes, so an unknown or misspelled code is kept unchanged.
		 */
		private String fjydjb;// 餐饮单位类别fjydjb
		private String stlhPicPath;
		private String ftype;// 学校学段
		private String fperiodName;// 经营方式
		private String fzhuguanDept;// 主管部门
        /*食堂类型1*/
			private String fexamRoomType;// 	食堂类型
			private String faddr1;// 	食堂位置
			/*食堂类型2*/
			private String frefectoryName;// 	食堂名称
			private String fonschool;// 	是否承包给校内人员或校内单位经营
			private String fonschoolStuNum;// 	是否向学校学生阳光价格向外捐赠
			private String fcontract;// 	承包（租赁）合同
			/**
			 * The number of meals and the time per meal are text, so any total such as meals times
			 * minutes needs both values parsed first, and either may be null.
			 */
			private String mealTimes;// 	就餐次数
			private String dinedTime;// 	每次就餐时间
			private String fnewMessDate;// 	新建台账日期
			/**
			 * Seat count, maximum supply and actual diners are strings, so a check such as diners
			 * against capacity must parse them first. Compared as strings, "90" would sort after
			 * "100" because '9' is greater than '1'.
			 */
			private String fseatNum;// 	就餐位数
			private String fmaxAbility;// 	最大供餐能力（人次）
			private String frepastNum;// 	实际就餐人数
			private String fstudentTake;// 	学生带饭
			/**
			 * This yes/no answer is free text, and nothing here ties it to fjcArea or fjgqArea. An
			 * area can be set while this answer says there is no processing site, and the reverse
			 * is also possible.
			 */
			private String fareas;// 	是否有加工场所
			/**
			 * fjcArea and fjgqArea hold areas as text with no unit attached, so the caller decides
			 * both the unit and the number format.
			 */
			private String fjcArea;
			private String fjgqArea;// 		加工区面积
			/**
			 * The flag and the system text in fsystemControl are independent fields. Clearing or
			 * changing the flag does not clear the text, so readers should check both.
			 */
			private String fsaveSystemControl;// 		是否建立供餐制度
			private String fsystemControl;// 		供餐制度
			private String fidentification;// 	身份标识
			private String fdwname;// 	经营单位
			private String zyxm;// 	主营项目
			private String fdtype;// 	经营方式
			private String fdbperson;// 	联系人
			private String fdaddr;// 	联系地址
			private String jycs;// 	经营场所
			private String ztyt;// 	食堂主体用途
			private String fddescri;// 	房产证情况说明
			/**
			 * The expiry date is text, so finding out whether it has passed requires parsing it in
			 * the caller's format. Comparing the strings directly only works for fixed-width forms
			 * such as yyyy-MM-dd, where "2024-03-01" sorts before "2024-12-01".
			 */
			private String fddate;// 	到期日期
			private String jdjg;// 	鉴定结果
			private String jdry;// 	鉴定人员
			private String ffzdept;
			private String qfr;// 	签发人
			private String fzrq;
			private String cyxkPicPath;// 	经营许可证
			/**
			 * The safety-officer type is not linked to the officer fields below. Fields that do
			 * not apply to a given type are not cleared automatically, so they may still hold
			 * earlier values.
			 */
			private String faqtype;//安全员类型
			private String fschoolSafeManager;//餐饮安全管理部门
			/**
			 * ID numbers are kept as String so that leading zeros and a non-digit final character
			 * survive. Converting one to a number would lose both.
			 */
			private String fidcrad;//餐饮安全员身份证号
			private String faqzsbh;//餐饮安全员证书编号
			private String fschoolSafeCertLevel;// 证书级别
			/**
			 * Carries the suffix 4 but has no matching name, phone or post field. It stands apart
			 * from the three numbered principal groups further down.
			 */
			private String fprincipalPicPath4;// 分管责任人照片
			private String fschoolSafePhone;// 电话
			private String fsaveTrainOrg;// 安全知识培训负责单位
			/**
			 * faq_name, faqdks_idcrad, faq_sex and faqdks_phone parallel fqyaq_name,
			 * fqyaqdks_idcrad, fqyaq_sex and fqyaqdks_phone. The two sets are independent fields,
			 * so filling one set never fills the other.
			 */
			private String faq_name;// 人员姓名
			private String faqdks_idcrad;// 人员身份证号
			private String faq_sex;// 人员身份性别
			private String faqdks_phone;// 人员电话
			/**
			 * The three principal slots each have a name, phone, photo path and post field that
			 * differ only in the suffix digit. There is no array or list, so adding a fourth slot
			 * means adding four fields and eight accessors by hand.
			 */
			private String fprincipal1;// 负责人
			private String fprincipal1Phone;// 负责人电话
			private String fprincipalPicPath1;// 负责人照片
			private String fprincipalPost1;// 负责人职务
			private String fprincipal2;// 负责人
			private String fprincipal2Phone;// 负责人电话
			private String fprincipalPicPath2;// 负责人照片
			private String fprincipalPost2;// 负责人职务
			private String fprincipal3;// 负责人
			private String fprincipal3Phone;// 负责人电话
			private String fprincipalPicPath3;// 负责人照片
			private String fprincipalPost3;// 负责人职务
			private String fdeputyName;// 分管领导姓名
			private String fdeputyTel;// 分管领导手机号
			private String fmanageName;// 经营者姓名
			private String fmanageTel;// 经营者手机号
			private String flogisticsName;// 后勤负责人姓名
			private String flogisticsTel;// 后勤负责人手机号

			/**
			 * The organiser type is stored separately from the cbr fields below. The class does
			 * not clear those fields when the type changes.
			 */
			private String cbtype;// 承办人类型
			/**
			 * Identifier of the record as text. The class never generates or checks it, so
			 * uniqueness depends entirely on whoever sets it.
			 */
			private String infoFid;// 单据id
            /**
             * Kept separate from frefectoryName. Nothing keeps the two canteen names equal, so
             * code that shows a name must choose which field it reads.
             */
            private String fenterpName;//食堂名字:
            private String fyyzz;//营业执照号:
            private String fyyPermit;//卫生许可证:
            private String fqyaqtype;// 食品安全员类型
        /***法人代表信息**/
                private String flawer;// 法人
                private String faddr;// 经营单位地址
                private String fduty;//法人职务
                private String fdutyPhone;// 法人联系方式
                private String fyyzzImage;// 照片
                private String fenterpSafeCertImg;// 照片
                private String fqyaq_idcrad;//法人或负责人身份证号:
                private String fqyaq_zsbh;//法人或负责人证书编号:
                /**
                 * The lowercase f followed by an uppercase C shapes the accessor names; see
                 * getfCertificateLevel.
                 */
                private String fCertificateLevel;//证书等级（厨师证等级）:
        /***社会餐饮****/
                private String fjobDateStart;// 供餐制度上岗起始日期:
                private String fjobDateEnd;//供餐制度上岗终止日期:
                /**
                 * The invested amount is text with no currency or scale, so "1000" and "1000.00"
                 * are different strings. A caller that sums amounts should parse them into a
                 * decimal type first.
                 */
                private String ffundinput;//投入资金:
        /****承办人信息****/
                private String cbrxm;//承办人姓名:
                private String cbrsfz;//承办人身份证号:
                private String cbrsex;//承办人性别:
                private String cbrphone;//承办人联系电话:
                /**
                 * As with the job dates, these two file dates are free text with no ordering check
                 * between them.
                 */
                private String grDateStart;//从业人员档案创建日期:
                private String grDateEnd;//从业人员档案至日期:
                private String fqyaqdks_idcrad;// 从业人员身份证号
                private String fqyaq_name;// 从业人员姓名
                private String fqyaq_sex;// 从业人员性别
                private String fqyaqdks_phone;// 从业人员联系电话
  					private String ftrainOrg;// 餐饮安全知识培训负责单位:
					/**
					 * The report count is held as text. A caller that increments it must parse it,
					 * add one and store the result, so "4" becomes "5". Because there is no
					 * default of "0", a null count has to be handled before parsing.
					 */
					private String totalReport;//累计填报数量:totalReport
					/**
					 * The last report time is stored as given, so its format and time zone are
					 * whatever the caller used when setting it.
					 */
					private String lastReportTime;//上次填报时间:lastReportTime

    /**
     * The accessors follow the JavaBean get/set naming, so tools that bind by property name see
     * one property per field.
     */
    public String getTotalReport() {
        return totalReport;
    }

    public void setTotalReport(String totalReport) {
        this.totalReport = totalReport;
    }

    public String getLastReportTime() {
        return lastReportTime;
    }

    public void setLastReportTime(String lastReportTime) {
        this.lastReportTime = lastReportTime;
    }

    public String getFbillNo() {
				return fbillNo;
			}

			/**
			 * Stores the reference as given, with no trimming, and a null value is accepted. Every
			 * setter in this class behaves the same way.
			 */
			public void setFbillNo(String fbillNo) {
				this.fbillNo = fbillNo;
			}

			public String getFdateStr() {
				return fdateStr;
			}

			public void setFdateStr(String fdateStr) {
				this.fdateStr = fdateStr;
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

			public String getFaddr1() {
				return faddr1;
			}

			public void setFaddr1(String faddr1) {
				this.faddr1 = faddr1;
			}

			public String getFrefectoryName() {
				return frefectoryName;
			}

			public void setFrefectoryName(String frefectoryName) {
				this.frefectoryName = frefectoryName;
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

    /**
     * Both the field and the accessor keep the underscore, so the derived bean property is
     * faq_name. Any mapping by name must use exactly the same spelling.
     */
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

    /**
     * Returns the organiser type exactly as it was stored, which may be null.
     */
    public String getCbtype() {
        return cbtype;
    }

    public void setCbtype(String cbtype) {
        this.cbtype = cbtype;
    }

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
     * The lowercase f after "get" keeps the derived JavaBeans property name as fCertificateLevel,
     * matching the field. Renaming the method to getFCertificateLevel would change the derived
     * name to FCertificateLevel, because two leading capitals are left as they are.
     */
    public String getfCertificateLevel() {
        return fCertificateLevel;
    }

    public void setfCertificateLevel(String fCertificateLevel) {
        this.fCertificateLevel = fCertificateLevel;
    }

    public String getFenterpSafeCertImg() {
        return fenterpSafeCertImg;
    }

    public void setFenterpSafeCertImg(String fenterpSafeCertImg) {
        this.fenterpSafeCertImg = fenterpSafeCertImg;
    }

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

    /**
     * Returns the staff ID number as set, which is separate from faqdks_idcrad returned by
     * getFaqdks_idcrad.
     */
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
}
