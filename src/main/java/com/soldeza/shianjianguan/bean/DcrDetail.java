/*
 * Holds one detail line of a daily check, with underscore field names such as fcheck_content
 * instead of the camel case used in Dcr. All ten fields are Strings whose getters and setters
 * repeat the field names verbatim, underscores included. It is Serializable, and DcrDetailResult
 * keeps a list of these in its items field.
 */
package com.soldeza.shianjianguan.bean;

import java.io.Serializable;

public class DcrDetail implements Serializable {
    private String fcheck_content;
    private String fcheck_person;
    private String fcheck_result;
    private String fcheck_suggest;
    private String fcheck_time;
    private String fcreate_at;
    /**
     * A string flag with no boolean conversion here.
     */
    private String fdel_flag;
    private String fid;
    /**
     * Stored as given; nothing in this class checks it against any Dcr or DcrDetailResult.
     */
    private String fmas_id;
    /**
     * Like fcreate_at, a timestamp kept as unparsed text.
     */
    private String fupdate_at;

    public String getFcheck_content() {
        return fcheck_content;
    }

    public void setFcheck_content(String fcheck_content) {
        this.fcheck_content = fcheck_content;
    }

    public String getFcheck_person() {
        return fcheck_person;
    }

    public void setFcheck_person(String fcheck_person) {
        this.fcheck_person = fcheck_person;
    }

    public String getFcheck_result() {
        return fcheck_result;
    }

    public void setFcheck_result(String fcheck_result) {
        this.fcheck_result = fcheck_result;
    }

    public String getFcheck_suggest() {
        return fcheck_suggest;
    }

    public void setFcheck_suggest(String fcheck_suggest) {
        this.fcheck_suggest = fcheck_suggest;
    }

    public String getFcheck_time() {
        return fcheck_time;
    }

    public void setFcheck_time(String fcheck_time) {
        this.fcheck_time = fcheck_time;
    }

    public String getFcreate_at() {
        return fcreate_at;
    }

    public void setFcreate_at(String fcreate_at) {
        this.fcreate_at = fcreate_at;
    }

    public String getFdel_flag() {
        return fdel_flag;
    }

    public void setFdel_flag(String fdel_flag) {
        this.fdel_flag = fdel_flag;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getFmas_id() {
        return fmas_id;
    }

    public void setFmas_id(String fmas_id) {
        this.fmas_id = fmas_id;
    }

    public String getFupdate_at() {
        return fupdate_at;
    }

    public void setFupdate_at(String fupdate_at) {
        this.fupdate_at = fupdate_at;
    }
}
