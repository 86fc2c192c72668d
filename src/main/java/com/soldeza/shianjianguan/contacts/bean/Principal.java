/*
 * Holds one canteen contact person as five independent text fields, with no validation or
 * formatting; a picture path is stored exactly as received and must be combined with the server
 * address by the caller.
 */
package com.soldeza.shianjianguan.contacts.bean;

/**
 * 经营点的一位负责人：title 为称谓（列表标题），principal 为姓名，fprincipalPost 为职务，
 * phone 为电话，fprincipalPicPath 为照片在服务器上的路径（显示时前面加服务器地址）。
 */
public class Principal {
    private String title;
    private String principal;
    private String fprincipalPost;
    private String phone;
    private String fprincipalPicPath;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrincipal() {
        return principal;
    }

    public void setPrincipal(String principal) {
        this.principal = principal;
    }

    public String getFprincipalPost() {
        return fprincipalPost;
    }

    public void setFprincipalPost(String fprincipalPost) {
        this.fprincipalPost = fprincipalPost;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getFprincipalPicPath() {
        return fprincipalPicPath;
    }

    public void setFprincipalPicPath(String fprincipalPicPath) {
        this.fprincipalPicPath = fprincipalPicPath;
    }
}
