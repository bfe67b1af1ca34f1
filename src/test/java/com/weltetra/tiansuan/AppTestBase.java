package com.weltetra.tiansuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.weltetra.tiansuan.bean.room.ArticlesDatabase;
import com.weltetra.tiansuan.bean.room.ConfigsDatabase;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import stub.Backend;

/**
 * Shared ground for the screen tests: the backend stand-in of stubs/ in this JVM, empty local stores
 * and preferences, and waits that run the main looper while the app's worker threads finish.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static Backend backend;
    protected Application app;
    protected SharedPreferences sp;

    @BeforeClass
    public static void startBackend() throws Exception {
        // One backend serves every test in a class. It is up before any activity is built and
        // stopped after the last test.
        backend = Backend.start(Backend.DEFAULT_PORT, Paths.get("stubs/data.json"));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Paths a test made fail answer as usual again. */
    @After
    public void restorePaths() {
        // This runs after every test, failing ones included, so a path made to fail never carries
        // into the next test.
        backend.restorePaths();
    }

    /** The Room singletons outlive each test's application, so their rows are cleared here. */
    @Before
    public void clearStores() throws Exception {
        app = RuntimeEnvironment.getApplication();
        sp = app.getSharedPreferences("configs", 0);
        // Both tables are emptied, so no earlier sign-in or stored feed leaks into this test.
        onWorker(() -> {
            ConfigsDatabase.getInstance(app).getConfigsDao().deleteAllConfigs();
            ArticlesDatabase.getInstance(app).getArticlesDao().deleteAllArticles();
            return null;
        });
    }

    /** Runs a local-store call off the main thread, as Room requires, and returns its result. */
    protected static <T> T onWorker(Callable<T> call) {
        // A one-element array carries the result out of the lambda, which cannot assign a local
        // variable.
        Object[] result = new Object[1];
        Thread worker = new Thread(() -> {
            try {
                result[0] = call.call();
            } catch (Exception e) {
                // This exception ends only the worker thread. join still returns, and the call
                // gives back null.
                throw new RuntimeException(e);
            }
        });
        worker.start();
        try {
            // join also makes the worker's write to result visible to this thread.
            worker.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        // Unchecked cast. A wrong T fails only where the caller uses the value.
        return (T) result[0];
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs what the app's worker threads posted to the main thread, such as
            // runOnUiThread callbacks.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, which is what ends the loop on timeout.
                fail("timed out waiting");
            }
            try {
                // The pause gives worker threads and the backend time between looper runs.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Runs the main looper for this long, while the app's worker threads go on. */
    protected static void waitMillis(long millis) {
        long until = System.currentTimeMillis() + millis;
        // The condition can never hold early, so this always takes the full time.
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /** Waits for the toast with this text. */
    protected static void waitForToast(String text) {
        // Only the latest toast counts. A matching toast followed by a different one does not
        // satisfy the wait.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for the app to start an activity of this class and returns its intent. */
    protected Intent waitForStarted(Class<? extends Activity> activityClass) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            // Reading an intent consumes it, so intents for other classes are dropped and a later
            // call waits for a new start.
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                // Implicit intents have no component.
                if (next.getComponent() != null
                        && next.getComponent().getClassName().equals(activityClass.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** An image that Glide decoded from the stand-in's file, not a placeholder from resources. */
    protected static boolean loaded(Drawable image) {
        // A drawable made from a resource records its id. -1 marks one not made from a resource.
        return image instanceof BitmapDrawable && shadowOf(image).getCreatedFromResId() == -1;
    }

    /** Opens a page and lays it out only after its images have had time to load, as when Glide has them cached. */
    protected static <T extends Activity> T openLaidOutAfterImagesLoad(Class<T> page, Intent intent) throws InterruptedException {
        ActivityController<T> opening = Robolectric.buildActivity(page, intent).create();
        // The sleep lets the image loads finish before start and layout, so they are already there
        // at the first layout.
        Thread.sleep(1000);
        return opening.start().resume().visible().get();
    }

    /** Waits for the content's one image to load, then checks it fills the laid-out width by its aspect ratio. */
    protected static void waitForImageAtWidth(TextView content) {
        waitFor(() -> {
            Spanned shown = (Spanned) content.getText();
            ImageSpan[] images = shown.getSpans(0, shown.length(), ImageSpan.class);
            return images.length == 1 && loaded(images[0].getDrawable());
        });
        Spanned shown = (Spanned) content.getText();
        Drawable image = shown.getSpans(0, shown.length(), ImageSpan.class)[0].getDrawable();
        // Without this, an unlaid-out view of width 0 would pass the width check with empty
        // bounds.
        assertTrue(content.getWidth() > 0);
        assertEquals(content.getWidth(), image.getBounds().width());
        // Height follows the aspect ratio with integer division: a 400x300 image at width 1000
        // gives 750.
        assertEquals(content.getWidth() * image.getIntrinsicHeight() / image.getIntrinsicWidth(), image.getBounds().height());
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        // A missing id fails here instead of as a null pointer at the click.
        assertNotNull(view);
        view.performClick();
    }

    /** Signs in through SignActivity as a user does, with the code the SMS stand-in logged. */
    protected SignActivity signIn(String mobile) {
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        type(sign, R.id.editTextPhone, mobile);
        click(sign, R.id.tvSmsCode);
        // The code exists only after the SMS request has reached the backend, so it is read after
        // this wait.
        waitFor(() -> backend.lastSmsCode(mobile) != null);
        type(sign, R.id.editTextNumber2, backend.lastSmsCode(mobile));
        ((CheckBox) sign.findViewById(R.id.checkBox)).setChecked(true);
        click(sign, R.id.tvSingup);
        // Sign-in counts as done only once isLogin is true and a non-empty token is stored.
        waitFor(() -> sp.getBoolean("isLogin", false) && !sp.getString("token", "").isEmpty());
        return sign;
    }
}
