package com.soldeza.shianjianguan.bean;

/**
 * 上报列表结果的公共父类。各子类只加上自己类型的 items 列表，这里没有调用方读取的字段。
 */
public class BaseListResult {
}
