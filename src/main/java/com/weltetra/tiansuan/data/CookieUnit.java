/*
 * Sends form-encoded POST requests to a server root read from resources, each on a new background
 * thread with a blocking OkHttp call. All three calls go through one client per instance. Its
 * cookie jar keeps the cookies from the latest saveFromResponse call and sends them back only to
 * the root's host, so cookies set by one reply go out with later requests from the same instance.
 * The configuration fetch parses the reply and logs it, the password login only logs it, and the
 * phone login passes the body to the caller's Handler. Network and parse failures are printed and
 * not reported to the caller.
 */
package com.weltetra.tiansuan.data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.weltetra.tiansuan.R;
import com.weltetra.tiansuan.bean.room.Configs;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CookieUnit {
    // 定义变量
    private final static String TAG = "CookieUnit";
    /**
     * The server root that R.string.subdatabase holds, set by the constructor; the URLs are built
     * from it and the host match below uses its host.
     */
    private String rootUrl;
    /**
     * Written by saveFromResponse and read by loadForRequest; each save replaces the list whole,
     * so a reply that sets one cookie drops all others kept before.
     */
    private List<Cookie> cookies = new ArrayList<>();
    private Configs configs;
    /**
     * Disk cache capped at 5 * 1024 * 1024 = 5,242,880 bytes; the client and its cookie state
     * belong to this instance, so two CookieUnit objects do not share cookies.
     */
    private OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .cache(new Cache(new File("/res/cache/"), 5 * 1024 * 1024)) // 设置缓存
            .cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl httpUrl, List<Cookie> list) {
                    // 保存响应返回的 cookie
                    cookies = list;
                }

                // Cookies are sent only when the request host equals the host of rootUrl; any other
                // host gets an empty list.
                @Override
                public List<Cookie> loadForRequest(HttpUrl httpUrl) {
                    // 根据 rootUrl 地址获取到相对应的 cookie
                    if (httpUrl.host().equals(HttpUrl.get(rootUrl).host())) {
                        return cookies;
                    } else {
                        return new ArrayList<Cookie>();
                    }
                }
            })
            .build();

    public CookieUnit(Context context) {
        // rootUrl must be an absolute http or https URL, since loadForRequest parses it with
        // HttpUrl.get, which throws IllegalArgumentException otherwise; endpoint paths are
        // appended to it as plain strings.
        rootUrl = context.getResources().getString(R.string.subdatabase);
    }

    @SuppressLint("HandlerLeak")
    public void cookieUnit() {

    }

    // 获取网站 data
    public void getConfigsData(Context mContext, String configstime) {
        String configsUrl = rootUrl + "/Api/Combase/getRefreshData";
        // execute() blocks, so it runs on a new thread; getConfigsData returns at once and its
        // caller gets no result or error.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 设置参数
                FormBody formBody = new FormBody.Builder()
                        .add("atimes", configstime)
                        .build();
                //创建请求对象
                Request request = new Request.Builder()
                        .url(configsUrl)
                        .post(formBody)
                        .build();
                // 创建 Call，执行请求
                Call call = okHttpClient.newCall(request);
                try {
                    // 同步发送请求到服务器(异步请使用enqueue)
                    Response response = call.execute();
                    String responseData = response.body().string();
                    Log.i(TAG, "Configs: " + responseData);
                    // A body that is not a JSON object, or a data member that is not an object,
                    // throws JSONException and ends the run with only a stack trace.
                    JSONObject json = new JSONObject(responseData);
                    JSONObject json_data = json.getJSONObject("data");
                    // 读取各配置项，缺少字段时抛出 JSONException
                    String notice = json_data.getString("notice");
                    String tsvideo = json_data.getString("tsvideo");
                    String tstips = json_data.getString("tstips");
                    String agreement = json_data.getString("agreement");
                    String privacy = json_data.getString("privacy");
                    String awebsite = json_data.getString("awebsite");
                    String mailbox = json_data.getString("mailbox");
                    String csqrcode = json_data.getString("csqrcode");
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    // 登陆
    public void login(Context mContext, String account, String password) {
        // Posts account and password, then only logs the reply; nothing reaches the caller, but
        // cookies set by the reply are kept for later requests on this instance.
        String loginUrl = rootUrl + "/api/user/login";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 设置参数
                FormBody formBody = new FormBody.Builder()
                        .add("account", account)
                        .add("password", password)
                        .build();
                //创建请求对象
                Request request = new Request.Builder()
                        .url(loginUrl)
                        .post(formBody)
                        .build();
                // 创建 Call，执行请求
                Call call = okHttpClient.newCall(request);
                try {
                    // 同步发送请求到服务器(异步请使用enqueue)
                    Response response = call.execute();
                    String responseData = response.body().string();
                    Log.i(TAG, "interceptorUnit: " + responseData);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    // 手机号登陆
    @SuppressLint("HandlerLeak")
    public void login(Handler loginhandler, String phone, String smsCode, String exCode) {
        // Same flow as the password login, except the raw body is delivered to the caller's
        // Handler instead of only being logged.
        String loginUrl = rootUrl + "/api/user/login_phone";
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 设置参数
                FormBody formBody = new FormBody.Builder()
                        .add("phone", phone)
                        .add("smsCode", smsCode)
                        .add("exCode", exCode)
                        .build();
                //创建请求对象
                Request request = new Request.Builder()
                        .url(loginUrl)
                        .post(formBody)
                        .build();
                // 创建 Call，执行请求
                Call call = okHttpClient.newCall(request);
                try {
                    // 同步发送请求到服务器，结果放入消息
                    String responseData = call.execute().body().string();
                    Message message = new Message();
                    // The value 13 is the message code the receiver checks; the message goes to
                    // the caller's handler.
                    message.what = 13;
                    // obj carries the unparsed body string; the receiver has to parse it.
                    message.obj = responseData;
                    // The Handler dispatches the message on its own looper thread, not on this
                    // background thread.
                    loginhandler.sendMessage(message);

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


}
