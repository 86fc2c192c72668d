/*
 * Carries an upload reply: success as a string plus the file's path and name; toString prints all
 * three in single quotes.
 */
package com.soldeza.shianjianguan.bean;

public class UploadBean {

    public String success;
    public String file_path;
    public String file_name;

    @Override
    public String toString() {
        return "UploadBean{" +
                "file_name='" + file_name + '\'' +
                ", file_path='" + file_path + '\'' +
                ", success='" + success + '\'' +
                '}';
    }

}
