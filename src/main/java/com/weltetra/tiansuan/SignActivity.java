/*
 * Phone sign-in screen: the user enters a mobile number, requests an SMS code, then submits that
 * code (plus an optional extra code) to the server, which returns a profile that is stored locally
 * before MainActivity opens. Every network call runs on its own worker thread using the shared
 * okHttpClient, and replies come back to the main thread as Handler messages keyed by what: 12
 * countdown tick, 13 login or profile reply, 14 SMS-send reply, 15 token check. On creation a
 * stored token is checked first. A valid token is refreshed and the profile fetched through the
 * same 13 path, while an invalid one raises the agreement dialog unless the box is ticked. The
 * SharedPreferences file "configs" is shared state: it is read for the phone and token and written
 * by the handler.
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
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.weltetra.tiansuan.wentools.CodeUtils;
import com.weltetra.tiansuan.wentools.ShowAgrementDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.Cache;
import okhttp3.Call;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SignActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tag used by every Log call in this class.
     */
    private static final String TAG = "ContentValues";
    private TextView tvSignUp;
    private ImageButton imageButtonReturn;
    private TextView textViewUseragreement,textViewPrivacyAgreement;
    private CheckBox checkBox;
    /**
     * editTextNumber2 holds the six-character SMS code, and editTextExcode holds the extra code
     * sent as exCode, which the SMS reply can hide.
     */
    private EditText editTextPhone, editTextNumber2,editTextExcode,editTextNumberCode;
    /**
     * space4 is faded together with editTextExcode when the SMS reply has code 2.
     */
    private TextView tvSmsCode,space4;
    private ImageButton imageButtonCode;
    private CodeUtils codeUtils;
    /**
     * Preferences file "configs", opened in initData; handler branches 13 and 15 write the login
     * state and profile into it.
     */
    private SharedPreferences sp;
    /**
     * Set to true once the server accepts an SMS send, with code 1 or 2.
     */
    private Boolean isWaitSmsCode=false;
    private int countdown=60;

    private void alert(String title,String msg){
        AlertDialog.Builder builder= new AlertDialog.Builder(SignActivity.this);
        builder.setTitle(title);
        builder.setMessage(msg);
        builder.setPositiveButton("确定",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        // Views are bound before initData runs, because initData fills editTextPhone and the
        // token-check reply may act on the checkbox.
        initTabView();
        initData();

    }

    /**
     * Looks up the views and registers this activity as the click listener for the return button,
     * sign-in text, SMS text and both agreement links; the checkbox and edit texts are only read
     * later.
     */
    private void initTabView() {
        tvSignUp = findViewById(R.id.tvSingup);
        tvSignUp.setOnClickListener(this);
        imageButtonReturn = findViewById(R.id.imageButtonReturn);
        imageButtonReturn.setOnClickListener(this);
        tvSmsCode =findViewById(R.id.tvSmsCode);
        tvSmsCode.setOnClickListener(this);
        // The SMS button starts enabled, so a code can be requested as soon as the phone number
        // passes isChinaPhoneLegal.
        tvSmsCode.setEnabled(true);
        textViewUseragreement = findViewById(R.id.textViewUseragreement);
        textViewUseragreement.setOnClickListener(this);
        textViewPrivacyAgreement=findViewById(R.id.textViewPrivacyAgreement);
        textViewPrivacyAgreement.setOnClickListener(this);
        checkBox = findViewById(R.id.checkBox);
        editTextPhone= findViewById(R.id.editTextPhone);
        editTextNumber2=findViewById(R.id.editTextNumber2);
        editTextExcode =findViewById(R.id.editTextExcode);
        space4=findViewById(R.id.space4);


    }

    private void initData() {
        // MODE_PRIVATE keeps the file readable only by this app.
        sp=getSharedPreferences("configs", Context.MODE_PRIVATE);
        String editTextPhoneText=sp.getString("phone","");
        String token = sp.getString("token", "");
        // Runs asynchronously; its reply arrives later as message 15, usually after the phone
        // field has already been filled below.
        checkLoginStatus(token);
        //初始化手机号
        if (editTextPhoneText!="") {
            editTextPhone.setText(editTextPhoneText);
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; ids not listed here are ignored.
        switch (v.getId()) {

            case R.id.imageButtonReturn:
                finish();
                break;

            case R.id.textViewPrivacyAgreement:
                Intent privacyPage = new Intent(this,MySinglePagerActivity.class);
                privacyPage.putExtra("type","privacy");
                startActivity(privacyPage);
                break;

            case R.id.tvSingup:
                CheckLogin();
                break;
            case R.id.tvSmsCode:
                // The number is validated locally so that no SMS request is sent for a malformed
                // number.
                if(isChinaPhoneLegal( String.valueOf(editTextPhone.getText()))) {
                    // Disabled before the request starts so that repeated taps do not send more
                    // SMS. The countdown re-enables it when it reaches 0, a failed send at once.
                    tvSmsCode.setEnabled(false);
                    tvSmsCode.setTextColor(getResources().getColor(R.color.header_red));
                    // The event name "mobilelogin" tells the server which flow the code is for,
                    // matching the /api/user/mobilelogin call made by login.
                    sendSms(String.valueOf(editTextPhone.getText()), "mobilelogin");
                }else{
                    Toast.makeText(SignActivity.this, "手机号码有误请重新填写", Toast.LENGTH_SHORT).show();
                }
                break;
            case  R.id.textViewUseragreement:
                Intent agreementPage = new Intent(this,MySinglePagerActivity.class);
                agreementPage.putExtra("type","agreement");
                startActivity(agreementPage);
                break;

        }
    }
    //未同意协议时弹出用户协议和隐私协议对话框
    private void CheckAgreement() {

        // Looks the checkbox up again by the same id used in initTabView, so this returns the same
        // view.
        checkBox = findViewById(R.id.checkBox);
        //无需提示
        if(checkBox.isChecked())return;
        // Button value 4 closes both the dialog and this activity, 3 only closes the dialog, and
        // any other value leaves the dialog open.
        ShowAgrementDialog agrementDialog = new ShowAgrementDialog(this);
        agrementDialog.show();
        agrementDialog.setOnBtnClickListener((integer -> {
            switch (integer){
                case  4:
                    agrementDialog.dismiss();
                    finish();
                    break;
                case  3:
                    agrementDialog.dismiss();
                    break;
            }
        }));


    }


    /**
     * Checks the phone, then the code length, then the agreement box, in that order; the first
     * failure shows its own toast and stops. Only when all three pass does it call the
     * three-argument login. Example: a valid phone with code "12345" gives the six-digit toast.
     * The length test counts characters, so "abcdef" would pass.
     */
    private void CheckLogin( ) {
        String account=String.valueOf(editTextPhone.getText());
        String password=String.valueOf(editTextNumber2.getText());
        String exCode=String.valueOf(editTextExcode.getText());
        boolean isAgree =checkBox.isChecked();

        //检查帐号
        if(isChinaPhoneLegal(account)){
            if(password.length()==6){
                if(isAgree){
                    Toast.makeText(SignActivity.this, "正在登录....", Toast.LENGTH_SHORT).show();
                    login(account,password,exCode);
                }
                else{
                    Toast.makeText(SignActivity.this, "您还没有同意用户协议和隐私协议", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(SignActivity.this, "请填写6位数的手机验证码", Toast.LENGTH_SHORT).show();
            }
        }else{
            Toast.makeText(SignActivity.this, "手机号码填写有误", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 验证手机格式
     */

    public static Boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // A three-digit prefix followed by exactly eight digits, 11 characters in all; matches()
        // requires the whole string to fit. Example: "13812345678" is "138" for 13[0-9] plus
        // "12345678" for \d{8}, so it is true, and the 10-digit "1381234567" is false.
        String regExp = "^((13[0-9])|(14[5,7,9])|(15[0-3,5-9])|(166)|(17[3,5,6,7,8])" +
                "|(18[0-9])|(19[8,9]))\\d{8}$";
        // The constant pattern is compiled again on every call.
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    /**
     * 简单校验邮箱。
     */
    public static Boolean isEmailLegal(String email) {
        String emailRegex = "^[a-zA-Z][\\w_]{5,17}@(163|126|qq)\\.com";
        Pattern p = Pattern.compile(emailRegex);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    //图片验证码变化监听
    private void changedListener(){
        // On every edit the typed text goes to codeUtils.checkCode; a match enables tvSmsCode in
        // white, and any other text disables it in purple.
        editTextNumberCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (codeUtils.checkCode(s.toString())) {
                    tvSmsCode.setEnabled(true);
                    tvSmsCode.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tvSmsCode.setEnabled(false);
                    tvSmsCode.setTextColor(getResources().getColor(R.color.purple_200));
                }

            }

            @Override
            public void afterTextChanged(Editable s) {



            }
        });
    }



    //发送短信
    private void sendSms(String phone,String event){

        //提交手机号码请求短信验证码

        String sendSmsUrl= this.getResources().getString(R.string.subdatabase).concat("/api/sms/send");


        // call.execute blocks, so the request runs off the main thread and only the handler
        // touches views.
        new Thread(new Runnable() {
            @Override
            public void run() {

                RequestBody formBody = new FormBody.Builder()
                        .add("mobile", phone)
                        .add("event",event)
                        .build();
                Request request = new Request.Builder().url(sendSmsUrl).post(formBody).build();
                Call call = okHttpClient.newCall(request);
                try {
                    Response response = call.execute();//同步请求
                    // The body is read into a string once here, because an OkHttp response body
                    // can be consumed only one time.
                    String res  = response.body().string();

                    Message message = new Message();
                    // Routed to the SMS-reply branch of the handler.
                    message.what = 14;
                    message.obj = res;
                    handler.sendMessage(message);
                }
                catch (IOException e) {
                    e.printStackTrace();
                    // No reply: the handler's error path gives the button back.
                    handler.sendEmptyMessage(14);
                }
            }
        }).start();

    }

    //短信等待期
    private void smsCountdown(){
        // Posts 60 ticks with values 59 down to 0, one per second, so the button shows "59" at
        // once and the 0 arrives about 59 seconds later.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 59; i >=0; i--)
                {
                    try
                    {
                        Message message = new Message();
                        message.what = 12;
                        message.obj =i;
                        handler.sendMessage(message);
                        // An interrupt only skips this sleep; the loop still goes on to the next
                        // value.
                        Thread.sleep(1000);

                    } catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }

            }
        }).start();
    }

    //手机验证码登陆
    public void login(String phone,String smsCode,String exCode){
        String loginUrl= getResources().getString(R.string.subdatabase).concat("/api/user/mobilelogin");
        new Thread(new Runnable() {
            @Override
            public void run() {

                RequestBody formBody = new FormBody.Builder()
                        .add("mobile", phone)
                        .add("captcha", smsCode).add("exCode", exCode)
                        .build();
                Request request = new Request.Builder().url(loginUrl).post(formBody).build();
                Call call = okHttpClient.newCall(request);
                try {
                    Response response = call.execute();//同步请求
                    String res  = response.body().string();

                    // Reply logging is switched by the boolean resource isShowRequest.
                    boolean isShowRequest=getResources().getBoolean(R.bool.isShowRequest);
                    if(isShowRequest)Log.i(TAG, "login: "+res);

                    Message message = new Message();
                    // Both login variants and refreshUserinfo use 13, so one handler branch stores
                    // the profile for all of them.
                    message.what = 13;
                    message.obj = res;
                    handler.sendMessage(message);
                }
                catch (IOException e) {
                    e.printStackTrace();
                    // An empty message has a null obj, which String.valueOf turns into "null"; new
                    // JSONObject("null") throws, so branch 13 shows its interface-error toast.
                    handler.sendEmptyMessage(13);
                }
            }
        }).start();
    }
    //帐号密码登录
    public void login(String account,String password){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String loginUrl= getResources().getString(R.string.subdatabase).concat("/api/user/login");
                Log.i(TAG, "loginUrl: "+loginUrl);
                RequestBody formBody = new FormBody.Builder()
                        .add("account", account)
                        .add("password", password)
                        .build();
                Request request = new Request.Builder().url(loginUrl).post(formBody).build();
                Call call = okHttpClient.newCall(request);
                try {
                    Response response = call.execute();//同步请求
                    String res  = response.body().string();
                    boolean isShowRequest=getResources().getBoolean(R.bool.isShowRequest);
                    if(isShowRequest)Log.i(TAG, "Login: "+res);

                    Message message = new Message();
                    message.what = 13;
                    message.obj = res;
                    handler.sendMessage(message);
                }
                catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(13);
                }
            }
        }).start();
    }


    //登录信息更新
    private  void checkLoginStatus(String token){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The token is appended unencoded, and an empty token gives a query ending in
                // "token=".
                String getuserInfoUrl= getResources().getString(R.string.subdatabase).concat("/api/token/check?token=").concat(token);
                Request request = new Request.Builder().url(getuserInfoUrl).build();
                Call call = okHttpClient.newCall(request);
                try {
                    Response response = call.execute();//同步请求

                    boolean isShowRequest=getResources().getBoolean(R.bool.isShowRequest);
                    // This logs the Response object itself; the body is read below.
                    if(isShowRequest)Log.i(TAG, "CheckLoginStatus: "+response);

                    Message message = new Message();
                    message.what = 15;
                    message.obj =response.body().string();
                    handler.sendMessage(message);
                }
                catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    //自动更新
    private  void refreshUserinfo(){
        // Fetches the profile using the token read from sp when the thread runs, and the reply
        // follows the same 13 path as a login.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String getuserInfoUrl= getResources().getString(R.string.subdatabase).concat("/Api/user/userinfo?token=").concat(sp.getString("token",""));
                Request request = new Request.Builder().url(getuserInfoUrl).build();
                Call call = okHttpClient.newCall(request);
                try {
                    Response  response = call.execute();//同步请求
                    String res=  response.body().string();
                        boolean isShowRequest=getResources().getBoolean(R.bool.isShowRequest);
                        if(isShowRequest)Log.i(TAG, "refreshUserinfo: "+res);

                    Message message = new Message();
                    message.what = 13;
                    message.obj =res;
                    handler.sendMessage(message);

                }
                catch (IOException e) {
                    e.printStackTrace();
                    handler.sendEmptyMessage(13);
                }
            }
        }).start();
    }


    /**
     * Created with the activity and bound to the looper of the thread that builds it, which is
     * where the worker threads' messages are handled.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {

            /**
             * 自动登陆更新信息
             */
            if (msg.what == 15) {
                String res=String.valueOf(msg.obj);
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        int code = jsonObject.getInt("code");
                        String info = jsonObject.getString("msg");
                        if(code==1){
                            JSONObject data = jsonObject.getJSONObject("data");
                            String tokenRefresh=data.getString("token");
                            SharedPreferences.Editor editor= sp.edit();
                            long times= new Date().getTime();
                            editor.putBoolean("isLogin",true);
                            editor.putString("time", String.valueOf(times));
                            editor.putString("token",tokenRefresh);
                            // The token is committed before refreshUserinfo starts, because that
                            // thread reads the token from sp instead of taking it as an argument.
                            editor.commit();
                             refreshUserinfo();
                        }
                        else{
                            CheckAgreement();

                        }
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }

                // Drops any queued messages of this same kind.
                handler.removeMessages(15);
            }




            // Countdown tick from smsCountdown. Values from 59 down to 1 show the remaining seconds,
            // and 0 puts back the prompt text and enables the button again.
            if(msg.what==12){
                Log.i(TAG, "handleMessage: "+msg.obj);
                // obj holds the loop index autoboxed as an Integer, so the cast unboxes it.
                int res=(int)msg.obj;
                if (res>0){
                    tvSmsCode.setText(String.valueOf(res));
                    tvSmsCode.setTextColor(getResources().getColor(R.color.header_red));

                }else{
                    tvSmsCode.setText(R.string.smsCodetips);
                    tvSmsCode.setEnabled(true);
                    tvSmsCode.setTextColor(getResources().getColor(R.color.textColor));

                }
                handler.removeMessages(12);
            }
            /**
             * 登录用户信息更新
             */
            if(msg.what==13){
                // Missing code, msg or time, or with code 1 any missing userinfo field, raises a
                // JSONException and the interface-error toast.
                String res=String.valueOf(msg.obj);
                if(getResources().getBoolean(R.bool.isShowRequest))Log.i(TAG, "res_login: "+res);
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    int code = jsonObject.getInt("code");
                    String info = jsonObject.getString("msg");
                    String wt = jsonObject.getString("time");
                    if(code==1){
                        JSONObject data = jsonObject.getJSONObject("data");
                        JSONObject userinfo = data.getJSONObject("userinfo");
                        int user_id= userinfo.getInt("id");
                        String username= userinfo.getString("username");
                        String nickname= userinfo.getString("nickname");
                        String mobile= userinfo.getString("mobile");
                        String avatar= userinfo.getString("avatar");
                        int gender= userinfo.getInt("gender");
                        String birthday= userinfo.getString("birthday");
                        String token= userinfo.getString("token");
                        int score= userinfo.getInt("score");
                        String icode= userinfo.getString("icode");
                        boolean iPwdLock= userinfo.getBoolean("iPwdLock");
                        String BaseSite=getResources().getString(R.string.subdatabase);

                        // An avatar that does not contain the base address is treated as a
                        // relative path. Example: "/uploads/a.png" becomes the subdatabase value
                        // followed by "/uploads/a.png", while a value already containing the base
                        // is kept as it is.
                        if(avatar.indexOf(BaseSite)==-1){
                            avatar=  BaseSite.concat(avatar);
                        }

                        SharedPreferences.Editor editor= sp.edit();
                        editor.putBoolean("isLogin",true);
                        editor.putInt("user_id",user_id);
                        editor.putString("username", username);
                        editor.putString("nickname",nickname);
                        editor.putString("mobile",mobile);
                        editor.putString("avatar",avatar);
                        editor.putInt("gender",gender);
                        editor.putString("birthday",birthday);
                        editor.putString("token",token);
                        editor.putInt("score",score);
                        editor.putString("icode",icode);
                        editor.putBoolean("iPwdLock",iPwdLock);
                        // Milliseconds since the epoch at the moment this profile was stored.
                        editor.putLong("RefreshPersonAtimes",new Date().getTime());
                        // commit writes synchronously, so the profile is on disk before
                        // MainActivity starts and reads it.
                        editor.commit();

                        // This screen is finished first, so back navigation from the main page
                        // does not return here.
                        finish();
                        Intent mainPage = new Intent(SignActivity.this,MainActivity.class);
                        // 清除栈中位于主页之上的activity
                        mainPage.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mainPage);

                    }
                    else{
                        Toast.makeText(SignActivity.this, info,Toast.LENGTH_LONG).show();
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(SignActivity.this, "接口出错，联系后台",Toast.LENGTH_LONG).show();
                }
                handler.removeMessages(13);
            }
            /**
             * 请求短信验证回参
             */
            if(msg.what==14){
                // A failed send arrives with a null obj, which becomes "null" and goes to the
                // JSONException path below.
                String res=String.valueOf(msg.obj);
                Log.i(TAG, "验证码返回："+res);
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    int code = jsonObject.getInt("code");
                    // Codes 1 and 2 both mean the SMS was sent and start the 60-second countdown.
                    // Code 2 also hides the extra-code field at alpha 0.02 and disables it, so it
                    // stays in the layout, while code 1 shows it again.
                    if(code==1||code==2){
                        smsCountdown();
                        isWaitSmsCode=true;
                        // Kept disabled here; only the countdown's 0 tick enables the button
                        // again.
                        tvSmsCode.setEnabled(false);
                        if(code==2){
                            editTextExcode.setAlpha(0.02f);
                            editTextExcode.setEnabled(false);
                            space4.setAlpha(0.02f);
                        }
                        else{
                            editTextExcode.setAlpha(1.0f);
                            editTextExcode.setEnabled(true);
                            space4.setAlpha(1.0f);
                        }


                    }
                    else{
                        // A refused send gives the button back for another try.
                        tvSmsCode.setEnabled(true);
                        tvSmsCode.setTextColor(getResources().getColor(R.color.textColor));
                        String errMsg= jsonObject.getString("msg");
                        Toast.makeText(SignActivity.this,"失败："+errMsg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Malformed replies also give the button back, so the user can ask for a new
                    // code.
                    tvSmsCode.setEnabled(true);
                    tvSmsCode.setTextColor(getResources().getColor(R.color.textColor));
                    Toast.makeText(SignActivity.this,"接口出错，联系后台", Toast.LENGTH_SHORT).show();
                }
                handler.removeMessages(14);
            }
        }
    };


     /**
      * One client is shared by every request here. It has a 5 * 1024 * 1024 = 5,242,880 byte
      * response cache, a cookie jar that stores nothing and sends no cookies, and an interceptor
      * that stamps headers on every call.
      */
     private OkHttpClient okHttpClient = new OkHttpClient.Builder().cache(new Cache(new File("/res/cache/"), 5 * 1024 * 1024))//5M缓存
                                                                    .cookieJar(new CookieJar() {           //cookie管理
                                                                              @Override
                                                                               public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {

                                                                             }

                                                                              @Override
                                                                               public List<Cookie> loadForRequest(HttpUrl url) {
                                                                                  // A fresh empty list each time, so no cookie is ever
                                                                                  // attached and requests identify the user only by
                                                                                  // the token they carry.
                                                                                  return new ArrayList<>();

                                                                               }
                                                                              }).addInterceptor(new Interceptor() {   //拦截器
                                                                              @Override
                                                                               public Response intercept(Chain chain) throws IOException {
                                                                                // Adds the os and version headers to a copy of the
                                                                                // request; the caller's original is left unchanged.
                                                                                Request  request =chain.request().newBuilder()

                                                                                 .addHeader("os", "android")
                                                                                 .addHeader("version", "1.0.0")
                                                                                 .build();

                                                                                // Sends the rebuilt request down the chain and
                                                                                // returns the server's response without altering it.
                                                                                Response response = chain.proceed(request);

                                                                                return response; }
                                                                           }).build();


}
