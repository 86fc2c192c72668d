/*
 * Blocking OkHttp helpers that share one client with a 10 s connect timeout and a 30 s read
 * timeout. GET and form POST both go through execute. execute returns the body text only for a 2xx
 * reply with a body, and null for anything else or any exception. downloadFileToLocal streams a
 * 2xx body into the file and returns false otherwise. Because the calls block, they must run off
 * the main thread.
 */
package com.soldeza.shianjianguan.util;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

/**
 * 同步网络请求，须在子线程中调用（见 ThreadUtils.runInThread）
 */
public class HttpUtils {

    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * @return 响应内容；请求失败或状态码非 2xx 时返回 null
     */
    public static String doGet(String url) {
        return execute(new Request.Builder().url(url).build());
    }

    /**
     * @param params 表单内容，形如 a=1&b=2，原样发送
     * @return 响应内容；请求失败或状态码非 2xx 时返回 null
     */
    public static String doPost(String url, String params) {
        // params goes out exactly as given, with no encoding added; null becomes an empty body.
        RequestBody body = RequestBody.create(FORM, params == null ? "" : params);
        return execute(new Request.Builder().url(url).post(body).build());
    }

    /**
     * 下载文件到本地（覆盖已有文件）
     *
     * @return 是否下载成功
     */
    public static boolean downloadFileToLocal(String url, File file) {
        if (file == null) {
            return false;
        }
        Request request = new Request.Builder().url(url).build();
        // try-with-resources closes the response on every path, which releases the connection.
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            // Okio.sink opens the file for writing from the start, so an existing file is
            // replaced.
            try (BufferedSink sink = Okio.buffer(Okio.sink(file))) {
                sink.writeAll(response.body().source());
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private static String execute(Request request) {
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            // string() reads the whole body into memory before the response is closed.
            return response.body().string();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
