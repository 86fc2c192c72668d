package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for okhttputils' RequestCall: runs the built request on OkHttp's dispatcher and calls
 * onBefore, then onResponse (2xx) or onError, then onAfter, all on the main thread.
 */
public class RequestCall {

    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final Call call = utils.getOkHttpClient().newCall(request);
        utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                // onBefore runs on the main thread here, after a post if execute was called from
                // another thread, while the library calls it directly on the calling thread; a
                // null callback also fails here, where the library falls back to a default
                // callback.
                callback.onBefore(request, id);
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call c, IOException e) {
                        sendError(utils, call, e, callback);
                    }

                    @Override
                    public void onResponse(Call c, Response response) {
                        try {
                            if (call.isCanceled()) {
                                sendError(utils, call, new IOException("Canceled!"), callback);
                                return;
                            }
                            if (!response.isSuccessful()) {
                                sendError(utils, call, new IOException("request failed , reponse's code is : "
                                        + response.code()), callback);
                                return;
                            }
                            final T result = callback.parseNetworkResponse(response, id);
                            utils.runOnMain(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onResponse(result, id);
                                    callback.onAfter(id);
                                }
                            });
                        } catch (Exception e) {
                            sendError(utils, call, e, callback);
                        } finally {
                            response.close();
                        }
                    }
                });
            }
        });
    }

    private void sendError(OkHttpUtils utils, final Call call, final Exception e, final Callback<?> callback) {
        utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }
}
