/*
 * Holds one row of a check-item list (id, item, content, code, result, remark and area) as a
 * Serializable bean. Its natural ordering compares only id, so sorting a list of these puts rows
 * in ascending id order whatever the other fields contain.
 */
package com.soldeza.shianjianguan.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

/**
 * 检查项表
 */
public class CheckItem_show implements Serializable,Comparable<CheckItem_show>{
    private Integer id; // ID -- 表的主键
    private String checkItem; // 检查项目
    private Integer itemId; // 检查项目ID
    private String checkContent; // 检查内容
    private String contentNo; // 内容编码
    private String checkResult; // 检查结果
    private String remark; // 备注
    private String checkArea; // 检查区域

    /**
     * Leaves every field null, including id, which compareTo needs set before sorting.
     */
    public CheckItem_show(){}

    /**
     * The seven-argument form leaves checkArea null. Use the eight-argument constructor or
     * setCheckArea when the area is known.
     */
    public CheckItem_show(Integer id, String checkItem, Integer itemId, String checkContent, String contentNo, String checkResult, String remark ) {
        this.id = id;
        this.checkItem = checkItem;
        this.itemId = itemId;
        this.checkContent = checkContent;
        this.contentNo = contentNo;
        this.checkResult = checkResult;
        this.remark = remark;
    }
    public CheckItem_show(Integer id, String checkItem, Integer itemId, String checkContent, String contentNo, String checkResult, String remark, String checkArea ) {
        this.id = id;
        this.checkItem = checkItem;
        this.itemId = itemId;
        this.checkContent = checkContent;
        this.contentNo = contentNo;
        this.checkResult = checkResult;
        this.remark = remark;
        this.checkArea = checkArea;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCheckItem() {
        return checkItem;
    }

    public void setCheckItem(String checkItem) {
        this.checkItem = checkItem;
    }

    public Integer getItemId() {
        return itemId;
    }

    public void setItemId(Integer itemId) {
        this.itemId = itemId;
    }

    public String getCheckContent() {
        return checkContent;
    }

    public void setCheckContent(String checkContent) {
        this.checkContent = checkContent;
    }

    public String getContentNo() {
        return contentNo;
    }

    public void setContentNo(String contentNo) {
        this.contentNo = contentNo;
    }

    public String getCheckResult() {
        return checkResult;
    }

    public void setCheckResult(String checkResult) {
        this.checkResult = checkResult;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCheckArea() {
        return checkArea;
    }

    public void setCheckArea(String checkArea) {
        this.checkArea = checkArea;
    }

    /**
     * Orders by id through Integer.compareTo, so ids 3, 1, 2 sort to 1, 2, 3. A null id on this
     * object or on the argument throws NullPointerException, so every item needs an id before
     * sorting. Two items with equal ids compare as 0 even when their other fields differ.
     */
    @Override
    public int compareTo(@NonNull CheckItem_show item_show) {
        return this.id.compareTo(item_show.getId());
    }
}
