/*
 * Shows the account's stored mobile number and offers logout and account cancellation. Logout asks
 * for confirmation, then wipes the "configs" preferences and restarts at InitActivity in a fresh
 * task. Cancellation asks for confirmation, then cancelAccount sends a GET with the stored token
 * through the shared client on a worker thread and posts the result as message 97. The handler
 * wipes the preferences and restarts the same way, but only when the reply has code 1. Both paths
 * read and write the same preferences file.
 */
package com.weltetra.tiansuan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPersoninfoActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView iv_return_back; //返回
    private TextView tvSettingPhone,tvExitAccount,tvLogoutAccount;
    private SharedPreferences sp;
    /**
     * One client is shared by every request from this activity. Its cookie jar keeps nothing and
     * returns an empty list, so no cookies are sent. Its interceptor adds the os and version
     * headers to each request, and its cache is capped at 5*1024*1024 = 5,242,880 bytes.
     */
    private OkHttpClient okHttpClient = new OkHttpClient.Builder()
            //使用cache
            .cache(new Cache(new File("/res/cache/"), 5*1024*1024))

            .cookieJar(new CookieJar() {
                @Override
                public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                }
                @Override
                public List<Cookie> loadForRequest(HttpUrl url) {
                    return new ArrayList<>();
                }
            })
            //添加拦截器
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request().newBuilder()
                            .addHeader("os", "android")
                            .addHeader("version", "1.0.0")
                            .build();
                    return chain.proceed(request);
                }
            }).build();

    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message 97 carries the response body, or none after a network error. Only a code 1
            // reply wipes the login; anything else shows the failure and leaves the login as is.
            if (msg.what == 97) { //注销数据返回
                try {
                    // After an IOException, sendEmptyMessage leaves obj null, so String.valueOf
                    // gives "null". That does not parse as an object, so the catch shows the
                    // interface error.
                    JSONObject jsonObject = new JSONObject(String.valueOf(msg.obj));
                    if (jsonObject.getInt("code") != 1) {
                        Toast.makeText(SettingPersoninfoActivity.this, "失败：" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(SettingPersoninfoActivity.this, "接口出错，联系后台", Toast.LENGTH_SHORT).show();
                    return;
                }
                SharedPreferences.Editor editor = sp.edit();
                editor.putBoolean("isLogin", false);
                editor.putString("token", "");
                // At commit, clear() is applied before the puts, whatever the call order. The file
                // therefore ends up holding only isLogin false and an empty token.
                editor.clear();
                editor.commit();
                Toast.makeText(SettingPersoninfoActivity.this, "账号已注销", Toast.LENGTH_SHORT).show();
                finish();
                Intent intent = new Intent(SettingPersoninfoActivity.this, InitActivity.class);
                // With both flags, InitActivity starts as the only activity in a new task, so Back
                // cannot return to signed-in screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);//清除历史任务栈
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//开启新的任务栈
                startActivity(intent);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_personinfo);

        iv_return_back = findViewById(R.id.returnPage);
        iv_return_back.setOnClickListener(this);

        tvExitAccount = findViewById(R.id.tvExitAccount);
        tvLogoutAccount = findViewById(R.id.tvLogoutAccount);

        this.sp = SettingPersoninfoActivity.this.getSharedPreferences("configs", Context.MODE_PRIVATE);
        tvSettingPhone = findViewById(R.id.settingPhone);
        // The text shows "kd" followed by the stored mobile, or just "kd" when no mobile is
        // stored.
        tvSettingPhone.setText("kd"+sp.getString("mobile",""));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.returnPage:
                finish();
                break;
        }
    }

    /**
     * Asks for confirmation before logging out. Only the positive button changes anything; the
     * negative button just closes the dialog.
     */
    public void OnclickExitAccount(View v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View alertview = getLayoutInflater().inflate(R.layout.activity_setting_personinfo_alert, null);
        builder.setIcon(R.drawable.ic_launcher_foreground)
                .setTitle("提示")
                .setMessage("是否退出该账号")
                .setView(alertview)
                .setPositiveButton("确认退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putBoolean("isLogin", false);
                        editor.putString("token", "");
                        // This is the same full wipe as in the cancel path, and like that path it
                        // clears the task stack and finishes this activity.
                        editor.clear();
                        editor.commit();
                        finish();
                        Intent intent = new Intent(SettingPersoninfoActivity.this, InitActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }).setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
    }
    /**
     * Asks for confirmation before cancelling the account. Only the positive button starts the
     * server request.
     */
    public void OnclickCancelAccount(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View alertview = getLayoutInflater().inflate(R.layout.activity_setting_personinfo_alert, null);
        builder.setIcon(R.drawable.ic_launcher_foreground)
                .setTitle("提示")
                .setMessage("提示是否注销该账号")
                .setView(alertview)
                .setPositiveButton("确认注销", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        cancelAccount();
                    }
                }).setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create().show();
    }

    private void cancelAccount() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // The token is read on the worker thread when the request runs, and is an empty
                // string if none is stored.
                String userToken = sp.getString("token", "");
                String subdatabase = SettingPersoninfoActivity.this.getResources().getString(R.string.subdatabase);

                String url = subdatabase + "/Api/user/CancelAccount?token=" + userToken;

                // With no method set, the builder makes a GET request with no body.
                Request request = new Request.Builder()
                        .url(url)
                        .build();
                Call call = okHttpClient.newCall(request);
                try {
                    Response response = call.execute();
                    // The body is read in full and posted whatever the HTTP status, so only the
                    // JSON code decides success.
                    String returnResult = response.body().string();

                    Message message = new Message();
                    message.what = 97;
                    message.obj = returnResult;
                    handler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(97);
                }
            }
        }).start();
    }

}
