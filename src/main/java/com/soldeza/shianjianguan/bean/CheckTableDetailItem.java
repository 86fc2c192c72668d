/*
 * One check-table row as public String fields, read and written directly with no accessors.
 */
package com.soldeza.shianjianguan.bean;

public class CheckTableDetailItem {
    public String fid;
    public String flogId;
    public String fitemId;
    public String fpass;
    public String fnotpass;
    public String fremark;
    public String fdelFlag;
}
