/*
 * Serializable holder of five public String fields, read and written directly without accessors.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

public class CheckItemBean implements Serializable {

    public String fid;
    public String fmasId;
    public String fitemTypeNo;
    public String fitemCode;
    public String fitemContent;
}
