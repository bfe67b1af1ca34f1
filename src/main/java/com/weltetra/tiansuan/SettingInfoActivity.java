/*
 * Lets the signed-in user edit their nickname, birth date, gender and avatar, starting from the
 * values stored in the "configs" preferences. On create, a worker thread fetches the avatar list
 * and posts it as message 1. The handler puts the stored avatar first, binds the spinner, and then
 * lets spinner picks overwrite the shared avatar field. Save checks the date text and sends
 * avatar, gender, name and birth from another worker thread as message 23. On a code 1 reply, the
 * handler writes the values on screen to preferences and reopens this screen. The avatar and asex
 * fields are shared by the UI listeners and the handler, and all of them run on the main thread.
 */
package com.weltetra.tiansuan;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.weltetra.tiansuan.adapter.UserHeadListAdapter;
import com.weltetra.tiansuan.bean.UserHeadSpinnerBean;
import com.weltetra.tiansuan.data.HtmlUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingInfoActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView iv_return_back; //返回
    private TextView tvBirthday, tvUserName;
    private Spinner spUserHead;
    private LinearLayout llSettingBirth;//调用日历
    private RadioButton rbSexMale, rbSexFemale;
    private RadioGroup rgSettingSex;
    private TextView tvSave;
    /**
     * asex holds the label of the checked gender button and avatar holds the picture path to send.
     * Listeners update both, and both are read when Save builds the form and again when the reply
     * is stored.
     */
    private String asex, avatar;
    private SharedPreferences sp;
    // 用户头像列表，来自网络
    private List<UserHeadSpinnerBean> userHeadSpinnerBeanList = new ArrayList<>();
    /**
     * This handler is created with the activity, so it runs on the main thread. Both worker
     * threads post here, so every view change and preference write stays on the main thread.
     */
    private Handler handler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) { //头像列表
                // 从服务端获取头像列表
                userHeadSpinnerBeanList = (List<UserHeadSpinnerBean>) msg.obj;
                // 从本地添加当前头像信息
                Log.i("OkHttpUtil", "handleMessage: "+avatar);
                String subdatabase = getResources().getString(R.string.subdatabase);
                String picURL;
                // A stored avatar that holds the server root is cut back to the path after it;
                // otherwise the full stored value is kept as the picture URL.
                if (avatar.indexOf(subdatabase)>=0){
                    picURL = avatar.substring(avatar.indexOf(subdatabase) + subdatabase.length());
                }else {
                    picURL = avatar ;
                }
                // The stored avatar goes in at position 0 with id 48, so the spinner starts on it.
                // For example, a stored value of subdatabase + "/a.png" becomes "/a.png", and once
                // the spinner reports its first selection, avatar is set to "/a.png".
                userHeadSpinnerBeanList.add(0,new UserHeadSpinnerBean(48,picURL));
                // 为Spinner设置适配器
                spUserHead.setAdapter(new UserHeadListAdapter(SettingInfoActivity.this,userHeadSpinnerBeanList));
                // 当Spinner选择项改变的回调函数
                spUserHead.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long arg3) {
                        // The position indexes the same list object that was handed to the
                        // adapter, so positions line up with the rows shown.
                        UserHeadSpinnerBean userHeadSpinnerBean = userHeadSpinnerBeanList.get(position);
                        avatar = userHeadSpinnerBean.getPicUrl();
                        Log.i("OkHttpUtil", "onItemSelected: "+avatar);
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {
                    }
                });
                // This drops any other queued message 1, so a later list cannot rebind the
                // spinner.
                super.removeMessages(1);
            }
            // Only a code 1 reply stores the values shown on screen locally; any other reply, or
            // none, shows the failure and keeps the stored values.
            if (msg.what == 23) { //修改返回值
                String returnResult = (String) msg.obj;
                try {
                    JSONObject jsonObject = new JSONObject(returnResult);
                    if (jsonObject.getInt("code") != 1) {
                        Toast.makeText(SettingInfoActivity.this, "修改失败！！！" + jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(SettingInfoActivity.this, "修改失败！！！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The values stored are read from the screen when the reply arrives, not taken
                // from the form that was sent.
                String ptvBirthday = (String) tvBirthday.getText();
                String ptvUserName = (String) tvUserName.getText();

                // 本地存储修改信息
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("birthday", ptvBirthday);
                editor.putString("nickname", ptvUserName);
                editor.putString("avatar", avatar);
                // The label "男" is stored as gender 1 and any other text as 0, which matches
                // initData reading 0 as female and anything else as male.
                if (asex.equals("男")) {
                    editor.putInt("gender", 1);
                } else {
                    editor.putInt("gender", 0);
                }
                // commit() writes synchronously, so the restarted screen below reads the new
                // values.
                editor.commit();

                Toast.makeText(SettingInfoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                // Finishing and starting a fresh instance reloads every field from the preferences
                // just written.
                finish();
                Intent intent = new Intent(SettingInfoActivity.this, SettingInfoActivity.class);
                startActivity(intent);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_info);

        iv_return_back = findViewById(R.id.returnPage);
        iv_return_back.setOnClickListener(this);

        sp = SettingInfoActivity.this.getSharedPreferences("configs", Context.MODE_PRIVATE);
        // This default path does not contain the server root, so the handler keeps it whole as the
        // picture URL.
        avatar = sp.getString("avatar", "/assets/img/avatar.png");

        spUserHead = findViewById(R.id.spUserHead);
        // The list request starts before initData, but its message is handled on the main thread
        // only after onCreate returns, so the views initData sets up already exist by then.
        getUserheadPicList();
        initData();
    }

    // 初始化用户头像列表
    private void getUserheadPicList(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 创建地址
                String subdatabase = SettingInfoActivity.this.getResources().getString(R.string.subdatabase);
                String url = subdatabase + "/Api/Combase/getIconList";
                // 创建OkHttp客户端
                OkHttpClient okHttpClient = new OkHttpClient();
                // 构建表单
                FormBody formBody = new FormBody.Builder().build();
                // 构建请求
                Request request = new Request.Builder().url(url).post(formBody).build();
                // 生成调用
                Call call = okHttpClient.newCall(request);
                // On an IOException or JSONException, the list keeps whatever was added so far,
                // which may be nothing, and is still posted. The spinner then still shows the
                // stored avatar.
                List<UserHeadSpinnerBean> list = new ArrayList<>();
                try {
                    // 同步执行
                    Response response = call.execute();
                    String returnResult = response.body().string();
                    JSONObject jsonObject = new JSONObject(returnResult);
                    // 获得结果数组
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    UserHeadSpinnerBean userHeadSpinnerBean;
                    for (int i = 0; i < jsonArray.length(); i++){
                        JSONObject icon = jsonArray.getJSONObject(i);
                        int picID = icon.getInt("id");
                        String picURL = icon.getString("url");
                        userHeadSpinnerBean = new UserHeadSpinnerBean(picID,picURL);
                        list.add(userHeadSpinnerBean);
                    }
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // 发送Message
                Message message = new Message();
                message.what = 1;
                message.obj = list;
                handler.sendMessage(message);
            }
        }).start();
    }

    private void initData() {

        // 取出当前用户的昵称
        tvUserName = findViewById(R.id.tvUserName);
        String nickname = sp.getString("nickname", "请设置昵称");
        tvUserName.setText(nickname);

        // 取出当前用户的生日
        tvBirthday = findViewById(R.id.tvBirthday);
        String birth = sp.getString("birthday", "请设置您的生日");
        // This only skips the literal text "null". A missing key shows the default prompt, which
        // the Save check treats as no date.
        if (!birth.equals("null")) {
            tvBirthday.setText(birth);
        }

        // A missing gender key defaults to 1 and is shown as male.
        Integer bgender = sp.getInt("gender", 1);
        rgSettingSex = findViewById(R.id.settingSex);
        if (bgender==0) {
            rbSexFemale = findViewById(R.id.settingSexFemale);
            rbSexFemale.setChecked(true);
            asex = "女";
        } else {
            rbSexMale = findViewById(R.id.settingSexMale);
            rbSexMale.setChecked(true);
            asex = "男";
        }

        //性别选择添加的监听事件
        rgSettingSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton rbsex = findViewById(checkedId);
                // asex takes the button's label text, so the gender sent and stored depends on the
                // labels in the layout.
                asex = (String) rbsex.getText();
            }
        });

        tvSave = findViewById(R.id.tvSave);
        tvSave.setOnClickListener(this);

        //调用日历控件
        llSettingBirth = findViewById(R.id.llSettingBirth);
        llSettingBirth.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.returnPage:
                finish();
                break;
            case R.id.llSettingBirth:
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker's month starts at 0, so 5 March 2001 becomes "2001-3-5", with
                        // no zero padding.
                        tvBirthday.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                // Capping the picker at the current time rules out future birth dates.
                datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
                datePickerDialog.show();
                break;
            case R.id.tvSave:
                String ptvBirthday = (String) tvBirthday.getText();
                String ptvUserName = (String) tvUserName.getText();

                // This rejects an empty string and the prompt; any other text is sent as the birth
                // date.
                if ("".equals(ptvBirthday) || getString(R.string.birthday_hint).equals(ptvBirthday)) {
                    Toast.makeText(SettingInfoActivity.this, "请填写您的出生日期", Toast.LENGTH_SHORT).show();
                } else {
                    // Gender is sent as the label text. Avatar is whatever the spinner last
                    // selected, or the stored value if no selection has happened yet.
                    FormBody formBody = new FormBody.Builder()
                            .add("avatar", avatar)
                            .add("gender", asex)
                            .add("username", ptvUserName)
                            .add("birth", ptvBirthday).build();
                    //请求后台数据库，进行数据更新
                    personSave(formBody);
                }
                break;
        }
    }

    public void personSave(FormBody formBody) {
        String token = sp.getString("token", "");
        // The token is appended to the query as it is, and is an empty string when none is stored.
        String url = getResources().getString(R.string.subdatabase) + "/api/user/personInfor?token=" + token;

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Whatever HtmlUtil.request returns is posted as message 23. The handler treats
                // text that does not parse, or that has a code other than 1, as a failed save.
                String personSaveResult = HtmlUtil.request(url, formBody);
                Log.i("OkHttpUtil", "personInfor: " + personSaveResult);
                Message message = new Message();
                message.what = 23;
                message.obj = personSaveResult;
                handler.sendMessage(message);
            }
        }).start();

    }
}
