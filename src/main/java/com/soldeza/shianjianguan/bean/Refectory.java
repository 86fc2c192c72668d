/*
 * Holds one record as a flat set of String fields with plain getters and setters and no logic
 * between them. Every field is initialised to the empty string, so a fresh object returns ""
 * rather than null from each getter; a setter given null replaces that default with null. Most
 * fields form five numbered person slots, each spread across name, post, phone and picture-path
 * fields; the rest are single values such as names, department, school, address, fip, fserPort,
 * fuser and fpwd.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

/**
 * No field is transient, so Java serialization writes all of them.
 */
public class Refectory implements Serializable {
    /**
     * The only picture path without a number; it sits beside fprincipalPicPath1 to
     * fprincipalPicPath5, and nothing here ties it to any of them.
     */
    private String fprincipalPicPath = "";

    /**
     * Slots 1 to 5 are separate fields, not an array, so code that walks them must name each
     * accessor in turn; nothing in the class keeps fprincipalN, fprincipalPostN, fprincipalNPhone
     * and fprincipalPicPathN aligned by number.
     */
    private String fprincipalPicPath1= "";

    private String fprincipalPicPath2= "";

    private String fprincipalPicPath3= "";

    private String fprincipalPicPath4= "";

    private String fprincipalPicPath5= "";

    /**
     * The post fields put the number after Post, as in fprincipalPost1.
     */
    private String fprincipalPost1= "";

    private String fprincipalPost2= "";

    private String fprincipalPost3= "";

    private String fprincipalPost4= "";

    private String fprincipalPost5= "";

    private String fprincipal1= "";

    private String fprincipal2= "";

    private String fprincipal3= "";

    private String fprincipal4= "";

    private String fprincipal5= "";

    /**
     * The phone fields put the number before Phone, as in fprincipal1Phone, unlike the post and
     * picture fields, so building accessor names by pattern must follow both forms.
     */
    private String fprincipal1Phone= "";

    private String fprincipal2Phone= "";

    private String fprincipal3Phone= "";

    private String fprincipal4Phone= "";

    private String fprincipal5Phone= "";

    /**
     * frefectoryName, frefectoryType and frefectoryId are independent strings; the id is text, so
     * ids compare by string equality, where "01" and "1" differ.
     */
    private String frefectoryName= "";

    private String fremark= "";

    /**
     * fdeptName and fdeptNo are set separately; changing one does not update the other.
     */
    private String fdeptName= "";

    private String fdeptNo= "";

    /**
     * Unlike its neighbours it has no f prefix, so its accessors are getRpdept and setRpdept.
     */
    private String rpdept= "";

    /**
     * Kept exactly as given; the class performs no lookup with it.
     */
    private String ffindCode= "";

    private String frefectoryType= "";

    private String frefectoryId= "";

    /**
     * fschoolName, school and fschoolId are three independent strings; nothing keeps them
     * consistent with each other.
     */
    private String fschoolName= "";

    private String school= "";

    /**
     * A String rather than a boolean, so callers test it by string comparison; a fresh object
     * holds "" here until set.
     */
    private String fenabled= "";

    private String faddr= "";

    private String fschoolId= "";

    private String fuser="";

    private String fip="";

    private String fpwd="";

    /**
     * A String, so a caller needing a number must parse it, and Integer.parseInt throws
     * NumberFormatException on "" or non-digit text.
     */
    private String fserPort="";

    /**
     * Getters return the stored reference unchanged; with the "" defaults they yield null only
     * after a setter has stored null.
     */
    public String getFuser() {
        return fuser;
    }

    /**
     * Setters store the argument as is, with no trimming, null check or format check.
     */
    public void setFuser(String fuser) {
        this.fuser = fuser;
    }

    public String getFip() {
        return fip;
    }

    public void setFip(String fip) {
        this.fip = fip;
    }

    public String getFpwd() {
        return fpwd;
    }

    public void setFpwd(String fpwd) {
        this.fpwd = fpwd;
    }

    public String getFserPort() {
        return fserPort;
    }

    public void setFserPort(String fserPort) {
        this.fserPort = fserPort;
    }

    public String getFprincipalPicPath() {
        return fprincipalPicPath;
    }

    public void setFprincipalPicPath(String fprincipalPicPath) {
        this.fprincipalPicPath = fprincipalPicPath;
    }

    public String getFprincipalPicPath1() {
        return fprincipalPicPath1;
    }

    public void setFprincipalPicPath1(String fprincipalPicPath1) {
        this.fprincipalPicPath1 = fprincipalPicPath1;
    }

    public String getFprincipalPicPath2() {
        return fprincipalPicPath2;
    }

    public void setFprincipalPicPath2(String fprincipalPicPath2) {
        this.fprincipalPicPath2 = fprincipalPicPath2;
    }

    public String getFprincipalPicPath3() {
        return fprincipalPicPath3;
    }

    public void setFprincipalPicPath3(String fprincipalPicPath3) {
        this.fprincipalPicPath3 = fprincipalPicPath3;
    }

    public String getFprincipalPicPath4() {
        return fprincipalPicPath4;
    }

