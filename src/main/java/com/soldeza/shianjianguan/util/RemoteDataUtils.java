/*
 * Posts form parameters through OkHttpUtils after checking for an active connected network. With
 * no connection it shows a toast, returns null and never calls the callback. Otherwise the
 * indicator becomes the request tag, so the request can be canceled by that object, and id is
 * passed back to the callback.
 */
package com.soldeza.shianjianguan.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.soldeza.shianjianguan.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

/**
 * 网络请求：以进度指示器(对话框或进度条)作为请求的 tag，取消对话框即取消请求
 */
public class RemoteDataUtils {

    /**
     * @return 发出的请求；没有网络连接时不发送，返回 null
     */
    public static RequestCall post(Context context, String url, Map<String, String> params, Object indicator, int id,
                                   StringCallback callback) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Both no active network and a network that is not connected count as offline.
        if (info == null || !info.isConnected()) {
            Toast.makeText(context, R.string.connectError, Toast.LENGTH_SHORT).show();
            return null;
        }
        RequestCall call = OkHttpUtils.post()
                .url(url)
                .params(params)
                .tag(indicator)
                .id(id)
                .build();
        // execute runs asynchronously, so the returned call comes back before any callback runs.
        call.execute(callback);
        return call;
    }
}
