/*
 * Shares one OkHttpClient between an instance method that posts JSON asynchronously and a static
 * blocking GET.
 */
package com.weltetra.tiansuan.wentools;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * OkHttp 请求：异步 POST JSON，同步 GET。
 */
public class OkhttpRequest {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * 异步 POST，请求体为 jsonObject；结果交给 callback（在 OkHttp 的线程上）。
     */
    public void okhttpManage(String url, JSONObject jsonObject, Callback callback) {
        // The JSON text is encoded with the UTF-8 charset named in the media type.
        RequestBody body = RequestBody.create(jsonObject.toString(), JSON);
        Request request = new Request.Builder().url(url).post(body).build();
        // enqueue returns at once; callback runs on an OkHttp thread, so callers must post any UI
        // work to the main thread.
        okHttpClient.newCall(request).enqueue(callback);
    }

    /**
     * 同步 GET，返回响应体；失败时返回 null。须在子线程调用。
     */
    public static String okhttpSync(String url) {
        Request request = new Request.Builder().url(url).build();
        try (Response response = okHttpClient.newCall(request).execute()) {
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            // Unlike HtmlUtil.request, failure yields null, so callers must check the result
            // before using it.
            return null;
        }
    }
}
