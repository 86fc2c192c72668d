/*
 * Sends the account and password to the login endpoint through RemoteDataUtils, with a progress
 * dialog as the request tag, and reports the parsed JSON reply to the activity through
 * OnLoginResult. On success it writes isLogin and the session fields to the session preferences,
 * and the credentials and remember flag to the persisted preferences. All of these are written
 * before onLoginSuccess runs, so the callback can read them.
 */
package com.soldeza.shianjianguan.helper;

import com.soldeza.shianjianguan.base.BaseActivity;
import com.soldeza.shianjianguan.common.HttpUrl;
import com.soldeza.shianjianguan.common.OnLoginResult;
import com.soldeza.shianjianguan.common.StringCallbackImp;
import com.soldeza.shianjianguan.custom.ProgressBarDialog;
import com.soldeza.shianjianguan.util.LogUtil;
import com.soldeza.shianjianguan.util.RemoteDataUtils;
import com.soldeza.shianjianguan.util.SPUtils;
import com.soldeza.shianjianguan.util.SPUtils_persisted;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 登录：成功后保存会话信息，结果回调给实现了 OnLoginResult 的页面
 */
public class LoginHelper {

    private static final String TAG = "LoginHelper";
    /**
     * 登录成功后保存到 SPUtils 的会话字段
     */
    private static final String[] SESSION_KEYS = {"deptNo", "deptName", "roleName", "account", "sessionId",
            "sysUserId", "schoolId", "schoolName", "refectoryId", "refectoryName"};

    private final BaseActivity mActivity;
    private final OnLoginResult onLoginResult;

    public LoginHelper(BaseActivity activity) {
        mActivity = activity;
        // An activity that does not implement OnLoginResult fails here with ClassCastException.
        onLoginResult = (OnLoginResult) activity;
    }

    public void login(final String userName, final String userPwd, final boolean isRemember) {
        Map<String, String> params = new HashMap<>();
        params.put("account", userName);
        params.put("password", userPwd);

        ProgressBarDialog pbd = ProgressBarDialog.create(mActivity);
        // When there is no network, RemoteDataUtils shows a toast and sends nothing, so none of
        // these callbacks run and onLoginResult receives no call.
        RemoteDataUtils.post(mActivity, HttpUrl.LOGIN, params, pbd, 0, new StringCallbackImp(mActivity, pbd) {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // super.onError still runs for a call canceled through its tag, but the page is
                // told only about errors on calls that were not canceled.
                if (!call.isCanceled())
                    onLoginResult.onRequestError();
            }

            @Override
            protected void afterFilter(String response, int id) {
                LogUtil.i(TAG, "登录：response = ", response);
                try {
                    JSONObject jo = new JSONObject(response);
                    // A missing or non-boolean success counts as failure; a missing msg is passed
                    // on as an empty string.
                    if (!jo.optBoolean("success")) {
                        onLoginResult.onLoginFailed(jo.optString("msg"));
                        return;
                    }
                    SPUtils.put(mActivity, "isLogin", true);
                    // optString returns an empty string for absent keys, so every session key is
                    // overwritten and no value from an earlier login remains.
                    for (String key : SESSION_KEYS)
                        SPUtils.put(mActivity, key, jo.optString(key));
                    SPUtils_persisted.put(mActivity, "userName", userName);
                    SPUtils_persisted.put(mActivity, "userPwd", userPwd);
                    SPUtils_persisted.put(mActivity, "isRemember", isRemember);
                    onLoginResult.onLoginSuccess();
                } catch (JSONException e) {
                    // A body that is not valid JSON is reported as failure with a null message, so
                    // onLoginFailed must handle null.
                    onLoginResult.onLoginFailed(null);
                }
            }
        });
    }
}
