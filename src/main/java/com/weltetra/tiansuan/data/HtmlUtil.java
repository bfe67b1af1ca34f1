/*
 * Sends a blocking form POST through one shared OkHttpClient.
 */
package com.weltetra.tiansuan.data;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 同步表单请求，须在子线程调用。
 */
public class HtmlUtil {
    private static final OkHttpClient okHttpClient = new OkHttpClient();

    /**
     * POST 表单并返回响应体；请求失败时返回空字符串（不返回 null）。
     */
    public static String request(String url, FormBody formBody) {
        Request request = new Request.Builder().url(url).post(formBody).build();
        try (Response response = okHttpClient.newCall(request).execute()) {
            // Any HTTP status returns its body text, error pages included; only an IOException
            // yields "", and the response is closed after reading.
            return response.body().string();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
