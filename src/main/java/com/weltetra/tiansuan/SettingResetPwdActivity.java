/*
 * Lets the user reset a password by phone: an SMS code is requested first, then the phone, code
 * and new password are posted together. Each network call runs on its own worker thread and hands
 * the raw response string to handler under a message code: 14 for the SMS request, 608 for the
 * reset, and 12 for countdown ticks, so every view change happens on the handler's looper. The
 * isWaitSmsCode flag and the disabled tvSmsCode button are shared by the SMS reply and the
 * countdown, which re-enables the button when it reaches zero. A successful reset clears the
 * iPwdLock preference and closes the screen.
 */
package com.weltetra.tiansuan;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.weltetra.tiansuan.config.BaseInfo;
import com.weltetra.tiansuan.data.HtmlUtil;

import okhttp3.FormBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingResetPwdActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView ivReturnPage;
    private EditText etPhone;
    private EditText etSmsCode;
    private TextView tvSmsCode;
    private EditText etNewPassword;
    private EditText etRePassword;
    private TextView tvReset;
    /**
     * The "configs" preferences supply the stored mobile and token for requests and receive
     * iPwdLock after a successful reset.
     */
    private SharedPreferences sp;
    private Boolean isWaitSmsCode=false;    //是否等待再次发送短信

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_reset_pwd);
        // sp starts null on every new instance, so it is always loaded here; onCreate must run
        // before any click or handler branch reads it.
        if(sp==null) sp=getSharedPreferences("configs", MODE_PRIVATE);
        ivReturnPage=findViewById(R.id.ivReturnPage);
        ivReturnPage.setOnClickListener(this);
        tvSmsCode=findViewById(R.id.tvSmsCode);
        tvSmsCode.setOnClickListener(this);
        etPhone=findViewById(R.id.etPhone);
        // Prefills the phone from the stored "mobile" key; when that key is absent the field is
        // empty, and the phone check fails until the user types a number.
        etPhone.setText(sp.getString("mobile",""));
        etSmsCode=findViewById(R.id.etSmsCode);
        etNewPassword=findViewById(R.id.etNewPwd);
        etRePassword=findViewById(R.id.etRePwd);
        tvReset=findViewById(R.id.tvReset);
        tvReset.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ivReturnPage:
                finish();
                break;
            case R.id.tvSmsCode:
                // The phone is checked locally, so an invalid number never reaches the server and
                // starts no countdown.
                if(BaseInfo.isChinaPhoneLegal(String.valueOf(etPhone.getText()))) {
                    sendResetSms(String.valueOf(etPhone.getText()));
                }else {
                    Toast.makeText(this,"手机号码输入有误，请确认",Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tvReset:
                String mobile=String.valueOf(etPhone.getText());
                String captcha=String.valueOf(etSmsCode.getText());
                String password=String.valueOf(etNewPassword.getText());
                String repassword=String.valueOf(etRePassword.getText());
                // The checks run in order: phone, password format, then a match with the repeat
                // field, and the first failure picks the toast. The SMS code gets no local check,
                // so an empty code is posted as it is.
                if(BaseInfo.isChinaPhoneLegal(mobile)) {
                    if(BaseInfo.checkPassword(password)) {
                        if(password.equals(repassword)) {
                            resetIPwd(mobile,captcha,password);
                        }else {
                            Toast.makeText(this,"两次密码不一致",Toast.LENGTH_SHORT).show();
                        }
                    }else{
                        Toast.makeText(this,"请输入6位纯数字密码",Toast.LENGTH_SHORT).show();
                    }
                }else {
                    Toast.makeText(this,"手机号码输入有误，请确认",Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * The field is initialised while the activity is constructed on the main thread, so
     * Looper.myLooper() binds the handler there and worker threads can post results to it.
     */
    private Handler handler=new Handler(Looper.myLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Server responses arrive here on the handler's thread; a malformed or empty response
            // shows the interface error.
            if(msg.what==14){
                // String.valueOf turns a null response into "null", which JSONObject rejects, so a
                // failed request ends in the interface-error toast.
                String jsonString = String.valueOf(msg.obj);
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    if (jsonObject.getInt("code") == 1) {
                        // The countdown is started only after the server confirms the code was
                        // sent, so a failed request leaves the button enabled for another try. A
                        // second confirmation while one countdown runs starts no other.
                        if(!isWaitSmsCode) smsCountdown();
                        isWaitSmsCode=true;
                        // The button is disabled after every confirmed send, even when a countdown
                        // is already running; only the tick at zero enables it again.
                        tvSmsCode.setEnabled(false);
                    } else {
                        String err_msg = jsonObject.getString("msg");
                        Toast.makeText(SettingResetPwdActivity.this, "失败：" + err_msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(SettingResetPwdActivity.this, "接口出错，联系后台", Toast.LENGTH_SHORT).show();
                }
                // Any other code-14 message still queued is discarded, so only the first reply in
                // the queue is acted on.
                handler.removeMessages(14);
            }

            /*验证码倒计时*/
            if(msg.what==12){
                // msg.obj holds an Integer boxed by smsCountdown, counting 59 down to 0; the cast
                // fails for any other payload.
                int timerCount=(Integer)msg.obj;
                // For example, tick 59 shows "59" in red, and tick 0 restores the tip text, the
                // white colour, the enabled button and the flag.
                if(timerCount>0){
                    tvSmsCode.setText(String.valueOf(timerCount));
                    tvSmsCode.setTextColor(getResources().getColor(R.color.header_red));
                }else{
                    tvSmsCode.setText(R.string.smsCodetips);
                    tvSmsCode.setEnabled(true);
                    isWaitSmsCode=false;
                    tvSmsCode.setTextColor(getResources().getColor(R.color.white));
                }
                // Drops any tick still queued behind this one; the next tick is posted about a
                // second later.
                handler.removeMessages(12);
            }

            /*重置i密码*/
            if(msg.what==608){
                String jsonString = String.valueOf(msg.obj);
                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    if (jsonObject.getInt("code") == 1) {
                        SharedPreferences.Editor editor= sp.edit();
                        editor.putBoolean("iPwdLock",false);
                        // commit writes synchronously, so the cleared lock is stored before finish
                        // closes the screen.
                        editor.commit();
                        Toast.makeText(SettingResetPwdActivity.this, "已重置密码", Toast.LENGTH_LONG).show();
                        finish();
                    } else {
                        String err_msg = jsonObject.getString("msg");
                        Toast.makeText(SettingResetPwdActivity.this, "重置密码失败："+err_msg, Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(SettingResetPwdActivity.this, "接口出错，联系后台", Toast.LENGTH_LONG).show();
                }
                handler.removeMessages(608);
            }

        }
    };

    //发送短信
    private void sendResetSms(String phone){
        // The URL is the subdatabase string resource plus the API path; the token is sent as an
        // empty string when none is stored.
        String url=getResources().getString(R.string.subdatabase)+"/api/user/sendResetSms";
        String token=sp.getString("token","");
        // The request runs off the main thread, and its only way back to the UI is the code-14
        // message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                FormBody formBody=new FormBody.Builder()
                        .add("mobile",phone)
                        .add("token",token)
                        .build();
                String response = HtmlUtil.request(url, formBody);
                Message message = new Message();
                message.what = 14;
                message.obj = response;
                handler.sendMessage(message);
            }
        }).start();
    }

    /*验证码60秒倒计时，每秒发送一次剩余秒数*/
    private void smsCountdown(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Sends 60 ticks, 59 down to 0, one second apart, so the last tick lands about 59
                // seconds after the first; it stops early once the screen is destroyed.
                for(int i=59; i>=0 && !isDestroyed(); i--){
                    try {
                        Message message = new Message();
                        message.what = 12;
                        message.obj = i;
                        handler.sendMessage(message);
                        // The sleep comes after the send, so the first tick shows at once. An
                        // interrupt is only logged, and the loop goes on to the next tick.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /*重置i密码*/
    private void resetIPwd(String phone,String captcha,String password){
        // The reply comes back as message code 608; the captcha is posted exactly as the user
        // typed it.
        String url=getResources().getString(R.string.subdatabase)+"/api/user/resetipwd";
        String token=sp.getString("token","");
        new Thread(new Runnable() {
            @Override
            public void run() {
                FormBody formBody=new FormBody.Builder()
                        .add("mobile",phone)
                        .add("captcha",captcha)
                        .add("password",password)
                        .add("token",token)
                        .build();
                String response = HtmlUtil.request(url, formBody);
                Message message = new Message();
                message.what = 608;
                message.obj = response;
                handler.sendMessage(message);
            }
        }).start();
    }

}
