/*
 * Holds a list of check templates, each made of form name, department and id strings, and can
 * flatten them into one text.
 */
package com.soldeza.shianjianguan.bean;

import java.util.ArrayList;

/**
 * 餐室检查模板
 *
 */

public class TemplateBean {

    public ArrayList<Template> items ;

    @Override
    public String toString() {
        // Joins 'fformName:x,fdeptName:y,fid:z,' for each template, so the text ends with a comma;
        // an empty list gives an empty string, and items must not be null.
        String values = "";
        for(Template item:items){
            values += "fformName:" + item.fformName + ",fdeptName:" + item.fdeptName + ",fid:" + item.fid + ",";
        }
        return values;
    }

    public class Template {

        public String fdelFlag;
        public String fdeptName;
        public String fdeptNo;
        public String fformName;
        public String fid;

    }

}
