/*
 * Runs a splash screen that refreshes the stored configs and articles from the server during a
 * five-second countdown, then checks the saved token to decide which screen opens next. Two worker
 * threads fetch the configs and the articles, sending the times of their last successful refresh.
 * They write the results through view models and post codes 1 and 0; the handler copies the
 * configs into SharedPreferences and records the refresh times. A chain of one-second sleeps posts
 * code 3 to drive the countdown. The end of the countdown, a tap on the skip label, or
 * completeSchedule reaching its count starts the token check, and islock keeps it to a single
 * start. The check posts 10001, which saves the token and opens MainActivity, or 10002, which
 * marks the user as logged out and opens SignActivity.
 */
package com.weltetra.tiansuan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.weltetra.tiansuan.bean.room.Articles;
import com.weltetra.tiansuan.bean.room.ArticlesViewModel;
import com.weltetra.tiansuan.bean.room.Configs;
import com.weltetra.tiansuan.bean.room.ConfigsViewModel;
import com.weltetra.tiansuan.config.BaseInfo;
import com.weltetra.tiansuan.data.HtmlUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView tvSkips;
    /**
     * waitedTime counts the seconds left. The label shows waitedTime - adWaitedTime and becomes an
     * enabled skip once the two are equal.
     */
    private int waitedTime = 5, adWaitedTime = 2;
    private SharedPreferences sp;
    private List<Configs> configsList;
    /**
     * Set after SignActivity is started, so a repeated 10002 does not open it again.
     */
    private boolean isInSigned = false;

    /**
     * The handler is built while the activity is created on the main thread, so myLooper is the
     * main looper and every message below is handled there.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            //系统初始配置
            if (msg.what == 1) {
                configsList = (List<Configs>) msg.obj;
                handler.removeMessages(1);
                SharedPreferences.Editor editor = sp.edit();
                // Each config row is copied to the preferences under its keyword, replacing older
                // values; commit writes synchronously on the main thread.
                for (int i = 0; i < configsList.size(); i++) {
                    Configs configs = configsList.get(i);
                    editor.putString(configs.getKeyword(), configs.getValue());
                }
                //更新刷新时间，只在配置取回成功时（arg1 为 1）
                if (msg.arg1 == 1) {
                    editor.putLong("RefreshConfigAtimes", new Date().getTime());
                }
                editor.commit();
            }
            //首页文章刷新
            if (msg.what == 0) {
                handler.removeMessages(0);
                //更新刷新时间，只在文章解析成功时（arg1 为 1）
                if (msg.arg1 == 1) {
                    sp.edit().putLong("RefreshArticleAtimes", new Date().getTime()).apply();
                }
            }
            if (msg.what == 3) {
                handler.removeMessages(3);
                // Trace: starting from 5, the ticks show 2 and then 1, then the enabled skip text
                // when 2 and 1 seconds are left. At 0 the token check runs, unless a skip tap or
                // completeSchedule has already started it.
                waitedTime--;
                if (waitedTime > 0) {
                    // Each tick schedules the next one, so the countdown goes on only while
                    // waitedTime stays positive.
                    waitLoading();
                    if (waitedTime > adWaitedTime) {
                        tvSkips.setText(String.valueOf(waitedTime - adWaitedTime));
                    } else {
                        tvSkips.setText("跳转");
                        tvSkips.setEnabled(true);
                    }
                } else {
                    if (islock) {
                        checkTokenStatus();
                    }
                    islock = false;
                }
            }
            if (msg.what == 10001) {
                handler.removeMessages(10001);
                String data = String.valueOf(msg.obj);
                //登录成功，保存token
                String strtoken = "";
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // If the body has no data.token, the exception is printed and an empty token
                    // is stored while isLogin is still set to true.
                    JSONObject userInfo = jsonObject.getJSONObject("data");
                    strtoken = userInfo.getString("token");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("isLogin", true);
                editor.putString("token", strtoken);
                editor.commit();
                Intent intent = new Intent(InitActivity.this, MainActivity.class);
                // CLEAR_TASK together with NEW_TASK starts MainActivity in a fresh task and
                // removes this splash screen from the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            if (msg.what == 10002) {
                handler.removeMessages(10002);
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("isLogin", false);
                editor.commit();
                if (!isInSigned) {
                    Intent intent = new Intent(InitActivity.this, SignActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    isInSigned = true;
                }
            }
        }
    };

    //加载过程变量
    private List<String> scheduleList = new ArrayList<>();
    /**
     * Number of completeSchedule calls needed before the token check starts early.
     */
    private int scheduleNumber = 3;
    /**
     * Stays true until the countdown, a skip tap or completeSchedule starts the token check.
     */
    private boolean islock = true;

    /**
     * Each call adds one entry, duplicates included. When the count reaches scheduleNumber and
     * islock is still set, the token check runs and islock blocks every later trigger.
     */
    private void completeSchedule(String success) {
        scheduleList.add(success);
        if (scheduleList.size() == scheduleNumber && islock) {
            islock = false;
            checkTokenStatus();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init);
        if (sp == null) {
            sp = getSharedPreferences("configs", MODE_PRIVATE);
        }
        BaseInfo.setWindowStatusBarColor(this, R.color.header_red);
        // Both times default to 0 when no successful refresh has been recorded, and they are sent
        // to the server as atimes.
        long articleTimes = sp.getLong("RefreshArticleAtimes", 0);
        long configstime = sp.getLong("RefreshConfigAtimes", 0);
        getConfigsData(configstime);
        getArticleList(articleTimes);
        tvSkips = findViewById(R.id.tvskips);
        // Shows 3 before the first tick; the label stays disabled until the countdown reaches
        // adWaitedTime.
        tvSkips.setText("3");
        tvSkips.setEnabled(false);
        tvSkips.setOnClickListener(this);
        waitLoading();
    }

    /**
     * On a worker thread. A 401 goes straight to BaseInfo.returnSignUp from this thread; code 1
     * leads to 10001, and any other code or a body that cannot be parsed to 10002.
     */
    private void checkTokenStatus() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = getResources().getString(R.string.subdatabase) + "/Api/token/check";
                // Missing preference values are sent as empty strings.
                String version = sp.getString("version", "");
                String strtoken = sp.getString("token", "");
                Log.i("OkHttpUtil", "token: " + strtoken);
                FormBody formBody = new FormBody.Builder()
                        .add("version", version)
                        .add("token", strtoken)
                        .build();
                String str = HtmlUtil.request(url, formBody);
                Log.i("OkHttpUtil", "checkTokenStatus: " + str);
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    //获取状态码：
                    int code = jsonObject.getInt("code");
                    if (code == 401) {
                        // This call runs on the worker thread, and no message is posted for a 401.
                        BaseInfo.returnSignUp(InitActivity.this);
                    } else if (code == 1) {
                        //成功
                        Message message = new Message();
                        message.what = 10001;
                        message.obj = str;
                        handler.sendMessage(message);
                    } else {
                        Message message = new Message();
                        message.what = 10002;
                        message.obj = str;
                        handler.sendMessage(message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A body that cannot be parsed, or one without an integer code, is handled
                    // like a rejected token.
                    handler.sendEmptyMessage(10002);
                }
            }
        }).start();
    }

    public void getConfigsData(long configstime) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                OkHttpClient okHttpClient = new OkHttpClient();
                String url = getResources().getString(R.string.subdatabase) + "/Api/Combase/getRefreshData";
                FormBody formBody = new FormBody.Builder().add("atimes", String.valueOf(configstime)).build();
                Request request = new Request.Builder().url(url).post(formBody).build();
                Call call = okHttpClient.newCall(request);
                ViewModelProvider viewModelProvider = new ViewModelProvider(InitActivity.this);
                ConfigsViewModel configsViewModel = viewModelProvider.get("key2", ConfigsViewModel.class);
                // Stays 0 unless every key in the reply has been stored; arg1 reports this to the
                // handler.
                int fetched = 0;
                try {
                    String response = call.execute().body().string();
                    Log.i("OkHttpUtil", "getConfigsData: " + response);
                    JSONObject jsonObject = new JSONObject(response);
                    JSONObject data = jsonObject.getJSONObject("data");
                    // Every key of the data object becomes a Configs row built from the key, its
                    // value and "configs"; optString turns non-string values into their text.
                    Iterator<String> it = data.keys();
                    while (it.hasNext()) {// 遍历JSONObject
                        String key = it.next();
                        String value = data.optString(key);
                        Configs configs = new Configs(key, value, "configs");
                        if (configsViewModel.getValue(key) == "") {
                            //无key值
                            configsViewModel.insertConfigs(configs);
                        } else {
                            //有key值
                            configsViewModel.put(key, value);
                        }
                    }
                    fetched = 1;
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Runs even when the request or parsing failed, so message 1 always carries the
                // locally stored configs; arg1 tells whether the fetch succeeded.
                List<Configs> storedConfigs = configsViewModel.refresh();
                Message message = new Message();
                message.what = 1;
                message.arg1 = fetched;
                message.obj = storedConfigs;
                handler.sendMessage(message);
            }
        }).start();
    }

    private void getArticleList(long articlesListTimes) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String url = getResources().getString(R.string.subdatabase) + "/Api/articles/list";
                    OkHttpClient okHttpClient = new OkHttpClient();
                    FormBody formBody = new FormBody.Builder()
                            .add("atimes", String.valueOf(articlesListTimes))
                            .build();
                    Request request = new Request.Builder().url(url).post(formBody).build();
                    Call call = okHttpClient.newCall(request);
                    Response response = call.execute();
                    String str = response.body().string();
                    Log.i("string", "getArticleList: " + str);
                    ViewModelProvider viewModelProvider = new ViewModelProvider(InitActivity.this);
                    ArticlesViewModel articlesViewModel = viewModelProvider.get("key1", ArticlesViewModel.class);
                    // Set to 1 only after the whole array is stored. A missing field in any record
                    // stops the loop, and the records stored before it stay saved.
                    int fetched = 0;
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject data = dataArray.getJSONObject(i);
                            // getInt and getString throw JSONException when a field is absent, so
                            // every listed field must be present in each record.
                            int _id = data.getInt("id");
                            String title = data.getString("title");
                            String keyword = data.getString("keyword");
                            String description = data.getString("description");
                            int admin_id = data.getInt("admin_id");
                            String image = data.getString("image");
                            String content = data.getString("content");
                            String file = data.getString("file");
                            int views = data.getInt("views");

                            // 这些字段只校验是否存在，保存时使用固定值
                            data.getInt("switch");
                            data.getInt("ishow");
                            data.getInt("istoped");
                            int createtime = data.getInt("createtime");
                            Articles articles = new Articles(_id, title, keyword, description, admin_id, image
                                    , content, file, views, 1
                                    , createtime, 1, 0);
                            // A record whose id is already stored is updated in place under that
                            // id; a new id is inserted.
                            if (articlesViewModel.findByIdArticles(_id) == null){
                                articlesViewModel.insertArticles(articles);
                            } else {
                                articles.set_id(_id);
                                articlesViewModel.updateArticles(articles);
                            }
                        }
                        fetched = 1;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Sent after a JSON error too, but not when the request itself throws; only
                    // arg1 1, a parsed list, records a refresh time.
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = fetched;
                    message.obj = true;
                    handler.sendMessage(message);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void waitLoading() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each call sleeps for one second on its own thread and then posts one code 3;
                    // the handler calls this again to get the next tick.
                    Thread.sleep(1000);
                    Message message = new Message();
                    message.what = 3;
                    message.obj = true;
                    handler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    @Override
    public void onClick(View v) {
        // The label is enabled only once the countdown reaches adWaitedTime, and islock keeps a
        // tap from starting a check that is already running.
        if (v.getId() == R.id.tvskips && islock) {
            checkTokenStatus();
            islock = false;
        }
    }
}
