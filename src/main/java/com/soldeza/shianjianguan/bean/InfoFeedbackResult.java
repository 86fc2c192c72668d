package com.soldeza.shianjianguan.bean;

/**
 * 信息反馈提交的结果。只有 msg 为 "success" 时算成功。
 */
public class InfoFeedbackResult {
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