    public void setFprincipalPicPath4(String fprincipalPicPath4) {
        this.fprincipalPicPath4 = fprincipalPicPath4;
    }

    public String getFprincipalPicPath5() {
        return fprincipalPicPath5;
    }

    public void setFprincipalPicPath5(String fprincipalPicPath5) {
        this.fprincipalPicPath5 = fprincipalPicPath5;
    }

    public String getFprincipalPost1() {
        return fprincipalPost1;
    }

    public void setFprincipalPost1(String fprincipalPost1) {
        this.fprincipalPost1 = fprincipalPost1;
    }

    public String getFprincipalPost2() {
        return fprincipalPost2;
    }

    public void setFprincipalPost2(String fprincipalPost2) {
        this.fprincipalPost2 = fprincipalPost2;
    }

    public String getFprincipalPost3() {
        return fprincipalPost3;
    }

    public void setFprincipalPost3(String fprincipalPost3) {
        this.fprincipalPost3 = fprincipalPost3;
    }

    public String getFprincipalPost4() {
        return fprincipalPost4;
    }

    public void setFprincipalPost4(String fprincipalPost4) {
        this.fprincipalPost4 = fprincipalPost4;
    }

    public String getFprincipalPost5() {
        return fprincipalPost5;
    }

    public void setFprincipalPost5(String fprincipalPost5) {
        this.fprincipalPost5 = fprincipalPost5;
    }

    public String getFprincipal1() {
        return fprincipal1;
    }

    public void setFprincipal1(String fprincipal1) {
        this.fprincipal1 = fprincipal1;
    }

    public String getFprincipal2() {
        return fprincipal2;
    }

    public void setFprincipal2(String fprincipal2) {
        this.fprincipal2 = fprincipal2;
    }

    public String getFprincipal3() {
        return fprincipal3;
    }

    public void setFprincipal3(String fprincipal3) {
        this.fprincipal3 = fprincipal3;
    }

    public String getFprincipal4() {
        return fprincipal4;
    }

    public void setFprincipal4(String fprincipal4) {
        this.fprincipal4 = fprincipal4;
    }

    public String getFprincipal5() {
        return fprincipal5;
    }

    public void setFprincipal5(String fprincipal5) {
        this.fprincipal5 = fprincipal5;
    }

    public String getFprincipal1Phone() {
        return fprincipal1Phone;
    }

    public void setFprincipal1Phone(String fprincipal1Phone) {
        this.fprincipal1Phone = fprincipal1Phone;
    }

    public String getFprincipal2Phone() {
        return fprincipal2Phone;
    }

    public void setFprincipal2Phone(String fprincipal2Phone) {
        this.fprincipal2Phone = fprincipal2Phone;
    }

    public String getFprincipal3Phone() {
        return fprincipal3Phone;
    }

    public void setFprincipal3Phone(String fprincipal3Phone) {
        this.fprincipal3Phone = fprincipal3Phone;
    }

    public String getFprincipal4Phone() {
        return fprincipal4Phone;
    }

    public void setFprincipal4Phone(String fprincipal4Phone) {
        this.fprincipal4Phone = fprincipal4Phone;
    }

    public String getFprincipal5Phone() {
        return fprincipal5Phone;
    }

    public void setFprincipal5Phone(String fprincipal5Phone) {
        this.fprincipal5Phone = fprincipal5Phone;
    }

    public String getFrefectoryName() {
        return frefectoryName;
    }

    public void setFrefectoryName(String frefectoryName) {
        this.frefectoryName = frefectoryName;
    }

    public String getFremark() {
        return fremark;
    }

    public void setFremark(String fremark) {
        this.fremark = fremark;
    }

    public String getFdeptName() {
        return fdeptName;
    }

    public void setFdeptName(String fdeptName) {
        this.fdeptName = fdeptName;
    }

    public String getFdeptNo() {
        return fdeptNo;
    }

    public void setFdeptNo(String fdeptNo) {
        this.fdeptNo = fdeptNo;
    }

    public String getRpdept() {
        return rpdept;
    }

    public void setRpdept(String rpdept) {
        this.rpdept = rpdept;
    }

    public String getFfindCode() {
        return ffindCode;
    }

    public void setFfindCode(String ffindCode) {
        this.ffindCode = ffindCode;
    }

    public String getFrefectoryType() {
        return frefectoryType;
    }

    public void setFrefectoryType(String frefectoryType) {
        this.frefectoryType = frefectoryType;
    }

    public String getFrefectoryId() {
        return frefectoryId;
    }

    public void setFrefectoryId(String frefectoryId) {
        this.frefectoryId = frefectoryId;
    }

    public String getFschoolName() {
        return fschoolName;
    }

    public void setFschoolName(String fschoolName) {
        this.fschoolName = fschoolName;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getFenabled() {
        return fenabled;
    }

    public void setFenabled(String fenabled) {
        this.fenabled = fenabled;
    }

    public String getFaddr() {
        return faddr;
    }

    public void setFaddr(String faddr) {
        this.faddr = faddr;
    }

    public String getFschoolId() {
        return fschoolId;
    }

    public void setFschoolId(String fschoolId) {
        this.fschoolId = fschoolId;
    }
}
