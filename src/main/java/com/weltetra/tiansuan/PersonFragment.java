/*
 * Profile page that shows the nickname, gender and avatar stored in the "configs" preferences and
 * opens a settings screen for each menu row. The layout is inflated once and kept in rootview;
 * listeners are attached and data loaded whenever the view is created, and data is reloaded on
 * each resume so edits made in the opened screens show on return. Avatar paths not containing the
 * server root string resource get it prepended before Glide loads them. A dialog method offers a
 * choice between signing in and staying.
 */
package com.weltetra.tiansuan;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public class PersonFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Kept across view re-creation so the layout is inflated only once per fragment instance.
     */
    private View rootview;
    /**
     * mParam1 and mParam2 are set from the arguments in onCreate; MainActivity passes "我的" and
     * "3".
     */
    private String mParam1;
    private String mParam2;
    private LinearLayout ll_setting_personinfo,ll_setting_excode,ll_setting_tspwd,ll_setting_retimes,ll_setting_about,Ll_setting_retimes;
    private SharedPreferences sp;
    private TextView tvUserName,tvUserSex;
    private ImageButton ibUserHeadPic;
    private ImageView iv_setting_info,ivUserSex;

    public PersonFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment PersonFragment.
     */
    public static PersonFragment newInstance(String param1, String param2) {
        PersonFragment fragment = new PersonFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        // Values travel in the arguments bundle because the framework keeps it when it re-creates
        // the fragment through the empty constructor.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was made with the plain constructor, leaving both
        // params null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootview == null) {
            rootview = inflater.inflate(R.layout.fragment_person, container, false);
        }
        // Runs on every view creation; setOnClickListener replaces the old listener, so repeated
        // calls leave one listener per view.
        initAction();
        initData();
        return rootview;
    }
    @Override
    public void onResume(){
        super.onResume();
        // Reloads after the settings screens return, so a changed nickname, gender or avatar shows
        // without rebuilding the view.
        initData();
    }
    private void initData(){
        //获取本地储存数据

        tvUserName = rootview.findViewById(R.id.tvUserName);
        // These lookups repeat on each call, but rootview is the same view, so they return the
        // same widgets.
        tvUserSex = rootview.findViewById(R.id.tvUserSex);
        ibUserHeadPic = rootview.findViewById(R.id.ibUserHeadPic);
        ivUserSex = rootview.findViewById(R.id.ivUserSex);

        // getActivity() is non-null here because initData is only called from onCreateView and
        // onResume, while the fragment is attached.
        sp = getActivity().getSharedPreferences("configs", Context.MODE_PRIVATE);
        String nickname = sp.getString("nickname", "用户名");
        // A missing gender reads as 0.
        int gender = sp.getInt("gender", 0);
        String avatar = sp.getString("avatar","");

        tvUserName.setText(nickname);
        // 0 shows "女" and any other value "男"; both branches set the same icon.
        if (gender == 0) {
            tvUserSex.setText("女");
            ivUserSex.setImageResource(R.drawable.ic_launcher_foreground);
        } else {
            tvUserSex.setText("男");
            ivUserSex.setImageResource(R.drawable.ic_launcher_foreground);
        }
        if(avatar.isEmpty()){
            ibUserHeadPic.setImageResource(R.drawable.ic_launcher_foreground);
        } else {
            // Prepends the server root only when it is not already in the string: a stored
            // "/up/a.png" becomes root + "/up/a.png", while a full URL containing the root is left
            // as is.
            if(avatar.indexOf(getResources().getString(R.string.subdatabase))==-1){
                avatar = getResources().getString(R.string.subdatabase)+avatar;
            }
            Log.i("TAG", "headpic: "+avatar);
            // The placeholder shows while the avatar loads.
            Glide.with(this).load(avatar)
                    .placeholder(R.drawable.ic_launcher_background)
                    .into(ibUserHeadPic);
        }

    }
    private void initAction() {
        iv_setting_info = rootview.findViewById(R.id.settingUserInfo);
        iv_setting_info.setOnClickListener(this);
        ll_setting_personinfo =rootview.findViewById(R.id.settingPersonInfo);
        ll_setting_personinfo.setOnClickListener(this);
        ll_setting_excode =rootview.findViewById(R.id.settingExCode);
        ll_setting_excode.setOnClickListener(this);
        ll_setting_tspwd =rootview.findViewById(R.id.settingTsPwd);
        ll_setting_tspwd.setOnClickListener(this);
        ll_setting_retimes =rootview.findViewById(R.id.settingReTimes);
        ll_setting_retimes.setOnClickListener(this);
        ll_setting_about =rootview.findViewById(R.id.settingAbout);
        ll_setting_about.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        // Each row opens its screen with startActivity and expects no result; other ids are
        // ignored.
        switch (view.getId()){
            case R.id.settingUserInfo:
                Intent intentInfo = new Intent(getContext(), SettingInfoActivity.class);
                startActivity(intentInfo);
                break;
            case R.id.settingPersonInfo:
                Intent intentPinfo = new Intent(getContext(), SettingPersoninfoActivity.class);
                startActivity(intentPinfo);
                break;
            case R.id.settingExCode:
                Intent intentExcode = new Intent(getContext(), MyRecodeActivity.class);
                startActivity(intentExcode);
                break;
            case R.id.settingTsPwd:
                Intent intentTsPwd = new Intent(getContext(), SettingResetPwdActivity.class);
                startActivity(intentTsPwd);
                break;
            case R.id.settingReTimes:
                Intent intentReTimes = new Intent(getContext(), SettingRetimesActivity.class);
                startActivity(intentReTimes);
                break;
            case R.id.settingAbout:
                Intent intentAbout = new Intent(getContext(), SettingAboutActivity.class);
                startActivity(intentAbout);
                break;
        }
    }
    /**
     * Needs an attached fragment for getContext(). The positive button starts SignActivity; the
     * negative one only shows a toast, and either closes the dialog.
     */
    private void tipsLogin(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View alertDialog = getLayoutInflater().inflate(R.layout.activity_setting_personinfo_alert,null);
        builder.setIcon(R.drawable.ic_launcher_foreground)
                .setTitle("账号未登录通知")
                .setMessage("您的账号还未登录，请前往登录/注册账号！！！")
                .setView(alertDialog)
                .setPositiveButton("登录/注册", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Intent finIntent = new Intent(getContext(), SignActivity.class);
                        startActivity(finIntent);
                    }
                })
                .setNegativeButton("我先看看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Toast.makeText(getContext(), "点击了取消按钮", Toast.LENGTH_SHORT).show();
                    }
                }).create().show();

    }

}
