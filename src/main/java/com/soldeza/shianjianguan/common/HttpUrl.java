/*
 * Builds every server endpoint the app calls as a string constant, made by appending a path to one
 * base address taken from the app configuration. Paths fall under /app/, /baseinfos/ and /logist/,
 * and many report kinds come as a set of endpoints for page initial info, submission, list and
 * detail. All values are computed during class initialization, so the base is read once, when the
 * class is first used, and each URL keeps it for the life of the process. Five fields are not
 * final and can be reassigned at runtime: schoolInfo, foodInfo, SCHOOL_LIST, PRINCIPAL_LIST and
 * CHECK_BILL_LIST.
 */
package com.soldeza.shianjianguan.common;

import com.soldeza.shianjianguan.config.AppConfig;

/**
 * 访问接口地址
 */
public class HttpUrl {

    /**
     * ip is the base that every other field concatenates onto, so it must stay declared above
     * them: static fields initialize in textual order, and naming it by simple name in an earlier
     * initializer is an illegal forward reference. AppConfig.getIp() is called only once, so a
     * base changed later is not picked up by these constants. If it returned null, the
     * concatenations would not fail but would begin with the text null, so LOGIN would become
     * null/loginDevice.gx?.
     */
    public static final String ip = AppConfig.getIp();

    //登录接口
    public static final String LOGIN = ip + "/loginDevice.gx?";

    //获取学校信息
    public static String schoolInfo = ip + "/baseinfos/getAllDataPageForAppRprefectory.gx";

    //获取每日菜谱菜品信息
    public static String foodInfo = ip + "/baseinfos/getIvdayMenudtlsDataForAppIvdayMenumas.gx";

    /**
     * Ends with '?', as do LOGIN, CHECK_ITEM and GET_PRINT_PDF, so a query string such as
     * name=value can be appended directly; adding a second '?' would leave a stray one inside the
     * query. This and the next three endpoints share the MbCheck stem: this one uses MbCheckMas,
     * the other three MbCheckLog.
     */
    public static final String ADD_TEMPLATE = ip + "/baseinfos/getDataForAppMbCheckMas.gx?";

    /**
     * Also ends in '?'; with base B and parameter text p, the request URL is simply B +
     * /baseinfos/itemsForAppMbCheckLog.gx? + p, with no separator to add.
     */
    public static final String CHECK_ITEM = ip + "/baseinfos/itemsForAppMbCheckLog.gx?";

    /**
     * Unlike its neighbours this save endpoint has no trailing '?', so any query string
     * concatenated onto it needs its own '?' first, while parameters sent in a request body need
     * nothing.
     */
    public static final String CHECK_RECORD_SAVE = ip + "/baseinfos/updateForAppMbCheckLog.gx";

    /**
     * Trailing '?' again, so query parameters attach directly; its path uses the same MbCheckLog
     * stem as the two above, with a pdf prefix.
     */
    public static final String GET_PRINT_PDF = ip + "/baseinfos/pdfForAppMbCheckLog.gx?";

    /**
     * 图片上传地址
     */
    public static final String UPLOAD_PIC = ip + "/uploadImage.gx";

    /**
     * 语音上传地址
     */
    public static final String UPLOAD_AUDIO = ip + "/uploadVoice.gx";

    /**
     * 视频上传地址
     */
    public static final String UPLOAD_VIDEO = ip + "/uploadVedio.gx";

