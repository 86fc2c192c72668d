/*
 * Holds one school stage as three independent text properties; the setters store values unchanged
 * and nothing checks that fid, code and name belong together.
 */
package com.soldeza.shianjianguan.bean;

/**
 * 学段：fid 为学段 ID（上报时提交），code 为编码，name 为名称。
 */
public class XueDuan {
    private String fid;
    private String code;
    private String name;

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
