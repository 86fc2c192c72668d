/*
 * Base for string HTTP callbacks that drives a progress indicator and screens responses before
 * subclasses see them. The indicator may be a ProgressBar, made visible in onBefore and hidden in
 * onAfter, or a ProgressBarDialog, shown in onBefore and then dismissed on error or marked
 * complete on response; any other object is ignored. Empty bodies and bodies starting with '<' end
 * in a toast, and only the rest reach afterFilter.
 */
package com.soldeza.shianjianguan.common;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.soldeza.shianjianguan.R;
import com.soldeza.shianjianguan.custom.ProgressBarDialog;
import com.soldeza.shianjianguan.util.LogUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public abstract class StringCallbackImp extends StringCallback {
    protected final String TAG = "StringCallbackImp";
    private Context context;
    private Object indicator;
    private Toast mShortToast;

    /**
     * @param context   弹出提示用到的上下文
     * @param indicator ProgressBarDialog 或 ProgressBar
     */
    public StringCallbackImp(Context context, Object indicator) {
        this.context = context;
        this.indicator = indicator;

        // One Toast is made here and reused by showShortToast, which only swaps its text;
        // Toast.makeText needs a thread with a Looper, so construct this on such a thread,
        // normally the main one.
        mShortToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    /**
     * Http请求前
     *
     * @param request  请求的request
     * @param id       请求的id
     */
    @Override
    public void onBefore(Request request, int id) {
        //显示进度框
        if (indicator instanceof ProgressBar) {
            ((ProgressBar) indicator).setVisibility(View.VISIBLE);
        } else if (indicator instanceof ProgressBarDialog) {
            ((ProgressBarDialog) indicator).show();
        }
    }

    /**
     * Http请求失败
     *
     * @param call     失败的call
     * @param e        错误原因
     * @param id       请求的id
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        e.printStackTrace();
        Log.i(TAG, "isCancel = " + call.isCanceled() + ", isExecuted = " + call.isExecuted());
        // A cancelled call stops here, so the dialog is not dismissed and no error toast is shown.
        if (call.isCanceled()) {
            return;
        }
        // Only the dialog is closed here; a ProgressBar is hidden in onAfter.
        if (indicator instanceof ProgressBarDialog) {
            ((ProgressBarDialog) indicator).dismiss();
        }
        showShortToast(context.getString(R.string.connectError));
    }

    /**
     * Http请求成功，对返回状态判断
     * @param response 收到的http请求的内容
     * @param id       请求的id
     */
    @Override
    public void onResponse(String response, int id) {
        if (indicator instanceof ProgressBarDialog) {
            ((ProgressBarDialog) indicator).onLoadComplete();
        }
        // An empty body never reaches afterFilter.
        if ("".equals(response)) {
            showShortToast("什么都没有");
            return;
        }
        // A body beginning with '<', such as an HTML error page, is logged and rejected; one
        // starting with '{' passes on.
        if (response.startsWith("<")) {
            LogUtil.i(TAG, "response = ", response);
            showShortToast("服务器开小差了，请再次请求");
            return;
        }
        afterFilter(response, id);
    }

    /**
     * 请求后
     *
     * @param id       请求的id
     */
    @Override
    public void onAfter(int id) {
        //隐藏进度条
        if (indicator instanceof ProgressBar) {
            ((ProgressBar) indicator).setVisibility(View.GONE);
        }
    }

    /**
     * Receives only bodies that are non-empty and do not start with '<', together with the request
     * id.
     */
    protected abstract void afterFilter(String response, int id);

    private void showShortToast(String text) {
        mShortToast.setText(text);
        mShortToast.show();
    }

}
