/*
 * Runs the configs and articles stores under Robolectric against their real Room tables. It covers
 * the two view models obtained from a ViewModelProvider, and DBEngine, whose writes are checked
 * through the DAO of the same database instance. Every DAO and view-model call goes through
 * onWorker, so the calls run one at a time in the order the test submits them. openStores empties
 * both tables before each test, because the database instances keep their rows from one test to
 * the next. DBEngine calls return before their writes land, so each one is followed by
 * finishAsyncTasks before anything reads the table.
 */
package com.weltetra.tiansuan.bean.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.Parcel;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.room.RoomDatabase;

import com.google.gson.Gson;
import com.weltetra.tiansuan.bean.room.manager.DBEngine;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * The local store on real rows, in the app's own context. Room refuses the main thread,
 * so each call runs on a worker thread, as the screens run it.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {
    /**
     * A single thread runs the submitted calls in submission order and keeps every Room call off
     * the Robolectric main thread.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private Application app;
    private ViewModelProvider viewModelProvider;

    @Before
    public void openStores() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A new ViewModelStore for each test, so get makes fresh view models instead of returning
        // ones left over from an earlier test.
        viewModelProvider = new ViewModelProvider(new ViewModelStore(),
                ViewModelProvider.AndroidViewModelFactory.getInstance(app));
        // Leftover rows would break the counts below, such as the 2 rows refresh expects after the
        // two puts.
        onWorker(() -> {
            ConfigsDatabase.getInstance(app).getConfigsDao().deleteAllConfigs();
            ArticlesDatabase.getInstance(app).getArticlesDao().deleteAllArticles();
            return null;
        });
    }

    @After
    public void stopWorker() {
        // shutdownNow interrupts a call that is still running after its get timed out, so it
        // cannot leak into the next test.
        worker.shutdownNow();
    }

    @Test
    public void configsKeyValueUpsertKeepsIdAndType() throws Exception {
        // The table was just emptied, so the snapshot this view model takes at creation is empty,
        // which the queryAll check below relies on.
        ConfigsViewModel configs = onWorker(() -> viewModelProvider.get("key2", ConfigsViewModel.class));
        ConfigsDao dao = ConfigsDatabase.getInstance(app).getConfigsDao();

        // A missing key gives the interned "", which InitActivity compares with ==.
        assertSame("", onWorker(() -> configs.getValue("notice")));

        onWorker(() -> {
            configs.insertConfigs(new Configs("notice", "old", "configs"));
            return null;
        });
        // Read through the DAO to capture the _id that the later put must keep.
        Configs stored = onWorker(() -> dao.getValue("notice"));
        onWorker(() -> {
            configs.put("notice", "new");
            configs.put("version", "2");
            return null;
        });
        Configs updated = onWorker(() -> dao.getValue("notice"));
        // put on an existing key changes only the value, keeping the row's _id and its type
        // "configs".
        assertEquals(stored._id, updated._id);
        assertEquals("configs", updated.type);
        assertEquals("new", onWorker(() -> configs.getValue("notice")));
        // A row that put creates gets type "1", unlike the "configs" given at insert.
        assertEquals("1", onWorker(() -> dao.getValue("version")).type);

        // queryAll keeps the snapshot taken when the view model was made; refresh reads the rows.
        assertTrue(configs.queryAll().isEmpty());
        // The table now holds "notice" and "version", hence 2.
        List<Configs> rows = onWorker(configs::refresh);
        assertEquals(2, rows.size());

        onWorker(() -> {
            configs.setValue("version", "3");
            return null;
        });
        assertEquals("3", onWorker(() -> configs.getValue("version")));
        onWorker(() -> {
            // deleteConfigs takes the stored row, read here through the DAO, rather than a key.
            configs.deleteConfigs(dao.getValue("version"));
            return null;
        });
        assertSame("", onWorker(() -> configs.getValue("version")));
        // Only "notice" is left after the delete.
        assertEquals(1, onWorker(configs::refresh).size());
        // Only the end of the path is compared, because the folder in front of it comes from
        // whichever application opened the database first.
        assertTrue(onWorker(() -> databaseFile(ConfigsDatabase.getInstance(app))).endsWith("/databases/configs_database"));
    }

    @Test
    public void articlesViewModelFindsUpdatesAndDeletesByServerId() throws Exception {
        ArticlesViewModel articles = onWorker(() -> viewModelProvider.get("key1", ArticlesViewModel.class));
        // Before any insert, findByIdArticles gives null for id 7, while getIsViewById gives 0.
        assertNull(onWorker(() -> articles.findByIdArticles(7)));
        assertEquals(0, (int) onWorker(() -> articles.getIsViewById(7)));

        // Inserted as InitActivity builds it, then read back as the feed's Gson reads the server.
        onWorker(() -> {
            articles.insertArticles(new Articles(7, "标题", "k", "d", 1, "/i.png", "<p>c</p>", "", 3, 1, 1700000000, 1, 0));
            return null;
        });
        Articles fromServer = new Gson().fromJson("{\"id\":7,\"title\":\"新标题\",\"file\":\"\",\"views\":5,"
                + "\"switch\":1,\"ishow\":1,\"istoped\":0,\"createtime\":1700000000}", Articles.class);
        // ArticleActivity gets its article through a Parcel and writes it back with a local count.
        Parcel parcel = Parcel.obtain();
        fromServer.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // After the Parcel round trip, opened carries vid 7 taken from the JSON "id".
        Articles opened = Articles.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        onWorker(() -> {
            // The asserted 10 further down means the count read here is 0, so 0 + 10 is written.
            opened.setIsview(articles.getIsViewById(opened.getVid()) + 10);
            // The checks below show that row 7 took the server's title and views 5, and that no
            // second row appeared.
            articles.updateArticles(opened);
            return null;
        });
        Articles stored = onWorker(() -> articles.findByIdArticles(7));
        assertEquals("新标题", stored.getTitle());
        assertEquals(5, stored.getViews());
        assertEquals(10, (int) onWorker(() -> articles.getIsViewById(7)));
        assertEquals(1, onWorker(articles::queryAllArticles).size());

        onWorker(() -> {
            // Deleted with the row read back from the store.
            articles.deleteArticles(stored);
            return null;
        });
        assertNull(onWorker(() -> articles.findByIdArticles(7)));
        assertTrue(onWorker(() -> databaseFile(ArticlesDatabase.getInstance(app))).endsWith("/databases/articles_database"));
    }

    @Test
    public void dbEngineActsThroughTheSameDao() throws Exception {
        DBEngine engine = new DBEngine(app);
        ArticlesDao dao = ArticlesDatabase.getInstance(app).getArticlesDao();
        Articles first = new Articles(1, "一", "", "", 1, "", "", "", 0, 1, 1700000000, 1, 1);
        Articles second = new Articles(2, "二", "", "", 1, "", "", "/v.mp4", 0, 1, 1700000100, 1, 0);

        // Returns before the rows are written, which is why finishAsyncTasks comes next.
        engine.insertArticles(first, second);
        finishAsyncTasks();
        assertEquals(2, onWorker(dao::getAllArticles).size());
        assertEquals(2, onWorker(() -> dao.queryArticles(new Integer[]{2})).get_id());

        second.setViews(9);
        // Only the local views field changed; getViewsByVid(2) then reads 9 from the table.
        engine.updateArticles(second);
        finishAsyncTasks();
        assertEquals(9, (int) onWorker(() -> dao.getViewsByVid(2)));

        engine.deleteArticles(first);
        finishAsyncTasks();
        // Only first is removed; second stays until deleteAllArticles.
        assertNull(onWorker(() -> dao.findByIdArticles(1)));
        assertNotNull(onWorker(() -> dao.findByIdArticles(2)));

        engine.deleteAllArticles();
        finishAsyncTasks();
        assertTrue(onWorker(dao::getAllArticles).isEmpty());
    }

    /**
     * The file the database opened: both stores are files in the app's databases folder. The
     * singletons outlive Robolectric's per-test application, so the folder is not compared with
     * this test's own.
     */
    private static String databaseFile(RoomDatabase database) {
        return database.getOpenHelper().getWritableDatabase().getPath();
    }

    private <T> T onWorker(Callable<T> call) throws Exception {
        // Waits at most ten seconds. A timeout throws TimeoutException, and an exception inside
        // the call comes back as an ExecutionException, either way failing the test.
        return worker.submit(call).get(10, TimeUnit.SECONDS);
    }

    /**
     * DBEngine's tasks run one after another on AsyncTask's serial executor, so a marker queued
     * behind them runs once they are done; then the main looper delivers their results.
     */
    private void finishAsyncTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The latch counts down only when the serial executor reaches this marker, that is, after
        // every task queued before it.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Runs the main-looper messages that are still pending, such as the results the tasks
        // posted.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
