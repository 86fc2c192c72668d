/*
 * Receives a login's outcome: success, failure with a message, or request error.
 */
package com.soldeza.shianjianguan.common;

/**
 * 登录回调
 */
public interface OnLoginResult {
    public void onLoginSuccess();

    public void onLoginFailed(String msg);

    public void onRequestError();
}
