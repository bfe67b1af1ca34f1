/*
 * Robolectric tests for the article page, the video page and the person tab, built on the sign-in
 * flow and waits of AppTestBase. Articles are stored by running the splash fetch through
 * FeedTest.storeArticles and read back by server id, and each signed-in test uses its own mobile
 * number so state the backend keeps per user does not carry between tests.
 */
package com.weltetra.tiansuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltetra.tiansuan.bean.room.Articles;
import com.weltetra.tiansuan.bean.room.ArticlesViewModel;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.jzvd.JzvdStd;

/** The article page, the video page and the person tab. */
public class ArticlePagesTest extends AppTestBase {

    /**
     * waitForStarted drains started intents until it meets this class, so each call in a sequence
     * consumes only the screens opened up to that click.
     */
    private void opens(Activity activity, int row, Class<? extends Activity> screen) {
        click(activity, row);
        waitForStarted(screen);
    }

    @Test
    public void articlePageShowsStoredArticleAndCountsTheView() throws InterruptedException {
        FeedTest.storeArticles(sp);
        Intent intent = new Intent(app, ArticleActivity.class).putExtra("list", FeedTest.storedArticle(app, 4));
        // The page is created, then given a second before layout, so its content image is already
        // loaded when widths are known.
        ArticleActivity page = openLaidOutAfterImagesLoad(ArticleActivity.class, intent);
        assertEquals("开盘价与收盘价有什么区别", text(page, R.id.articleTitle));
        // Both sides format with the JVM default time zone, so the check holds in any zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1717459200000L)),
                text(page, R.id.articleCreateTimes));
        TextView content = page.findViewById(R.id.articleContent);
        assertTrue(text(page, R.id.articleContent).contains("开盘价由集合竞价产生"));
        // The content's image comes in from the stand-in, as wide as the laid-out content view.
        waitForImageAtWidth(content);

        // articles/views counts this view (64 + 1); the local row takes that count.
        waitFor(() -> FeedTest.storedArticle(app, 4).getViews() == 65);
        assertEquals("65", text(page, R.id.articleViews));
    }

    @Test
    public void articleTheServerNoLongerHasIsDeletedLocally() {
        FeedTest.storeArticles(sp);
        Articles gone = FeedTest.storedArticle(app, 4);
        // An id the server does not know, stored locally so the page's server lookup fails and its
        // local row is deleted.
        gone.set_id(99);
        onWorker(() -> {
            new ArticlesViewModel(app).insertArticles(gone);
            return null;
        });
        Robolectric.buildActivity(ArticleActivity.class, new Intent(app, ArticleActivity.class).putExtra("list", gone)).setup();
        waitForToast("文章不存在");
        waitFor(() -> FeedTest.storedArticle(app, 99) == null);
    }

    @Test
    public void videoPageSetsUpPlayerAndMarksRead() {
        // Signing in is needed because the read mark is checked for this mobile.
        signIn("13800000071");
        FeedTest.storeArticles(sp);
        Intent intent = new Intent(app, VideoDetailActivity.class).putExtra("list", FeedTest.storedArticle(app, 3));
        VideoDetailActivity page = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup().get();
        JzvdStd player = page.findViewById(R.id.jzv_std_new);
        assertEquals(app.getString(R.string.subdatabase) + "/uploads/video/a3.mp4", player.jzDataSource.getCurrentUrl());
        assertEquals("通过视频了解短期均线与中期均线的含义和常见用法。", text(page, R.id.tv_detail));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1717372800000L)), text(page, R.id.tv_time));
        waitFor(() -> loaded(player.posterImageView.getDrawable()));
        waitFor(() -> backend.isRead("13800000071", 3));
    }

    @Test
    public void personTabShowsProfileAndOpensEachSetting() {
        signIn("13800000072");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.layout_botton_home);
        // The person tab's views exist only after the tab is opened, so the wait keeps
        // findViewById from returning null.
        waitFor(() -> main.findViewById(R.id.tvUserName) != null);
        assertEquals("用户0072", text(main, R.id.tvUserName));
        // Gender 1 in preferences is what the tab shows as 男.
        assertEquals(1, sp.getInt("gender", 0));
        assertEquals("男", text(main, R.id.tvUserSex));
        waitFor(() -> loaded(((ImageView) main.findViewById(R.id.ibUserHeadPic)).getDrawable()));

        opens(main, R.id.settingUserInfo, SettingInfoActivity.class);
        opens(main, R.id.settingPersonInfo, SettingPersoninfoActivity.class);
        opens(main, R.id.settingExCode, MyRecodeActivity.class);
        opens(main, R.id.settingTsPwd, SettingResetPwdActivity.class);
        opens(main, R.id.settingReTimes, SettingRetimesActivity.class);
        opens(main, R.id.settingAbout, SettingAboutActivity.class);
    }
}