    /**
     * 每日订餐
     */
    public static final String DAILY_ORDERING = ip + "/app/createForAppAppDiancan.gx";
    /**
     * 食堂信息总览
     */
    public static final String MESS_INFO_OVERVIEW = ip + "/app/getMessInfoFromAppMessInfo.gx";
    /**
     * 食堂情况分析
     */
    public static final String MESS_SITUATION_ANALYSIS = ip + "/app/getMessCountFromAppMessInfo.gx";
    /**
     * 员工流失率分析
     */
    public static final String EMP_TURNOVER = ip + "/app/getMessNativeFromAppMessInfo.gx";
    /**
     * 食堂餐厨具设备分析
     */
    public static final String MESS_TABLEWARE_EQUIP_ANALYSIS = ip + "/app/getTablewareFromAppMessInfo.gx";
    /**
     * 企业承包情况
     */
    public static final String ENTERPRISE_CONTRACT_SITUATION = ip + "/app/getEnterpCbFromAppMessInfo.gx";
    /**
     * 回执单列表
     */
    public static final String CHECK_REPORT_LIST = ip + "/baseinfos/getDataForAppSpjyLeaderCheck.gx";
    /**
     * 回执单
     */
    public static final String CHECK_REPORT_DETAIL = ip + "/app/getListOfSpjyLeaderCheckDtlFromAppMessHandUpInfo.gx";
    /**
     * 回执单页面初始化信息
     */
    public static final String CHECK_REPORT_INITIAL_INFO = ip + "/app/checkhandUpInitFromAppMessInfo.gx";
    /**
     * 回执单提交
     */
    public static final String CHECK_REPORT = ip + "/baseinfos/updateForAppSpjyLeaderCheck.gx";
    /**
     * 同学点回执单列表
     */
    public static final String TERM_BEGINS_CHECK_REPORT_LIST = ip + "/baseinfos/getDataForAppSchoolOpensCheck.gx";
    /**
     * 同学点回执单
     */
    public static final String TERM_BEGINS_CHECK_REPORT_DETAIL = ip + "/app/getListOfSchoolOpensCheckDtlFromAppMessHandUpInfo.gx";
    /**
     * 同学点回执单页面初始化信息
     */
    public static final String TERM_BEGINS_CHECK_REPORT_INITIAL_INFO = ip + "/app/schoolOpensCheckUpInitFromAppMessInfo.gx";
    /**
     * 同学点回执单提交
     */
    public static final String TERM_BEGINS_CHECK_REPORT = ip + "/baseinfos/createForAppSchoolOpensCheck.gx";
    /**
     * 纠正单列表
     */
    public static final String ADJUST_REPORT_LIST = ip + "/baseinfos/getDataForAppSpjyCheckCorrection.gx";
    /**
     * 纠正单页面初始化信息
     */
    public static final String ADJUST_REPORT_INITIAL_INFO = ip + "/app/correctionHandUpInitFromAppMessInfo.gx";
    /**
     * 纠正单提交
     */
    public static final String ADJUST_REPORT = ip + "/baseinfos/updateForAppSpjyCheckCorrection.gx";
    /**
     * 学段信息上报页面初始化信息
     */
    public static final String BASIC_INFO_REPORT_INITIAL_INFO = ip + "/app/baseInfoInitFromAppMessInfo.gx";
    /**
     * 开餐学段
     */
    public static final String BASIC_INFO_REPORT_XUE_DUAN = ip + "/app/baseInfoSchoolPeriodFromAppMessInfo.gx";
    /**
     * 学段信息上报
     */
    public static final String BASIC_INFO_REPORT = ip + "/app/baseInfoUpFromAppMessInfo.gx";
    /**
     * List endpoint for the basic-info report flow, next to BASIC_INFO_REPORT_INITIAL_INFO and
     * BASIC_INFO_REPORT above; the path follows the same appSt...BaseInfoListFromAppMessHandUpInfo
     * pattern used further down for the morning-check, daily-check and employee lists.
     */
    public static final String BASIC_INFO_REPORT_LIST = ip + "/app/appStReportBaseInfoListFromAppMessHandUpInfo.gx";
    /**
     * Detail endpoint paired with the list above; the morning-check, daily-check and employee
     * detail paths use getListOf...FromAppMessHandUpInfo, but this one uses an
     * appSt...DetailFromAppMessHandUpInfo path.
     */
    public static final String BASIC_INFO_REPORT_DETAIL = ip + "/app/appStReportBaseInfoDetailFromAppMessHandUpInfo.gx";
    /**
     * 演练上报页面初始化信息
     */
    public static final String REHEARSE_REPORT_INITIAL_INFO = ip + "/app/yanlianUpInitFromAppMessInfo.gx";
    /**
     * 演练上报
     */
    public static final String REHEARSE_REPORT = ip + "/app/yanlianUpFromAppMessInfo.gx";
    /**
     * 演练上报列表
     */
    public static final String REHEARSE_REPORT_LIST = ip + "/baseinfos/getDataForAppAccountYlsb.js";
    /**
     * 培训上报页面初始化信息
     */
    public static final String TRAIN_REPORT_INITIAL_INFO = ip + "/app/peixunUpInitFromAppMessInfo.gx";
    /**
     * 培训上报
     */
    public static final String TRAIN_REPORT = ip + "/app/peixunUpFromAppMessInfo.gx";
    /**
     * 培训上报列表
     */
    public static final String TRAIN_REPORT_LIST = ip + "/baseinfos/getDataForAppAccountYgpx.js";
    /**
     * 晨检上报页面初始化信息
     */
    public static final String MORNING_CHECK_REPORT_INITIAL_INFO = ip + "/app/chenjianUpInitFromAppMessInfo.gx";
    /**
     * 晨检人员列表
     */
    public static final String MORNING_CHECK_REPORT_IMPORT_EMP_LIST = ip + "/app/chenjianUpImportFromAppMessInfo.gx";
    /**
     * 晨检上报
     */
    public static final String MORNING_CHECK_REPORT = ip + "/app/chenjianUpFromAppMessInfo.gx";
    //获取晨检上报列表信息
    public static final String MORNING_CHECK_REPORT_LIST = ip + "/app/appStMorningCheckBaseInfoListFromAppMessHandUpInfo.gx";
    //获取晨检上报详情信息
    public static final String MORNING_CHECK_REPORT_DETAIL = ip + "/app/getListOfStMorningCheckDtoFromAppMessHandUpInfo.gx";
    /**
     * 每日检查上报页面初始化信息
     */
    public static final String DAILY_CHECK_REPORT_INITIAL_INFO = ip + "/app/everydayCheckUpInitFromAppMessInfo.gx";
    /**
     * 每日检查上报
     */
    public static final String DAILY_CHECK_REPORT = ip + "/app/everydayCheckUpFromAppMessInfo.gx";
    //获取每日检查上报列表信息
    public static final String DAILY_CHECK_REPORT_LIST = ip + "/app/appStEverydayCheckBaseInfoListFromAppMessHandUpInfo.gx";
    //获取每日检查上报详情信息
    public static final String DAILY_CHECK_REPORT_DETAIL = ip + "/app/getListOfStEverydayCheckDtlFromAppMessHandUpInfo.gx";
    /**
     * 员工信息上报页面初始化信息
     */
    public static final String EMP_INFO_REPORT_INITIAL_INFO = ip + "/app/employUpInitFromAppMessInfo.gx";
    /**
     * 员工信息上报
     */
    public static final String EMP_INFO_REPORT = ip + "/app/employUpFromAppMessInfo.gx";
    //获取员工信息上报列表信息
    public static final String EMP_INFO_REPORT_LIST = ip + "/app/appStEmployBaseInfoListFromAppMessHandUpInfo.gx";
    //获取员工信息上报详情信息
    public static final String EMP_INFO_REPORT_DETAIL = ip + "/app/getListOfStEmployDtlFromAppMessHandUpInfo.gx";
    /**
     * 部门数据
     */
    public static final String DEPT_DATA = ip + "/app/getDeptFromAppMessInfo.gx";
    /**
     * 大数据
     */
    public static final String BIG_DATA = ip + "/app/loadPageFromAppMessInfo.gx";
    /**
     * 大宗食材价格上报页面初始化信息
     */
    public static final String BULK_FOOD_PRICE_REPORT_INITIAL_INFO = ip + "/app/handupFromAppLargeFoodprice.gx";
    /**
     * 大宗食材价格上报
     */
    public static final String BULK_FOOD_PRICE_REPORT = ip + "/app/updateFromAppLargeFoodprice.gx";
    /**
     * 大宗食材价格上报列表
     */
    public static final String BULK_FOOD_PRICE_REPORT_LIST = ip + "/app/getDataFromAppLargeFoodprice.gx";
    /**
     * 大宗食材价格上报详情
     */
    public static final String BULK_FOOD_PRICE_REPORT_DETAIL = ip + "/app/getDataFidFromAppLargeFoodprice.gx";
    /**
     * 食堂总览接口
     */
    public static final String MESS_SUM = ip + "/app/detailForAppAppRprefectoryState.gx";
    /**
     * 食品卫生四大员 及关联岗位
     */
    public static final String STSPAQ_GLYHZ = ip + "/app/findAllSafeManagerByDeptNoForAppAppRprefectoryState.gx";
    /**
     * 员工信息统计
     */
    public static final String EMP_INFO_STATISTICS = ip + "/app/findAllPaemployByDeptNoForAppAppRprefectoryState.gx";
    /**
     * 接受检查反馈情况
     */
    public static final String ACCEPT_CHECK_SITUATION = ip + "/app/findAllSpjyLeaderCheckByDeptNoForAppAppRprefectoryState.gx";
    /**
     * 就餐人数总览
     */
    public static final String DINER_QTY_OVERVIEW = ip + "/app/getCountFrepastNumByFdeptNoFromAppMessHandUpInfo.gx";
    /**
     * 大宗食材价格总览
     */
    public static final String BULK_FOOD_PRICE_OVERVIEW = ip + "/app/getFoodPriceFromAppMessHandUpInfo.gx";
    /**
     * 学校数量总览
     */
    public static final String SCHOOL_QTY_OVERVIEW = ip + "/app/detailSchoolFromAppRprefectoryState.gx";
    /**
     * 学生数量总览
     */
    public static final String STUDENT_QTY_OVERVIEW = ip + "/app/getCountStudentByFdeptNoFromAppMessHandUpInfo.gx";
    /**
     * 食品安全等级管理总览
     */
    public static final String FOOD_SEC_ADM_LEVEL_OVERVIEW = ip + "/app/getSaveManagerLevelFromAppMessInfo.gx";
    /**
     * 信息反馈
     */
    public static final String INFO_FEEDBACK = ip + "/app/saveInfoFeedBackFromAppMessInfo.gx";
    /**
     * 食堂等级提升率
     */
    public static final String MESS_UPGRADE_RATE = ip + "/logist/uplevelTotalForAppLogistLevel.gx";
    /**
     * 食堂等级降级率
     */
    public static final String MESS_DEGRADE_RATE = ip + "/logist/lowlevelTotalForAppLogistLevel.gx";

    /**
     * 学校列表
     */
    public static String SCHOOL_LIST = ip + "/baseinfos/getAppDataForAppRpschool.gx";

    /**
     * 负责人列表
     */
    public static String PRINCIPAL_LIST = ip + "/baseinfos/getAllHeadForAppRprefectory.gx";

    /**
     * 检查单列表
     */
    public static String CHECK_BILL_LIST = ip + "/baseinfos/getListDataForAppSpjyLeaderCheck.gx";

}
