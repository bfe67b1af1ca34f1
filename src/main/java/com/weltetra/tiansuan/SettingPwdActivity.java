/*
 * Changes the account password. The Reset tap trims the three fields, checks the new password's
 * length and that it matches the confirmation, then calls resetPassword with the stored token.
 * resetPassword POSTs the old password, new password and token on a worker thread and posts the
 * body as message 21. The handler shows success and finishes on code 1, and shows the server
 * message or an interface error otherwise.
 */
package com.weltetra.tiansuan;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingPwdActivity extends AppCompatActivity implements View.OnClickListener{

    private ImageView iv_return_back; //返回
    private EditText etOldPwd,etNewPwd,etReNewPwd;
    private TextView tvResetPwd;
    private SharedPreferences sp;
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A what == 21 message carries the raw body, empty after a network error. Non-JSON
            // bodies, or bodies without "code" or "msg", end in the catch with the interface error.
            super.handleMessage(msg);

            if (msg.what == 21){
                // An empty body, which is what a failed request posts, fails the JSON parse and
                // ends in the catch.
                String returnResult = msg.obj.toString();
                Log.i("ContentValues", "handleMessage: "+msg.obj);
                try {
                    JSONObject jsonObject = new JSONObject(returnResult);
                    int code = jsonObject.getInt("code");
                    String errMsg = jsonObject.getString("msg");
                    // Only code 1 closes the screen. Any other code leaves the fields as typed so
                    // the user can retry.
                    if (code ==1){
                        Toast.makeText(SettingPwdActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }else {
                        Toast.makeText(SettingPwdActivity.this, "修改失败！！！"+errMsg, Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(SettingPwdActivity.this, "接口出错，联系后台", Toast.LENGTH_SHORT).show();
                }

            }
        }
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_pwd);

        iv_return_back = findViewById(R.id.returnPage);
        iv_return_back.setOnClickListener(this);

        tvResetPwd = findViewById(R.id.tvResetPwd);
        tvResetPwd.setOnClickListener(this);

        etOldPwd = findViewById(R.id.etOldPwd);
        etNewPwd = findViewById(R.id.etNewPwd);
        etReNewPwd = findViewById(R.id.etReNewPwd);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.returnPage:
                finish();
                break;
            case R.id.tvResetPwd:
                String oldPwd = etOldPwd.getText().toString().trim(); //原密码
                String newPwd = etNewPwd.getText().toString().trim(); //新密码
                String reNewPwd = etReNewPwd.getText().toString().trim();//确认新密码

                if (oldPwd.length()<6) {
                }else if (newPwd.length()<6 || newPwd.length() >=20){
                    Toast.makeText(SettingPwdActivity.this,"密码为6~20字符之内",Toast.LENGTH_SHORT).show();
                }else{
                    // The match is checked on trimmed text, so entries that differ only in leading
                    // or trailing spaces count as equal.
                    if(reNewPwd.equals(newPwd)){
                        // Preferences are loaded only here, at submit time. A missing token is
                        // sent as an empty string.
                        sp = SettingPwdActivity.this.getSharedPreferences("configs", Context.MODE_PRIVATE);
                        String  token = sp.getString("token","");
                        resetPassword(token,oldPwd,newPwd);
                    }else{
                        Toast.makeText(SettingPwdActivity.this,"两次密码不一致，请确认",Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    private void resetPassword(String token ,String oldPwd ,String newPwd){

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Log.i("ContentValues", "run: resetQuePwd");
                    String url = getResources().getString(R.string.subdatabase) + "/Api/user/resetQuePwd";

                    // A new client is built for each attempt, with default settings.
                    OkHttpClient okHttpClient = new OkHttpClient();
                    FormBody formBody = new FormBody.Builder()
                            .add("oldPwd",oldPwd)
                            .add("newPwd",newPwd)
                            .add("token",token)
                            .build();

                    Request request = new Request.Builder().url(url).post(formBody).build();
                    Call call = okHttpClient.newCall(request);
                    Response response = call.execute();
                    // If the call fails with an IOException, an empty body is posted instead.
                    String returnResult = response.body().string();
                    Message message = new Message();
                    message.what = 21;
                    message.obj = returnResult;
                    handler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                    handler.obtainMessage(21, "").sendToTarget();
                }
            }
        }).start();

    }

}
