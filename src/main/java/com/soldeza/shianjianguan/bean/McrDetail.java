/*
 * Holds six String fields for one person's entry with plain getters and setters and no checks. It
 * carries the same six items as MorningCheckItem, but with underscore names fpers_name and
 * fskin_bad where MorningCheckItem uses fpersName and fskinBad, so converting between the two
 * needs an explicit mapping.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

public class McrDetail implements Serializable {
    /**
     * The underscore carries into the bean property names too, through getFpers_name and
     * setFpers_name.
     */
    private String fpers_name;
    private String fdiarrhea;
    private String flaryngitis;
    private String fmedical;
    private String fskin_bad;
    private String fattendance;

    public String getFpers_name() {
        return fpers_name;
    }

    public void setFpers_name(String fpers_name) {
        this.fpers_name = fpers_name;
    }

    public String getFdiarrhea() {
        return fdiarrhea;
    }

    public void setFdiarrhea(String fdiarrhea) {
        this.fdiarrhea = fdiarrhea;
    }

    public String getFlaryngitis() {
        return flaryngitis;
    }

    public void setFlaryngitis(String flaryngitis) {
        this.flaryngitis = flaryngitis;
    }

    public String getFmedical() {
        return fmedical;
    }

    public void setFmedical(String fmedical) {
        this.fmedical = fmedical;
    }

    public String getFskin_bad() {
        return fskin_bad;
    }

    public void setFskin_bad(String fskin_bad) {
        this.fskin_bad = fskin_bad;
    }

    public String getFattendance() {
        return fattendance;
    }

    public void setFattendance(String fattendance) {
        this.fattendance = fattendance;
    }
}
