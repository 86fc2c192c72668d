/*
 * Holds six String fields for one person, set either all at once through the six-argument
 * constructor or one by one through setters. The no-argument constructor leaves every field null.
 * It carries the same six items as McrDetail, named in camel case.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

public class MorningCheckItem implements Serializable {

    public MorningCheckItem() {
    }

    /**
     * Arguments are assigned in declared order; since all six are String, passing two in swapped
     * positions compiles and silently misplaces the values.
     */
    public MorningCheckItem(String fpersName, String fdiarrhea, String flaryngitis, String fmedical,
                            String fskinBad, String fattendance) {
        this.fpersName = fpersName;
        this.fdiarrhea = fdiarrhea;
        this.flaryngitis = flaryngitis;
        this.fmedical = fmedical;
        this.fskinBad = fskinBad;
        this.fattendance = fattendance;
    }

    /**
     * Declared after the constructors, which is harmless: none has an initialiser, so each starts
     * null before either constructor body runs.
     */
    private String fpersName;
    private String fdiarrhea;
    private String flaryngitis;
    private String fmedical;
    private String fskinBad;
    private String fattendance;

    public String getFpersName() {
        return fpersName;
    }

    public void setFpersName(String fpersName) {
        this.fpersName = fpersName;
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

    public String getFskinBad() {
        return fskinBad;
    }

    public void setFskinBad(String fskinBad) {
        this.fskinBad = fskinBad;
    }

    public String getFattendance() {
        return fattendance;
    }

    public void setFattendance(String fattendance) {
        this.fattendance = fattendance;
    }
}
