/*
 * Shows one article received as the Parcelable extra "list". It sizes the video area and the
 * fullscreen button from the screen height, plays the article's file when there is one and
 * otherwise hides the player, and shows the description and creation date. setReaded sends a GET
 * with the article id on a background thread. The player is released in onPause and onStop.
 */
package com.weltetra.tiansuan;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.weltetra.tiansuan.bean.room.Articles;
import com.weltetra.tiansuan.data.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VideoDetailActivity extends AppCompatActivity implements View.OnClickListener{

    /**
     * Set once in onCreate from the intent and read by the rest of onCreate and by setReaded.
     */
    public Articles articles;
    public JzvdStd jzv_std;
    public RelativeLayout iv_all_screen,video_parent_area;
    public ImageView iv_return_back;

    public TextView tv_time, tv_detail;

    private SharedPreferences sp;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sp==null) sp = getSharedPreferences("configs", Context.MODE_PRIVATE);
        setContentView(R.layout.activity_video_detail);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        articles =  getIntent().getParcelableExtra("list");

        iv_return_back = findViewById(R.id.returnPage);
        iv_return_back.setOnClickListener(this);

        jzv_std = findViewById(R.id.jzv_std_new);
        tv_time = findViewById(R.id.tv_time);
        tv_detail = findViewById(R.id.tv_detail);


        DisplayMetrics display = new DisplayMetrics();
        // getRealMetrics reports the full display, including the area taken by system bars.
        getWindowManager().getDefaultDisplay().getRealMetrics(display);

        int screenHeight = display.heightPixels;

        video_parent_area = findViewById(R.id.video_parent_area);
        ViewGroup.LayoutParams parms =   video_parent_area.getLayoutParams();
        // The division runs first: a height of 2400 gives 600 * 3 = 1800 px, and 2403 also gives
        // 1800 because the remainder is dropped.
        parms.height= screenHeight/4*3;
        video_parent_area.setLayoutParams(parms);

        iv_all_screen = findViewById(R.id.iv_all_screen);
        iv_all_screen.setOnClickListener(this);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iv_all_screen.getLayoutParams());
        // The fullscreen button sits at screenHeight/15*8 px: 2400/15 = 160, times 8 = 1280 px
        // from the top.
        params.setMargins(0, screenHeight/15*8,0,0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        iv_all_screen.setLayoutParams(params);

        // As in the lists, a file of "null" means the article has no video.
        if(!TextUtils.isEmpty(articles.getFile()) && !articles.getFile().equals("null")){
            // The file and image are paths relative to the base address, so each is appended to
            // it.
            String video_url = getResources().getString(R.string.subdatabase)+articles.getFile();
            jzv_std.setUp(video_url, "", JzvdStd.SCREEN_NORMAL);
            Glide.with(this)
                    .load(getResources().getString(R.string.subdatabase)+articles.getImage())
                    .placeholder(R.drawable.ic_launcher_background)
                    .into(jzv_std.posterImageView);
            jzv_std.posterImageView.setScaleType(ImageView.ScaleType.FIT_XY );
            // Playback is posted 600 ms after setUp through the player view's queue.
            jzv_std.postDelayed(new Runnable() {
                @Override
                public void run() {
                    jzv_std.startVideo();//自动播放视频
                }
            },600);
        }else{
            jzv_std.setVisibility(View.GONE);
        }

        // Concatenating with "" yields a String; a null description shows as "null".
        tv_detail.setText(""+articles.getDescription());
        // createtime is in seconds and is multiplied to milliseconds.
        String times = getDateToString(articles.getCreatetime() * 1000L, "yyyy-MM-dd");

        tv_time.setText(times);

        setReaded();


    }

    /**
     * Sends a GET with the token and article id in the query string and parses the body into
     * BaseResponse<List<Articles>>. Any failure, whether network, a null body or bad JSON, is only
     * printed. The work runs on a new thread so the main thread is not blocked.
     */
    private void setReaded() {
        new Thread(()->{
            try {
                String url = getResources().getString(R.string.subdatabase)+"/Api/articles/view?token="+sp.getString("token","")+"&id="+articles.get_id();
                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(url)
                        .get().build();
                Response response = client.newCall(request).execute();
                String dataJson  = response.body().string();
                // Using the Gson
                Gson gson = new Gson();
                BaseResponse<List<Articles>> baseResponse = gson.fromJson(dataJson, new TypeToken<BaseResponse<List<Articles>>>() {}.getType());
            }catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }


    /**
     * Formats with the default locale and time zone. For example, 86400000 ms with pattern
     * "yyyy-MM-dd" gives "1970-01-02" in UTC.
     */
    public static String getDateToString(long milSecond, String pattern) {
        //将时间戳转化为字符串
        Date date = new Date(milSecond);
        // A new formatter is made per call, since SimpleDateFormat instances are not thread-safe
        // to share.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.returnPage:
                finish();
            break;
            case R.id.iv_all_screen:
                // The same player is switched to fullscreen; its orientations come from the Jzvd
                // static fields.
                jzv_std.gotoFullscreen();
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Players are released on pause and again on stop, so nothing keeps playing once the
        // activity leaves the screen.
        JzvdStd.releaseAllVideos();
        JzvdStd.goOnPlayOnPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        JzvdStd.releaseAllVideos();
    }
}
