/*
 * Hosts the app's three main pages in a ViewPager2 with a custom bottom bar of three tabs, after
 * checking a login flag in the "configs" preferences. onCreate reads the flag and the intent
 * extras, builds the pager, wires the tabs, then selects the starting tab. Taps on a tab and
 * swipes of the pager both end in changTab, which moves the highlight by deselecting the tab held
 * in layout_botton_current_icon/title and selecting the new one. A tap moves the pager, and the
 * pager's page callback then calls changTab again with the page position, so view ids and
 * positions share one switch.
 */
package com.weltetra.tiansuan;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.weltetra.tiansuan.adapter.MyFragmentPagerAdapter;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int REQUEST_CODE = 0;
    private LinearLayout layout_botton_index,layout_botton_tiansuan,layout_botton_home;
    private TextView layout_botton_index_title,layout_botton_tiansuan_title,layout_botton_home_title;
    private ImageView layout_botton_index_icon,layout_botton_tiansuan_icon,layout_botton_home_icon;

    /**
     * The tab highlighted now; changTab clears these before marking the next, so initTabView must
     * set them before its first call.
     */
    private TextView layout_botton_current_title;
    private ImageView layout_botton_current_icon;
    /**
     * Last index passed to changTab: a view id after a tap, a page position after a swipe or at
     * start; -1 until the first call.
     */
    private Integer current_fragment=-1;
    private ViewPager2 vp_show;
    private SharedPreferences sp;
    private Boolean isLogin,isResArticleList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // initPager fetches the same "configs" file again later.
        if (sp == null) {
            sp = getSharedPreferences("configs", MODE_PRIVATE);
        }
        // finish() inside checkLogin does not leave onCreate, so the pager and tabs are still
        // built while sign-in starts.
        checkLogin();
        //判断帖子列表跳转
        Intent intent = getIntent();
        // Must be read before initPager, which hands it to the first page.
        isResArticleList = intent.getBooleanExtra("isResArticleList",false);


        initPager();
        initTabView();
        // "tabox" is a page index and defaults to 0. Values 0..2 change the bar highlight, and the
        // pager is moved to the same page.
        final int tabIndex = intent.getIntExtra("tabox",0);
        changTab(tabIndex);
        vp_show.setCurrentItem(tabIndex, false);



        AlertDialog.Builder builder = new AlertDialog.Builder(this);

    }
    private void checkLogin(){
        isLogin = sp.getBoolean("isLogin",false);
        if(!isLogin){
            tipsLogin();
        }
    }
    private void tipsLogin(){
        // The new task is cleared, so going back from the sign-in screen does not return here.
        finish();
        Intent intentback = new Intent(this, SignActivity.class);
        intentback.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intentback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intentback);
    }
    private void initTabView(){
        layout_botton_index =findViewById(R.id.layout_botton_index);
        layout_botton_index_icon =findViewById(R.id.layout_botton_index_icon);
        layout_botton_index_title =findViewById(R.id.layout_botton_index_title);
        layout_botton_index.setOnClickListener(this);
        layout_botton_tiansuan =findViewById(R.id.layout_botton_tiansuan);
        layout_botton_tiansuan_icon=findViewById(R.id.layout_botton_tiansuan_icon);
        layout_botton_tiansuan_title =findViewById(R.id.layout_botton_tiansuan_title);
        layout_botton_tiansuan.setOnClickListener(this);
        layout_botton_home=findViewById(R.id.layout_botton_home);
        layout_botton_home_icon =findViewById(R.id.layout_botton_home_icon);
        layout_botton_home_title =findViewById(R.id.layout_botton_home_title);
        layout_botton_home.setOnClickListener(this);

        // The first tab starts selected and current, so the first changTab has a tab to clear.
        layout_botton_index_icon.setSelected(true);
        layout_botton_current_icon =layout_botton_index_icon;
        layout_botton_current_title =layout_botton_index_title;


    }

    private void initPager(){
        vp_show=findViewById(R.id.vp_show);
        ArrayList<Fragment> fragmentList = new ArrayList<>();

        sp = getSharedPreferences("configs",MODE_PRIVATE);
        String defaultNotice = "公告";
        // The first two pages both get this text; "公告" is used when none is stored.
        String notice = sp.getString("notice", defaultNotice);

        // List order fixes positions 0, 1 and 2, which the numeric cases and setCurrentItem calls
        // in changTab rely on.
        fragmentList.add(IndexFragment.newInstance("首页",notice,isResArticleList));
        fragmentList.add(TiansuanFragment.newInstance("天算",notice));
        fragmentList.add(PersonFragment.newInstance("我的","3"));
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),this.getLifecycle(),fragmentList);
        vp_show.setAdapter(myFragmentPagerAdapter);
        vp_show.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the bar in step with swipes; after a tap this runs again with the position
                // the tap chose.
                changTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }
    private void changTab(int index){
        // Example: tapping the middle tab moves the pager to 1, selects its icon, makes it
        // current, then turns its title header_red.
        layout_botton_current_icon.setSelected(false);
        layout_botton_current_title.setTextColor(getResources().getColor(R.color.textColor));
        switch (index) {
            // View-id cases come from taps and also move the pager; cases 0..2 come from page
            // positions and only update the bar.
            case R.id.layout_botton_index:
                vp_show.setCurrentItem(0);
                layout_botton_index_icon.setSelected(true);
                layout_botton_current_icon =layout_botton_index_icon;
                layout_botton_current_title =layout_botton_index_title;
                break;
            case R.id.layout_botton_tiansuan:
                vp_show.setCurrentItem(1);
                layout_botton_tiansuan_icon.setSelected(true);
                layout_botton_current_icon =layout_botton_tiansuan_icon;
                layout_botton_current_title =layout_botton_tiansuan_title;
                break;
            case R.id.layout_botton_home:
                vp_show.setCurrentItem(2);
                layout_botton_home_icon.setSelected(true);
                layout_botton_current_icon =layout_botton_home_icon;
                layout_botton_current_title =layout_botton_home_title;
                break;
            case 0:
                layout_botton_index_icon.setSelected(true);
                layout_botton_current_icon =layout_botton_index_icon;
                layout_botton_current_title =layout_botton_index_title;
                break;
            case 1:
                layout_botton_tiansuan_icon.setSelected(true);
                layout_botton_current_icon =layout_botton_tiansuan_icon;
                layout_botton_current_title =layout_botton_tiansuan_title;

                break;
            case 2:
                layout_botton_home_icon.setSelected(true);
                layout_botton_current_icon =layout_botton_home_icon;
                layout_botton_current_title =layout_botton_home_title;
                break;
            // An unmatched index leaves the previous tab current, so its title turns red again
            // while its icon stays deselected.
            default:
                break;
        }
        layout_botton_current_title.setTextColor(getResources().getColor(R.color.header_red));
        current_fragment = index;
    }


    @Override
    public void onClick(View view) {
        // Passes the tapped bar item's id, matched by the view-id cases in changTab.
        changTab(view.getId());
    }

}
