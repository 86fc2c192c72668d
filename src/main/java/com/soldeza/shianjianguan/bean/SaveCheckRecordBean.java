/*
 * Two public String fields, success and fid, used directly without accessors.
 */
package com.soldeza.shianjianguan.bean;

public class SaveCheckRecordBean {
    public String success;
    public String fid;
}
