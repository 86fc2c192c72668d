/*
 * Two public String fields, path and success, read and written directly.
 */
package com.soldeza.shianjianguan.bean;

public class PrintedImageBean {
    public String path;
    public String success;
}
