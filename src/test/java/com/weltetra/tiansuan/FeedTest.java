package com.weltetra.tiansuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weltetra.tiansuan.bean.room.Articles;
import com.weltetra.tiansuan.bean.room.ArticlesViewModel;
import com.weltetra.tiansuan.data.HtmlUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import okhttp3.FormBody;

/** The home feed, opening a row, and the search. */
public class FeedTest extends AppTestBase {
    /**
     * The notice is stored before MainActivity opens, so the marquee has known text to draw.
     */
    private static final String NOTICE = "公告：周日凌晨例行维护";

    /** Signs in, then opens MainActivity as the splash does and returns the feed's list. */
    private ListView openFeed(String mobile) {
        return openFeed(mobile, new Intent(app, MainActivity.class)).get().findViewById(R.id.indexList);
    }

    private ActivityController<MainActivity> openFeed(String mobile, Intent intent) {
        signIn(mobile);
        // commit, not apply, so the notice is written before the activity reads it.
        sp.edit().putString("notice", NOTICE).commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        waitFor(() -> main.get().findViewById(R.id.indexList) != null);
        return main;
    }

    /** A pull to refresh as the user makes it: the spinner shows, then the listener runs. */
    private static void pull(SwipeRefreshLayout refresh) throws Exception {
        // This depends on the private field name mListener. The app's listener is called as a drag
        // would call it, after the spinner is set.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((Articles) list.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    /** The row view the adapter makes for this position. */
    private static View row(ListView list, int position) {
        // Passing null builds a fresh row, so each check sees the view just as the adapter binds
        // it.
        return list.getAdapter().getView(position, null, list);
    }

    /** Runs the splash's article fetch, which stores the stand-in's articles as rows. */
    static void storeArticles(SharedPreferences sp) {
        Robolectric.buildActivity(InitActivity.class).setup();
        // The fetch writes RefreshArticleAtimes when it is done, so its presence means the rows
        // are stored.
        waitFor(() -> sp.contains("RefreshArticleAtimes"));
    }

    /** The stored row with this server id, or null. */
    static Articles storedArticle(Application app, int id) {
        // Room queries must run off the main thread.
        return onWorker(() -> new ArticlesViewModel(app).findByIdArticles(id));
    }

    @Test
    public void homeFeedShowsNoticeTopArticlesThenPages() {
        ListView list = openFeed("13800000051");
        View root = list.getRootView();

        // The notice is drawn by search_notice itself, moving left from one frame to the next.
        List<Float> xs = new ArrayList<>();
        List<String> drawn = new ArrayList<>();
        // This Canvas records drawText calls instead of drawing, so the test can read each text
        // and its x.
        Canvas canvas = new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
                xs.add(x);
            }
        };
        View notice = root.findViewById(R.id.search_notice);
        notice.draw(canvas);
        // The second draw is the next frame, which should have moved left.
        notice.draw(canvas);
        assertEquals(NOTICE, drawn.get(0));
        assertTrue(xs.get(1) < xs.get(0));

        // Top articles (newest first, no close button), then list2's first page (4 a page).
        waitFor(() -> list.getAdapter().getCount() >= 7);
        // Seven rows: three top articles, then the four of page one.
        assertEquals(List.of("风险提示：理性看待测算结果", "平台公告：查询次数充值说明", "新手入门：如何看懂K线图",
                "成交量的基本知识", "如何设置查询密码", "视频讲解：最高价与最低价", "开盘价与收盘价有什么区别"),
                titles(list).subList(0, 7));
        for (int i = 0; i < 7; i++) {
            // Only the three top rows lack a close button.
            assertEquals(i < 3 ? View.GONE : View.VISIBLE, row(list, i).findViewById(R.id.item_close).getVisibility());
        }

        // Scrolling down loads the next page.
        list.setSelection(6);
        // Selecting row 6 reaches the end of the list, which fetches page two. Its one article
        // makes 8.
        waitFor(() -> list.getAdapter().getCount() == 8);
        assertEquals("视频讲解：均线的用法", titles(list).get(7));
        waitFor(() -> list.getFirstVisiblePosition() > 0);

        root.findViewById(R.id.iv_zhiding).performClick();
        waitFor(() -> list.getFirstVisiblePosition() == 0);

