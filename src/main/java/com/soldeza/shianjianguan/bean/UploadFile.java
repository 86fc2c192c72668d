/*
 * Three independent text properties with no validation; each setter stores the value as given, so
 * type keeps exactly the spelling the server or caller supplied.
 */
package com.soldeza.shianjianguan.bean;

/**
 * 已上传的附件：fileName 为文件名，path 为服务器返回的相对路径（显示时前面加服务器地址），
 * type 为附件类型（"IMAGE"、"VEDIO" 等，原样提交）。
 */
public class UploadFile {
    private String fileName;
    private String path;
    private String type;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