        root.findViewById(R.id.tvHeadSearch).performClick();
        waitForStarted(SearchListActivity.class);
    }

    @Test
    public void closedRowLeavesFeedAndServerList() throws Exception {
        ListView list = openFeed("13800000052");
        waitFor(() -> list.getAdapter().getCount() == 8);
        // Row 3 is the first page-one article, the first row that has a close button.
        row(list, 3).findViewById(R.id.item_close).performClick();
        waitFor(() -> list.getAdapter().getCount() == 7);
        assertFalse(titles(list).contains("成交量的基本知识"));
        // The delete goes out on a worker thread; the refresh waits until the stand-in has it.
        String list2 = app.getString(R.string.subdatabase) + "/Api/articles/list2";
        // The server list is polled directly with the same token, since the delete finishes on its
        // own thread.
        waitFor(() -> !HtmlUtil.request(list2, new FormBody.Builder().add("token", sp.getString("token", ""))
                .add("page", "1").build()).contains("成交量的基本知识"));

        // Pull to refresh rebuilds the list from the stand-in, which no longer lists the row.
        Object firstBefore = list.getAdapter().getItem(0);
        SwipeRefreshLayout refresh = list.getRootView().findViewById(R.id.refreshList);
        pull(refresh);
        // All three must hold: new items, one row fewer, and the spinner stopped.
        waitFor(() -> list.getAdapter().getItem(0) != firstBefore && list.getAdapter().getCount() == 7
                && !refresh.isRefreshing());
        assertEquals(List.of("风险提示：理性看待测算结果", "平台公告：查询次数充值说明", "新手入门：如何看懂K线图",
                "如何设置查询密码", "视频讲解：最高价与最低价", "开盘价与收盘价有什么区别", "视频讲解：均线的用法"),
                titles(list));
    }

    /** A page or top list that fails ends its load: the spinner stops and paging goes on later. */
    @Test
    public void failedRequestsEndTheirLoad() throws Exception {
        ActivityController<MainActivity> main = openFeed("13800000054", new Intent(app, MainActivity.class));
        ListView list = main.get().findViewById(R.id.indexList);
        SwipeRefreshLayout refresh = main.get().findViewById(R.id.refreshList);
        waitFor(() -> list.getAdapter().getCount() == 7);

        // The next page is lost on the network, then refused; once the server answers it loads.
        backend.failPath("/api/articles/list2", null);
        list.setSelection(6);
        // A lost page shows no toast, so a fixed wait lets the request fail before the next step.
        waitMillis(500);
        backend.failPath("/api/articles/list2", "{\"code\":0,\"msg\":\"服务器繁忙\",\"data\":null}");
        list.setSelection(5);
        waitForToast("服务器繁忙");
        backend.restorePaths();
        list.setSelection(6);
        waitFor(() -> list.getAdapter().getCount() == 8);

        // A refused and a lost top list each stop the spinner (no page loads meanwhile).
        backend.failPath("/api/articles/list2", null);
        // Pages fail meanwhile, so only the top list's result can end the load.
        backend.failPath("/api/articles/top", "{\"code\":0,\"msg\":\"服务器维护中\",\"data\":null}");
        pull(refresh);
        waitForToast("服务器维护中");
        assertFalse(refresh.isRefreshing());
        backend.failPath("/api/articles/top", null);
        pull(refresh);
        // A lost top list shows this generic toast. A refused one shows the server's msg.
        waitForToast("接口出错，联系后台");
        assertFalse(refresh.isRefreshing());

        // An empty top list with no page after it empties the shown list, which then scrolls.
        backend.failPath("/api/articles/top", "{\"code\":1,\"msg\":\"获取成功\",\"data\":[]}");
        backend.failPath("/api/articles/list2", "{\"code\":0,\"msg\":\"暂无文章\",\"data\":null}");
        pull(refresh);
        waitForToast("暂无文章");
        // Layout has to settle first, or scrolling acts on stale children.
        waitFor(() -> !list.isLayoutRequested());
        list.scrollListBy(200);
        // No children after scrolling means the list is really empty, not still showing old rows.
        assertEquals(0, list.getChildCount());

        // A request that fails after the user has left the feed only shows its toast.
        backend.failPath("/api/articles/top", null);
        // The reset makes sure the toast found later comes from this pull, not the identical
        // earlier one.
        ShadowToast.reset();
        pull(refresh);
        // The feed is destroyed before the answer comes. The toast must still appear, and nothing
        // else may fail.
        main.pause().stop().destroy();
        waitForToast("接口出错，联系后台");
    }

    /** Opened to refresh the articles, the feed lists the top articles and the first page once. */
    @Test
    public void feedOpenedToRefreshListsEachRowOnce() throws Exception {
        ListView list = openFeed("13800000055", new Intent(app, MainActivity.class)
                .putExtra("isResArticleList", true)).get().findViewById(R.id.indexList);
        waitFor(() -> list.getAdapter().getCount() >= 8);
        // The extra second gives a duplicate load time to arrive before counting.
        waitMillis(1000);
        // Eight distinct titles and eight rows mean no row was listed twice.
        assertEquals(8, new HashSet<>(titles(list)).size());
        assertEquals(8, list.getAdapter().getCount());
    }

    @Test
    public void tappedRowOpensVideoOrArticlePage() {
        ListView list = openFeed("13800000053");
        waitFor(() -> list.getAdapter().getCount() >= 7);
        list.performItemClick(row(list, 5), 5, 5);
        Intent video = waitForStarted(VideoDetailActivity.class);
        assertEquals(6, ((Articles) video.getParcelableExtra("list")).get_id());
        list.performItemClick(row(list, 6), 6, 6);
        Intent article = waitForStarted(ArticleActivity.class);
        assertEquals(4, ((Articles) article.getParcelableExtra("list")).get_id());
    }

    @Test
    public void searchListsStoredArticlesWhoseTitleHoldsTheWord() {
        storeArticles(sp);
        SearchListActivity search = Robolectric.buildActivity(SearchListActivity.class).setup().get();
        ListView list = search.findViewById(R.id.indexList);
        type(search, R.id.etSearch, "视频");
        click(search, R.id.tvSearch);
        // Exactly two stored titles contain 视频.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(List.of("视频讲解：均线的用法", "视频讲解：最高价与最低价"), titles(list));
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals(3, ((Articles) waitForStarted(VideoDetailActivity.class).getParcelableExtra("list")).get_id());

        type(search, R.id.etSearch, "K线");
        click(search, R.id.tvSearch);
        waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals(1, ((Articles) waitForStarted(ArticleActivity.class).getParcelableExtra("list")).get_id());

        click(search, R.id.ivReturnPage);
        // The return button finishes the search page.
        assertTrue(search.isFinishing());
    }
}
