/*
 * Host stand-in: no Android device here, so this starts the backend stand-in and then the app the
 * way a launcher does, under Robolectric: the activity that the manifest's MAIN/LAUNCHER intent
 * names, then each activity the app starts, running the main looper as they go. It prints each
 * activity that comes up, what the app stored, and writes a PNG of the last screen to
 * target/app-start.png. Not a test (surefire does not pick it up by name); run it as the README says.
 */
package stub;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.weltetra.tiansuan.bean.room.ArticlesDatabase;
import com.weltetra.tiansuan.bean.room.ConfigsDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppHost {
    /** How long the host waits for the next activity before it stops. */
    private static final long QUIET_MILLIS = 8000;

    @Test
    public void run() throws Exception {
        Backend backend = Backend.start(Backend.DEFAULT_PORT, Paths.get("stubs/data.json"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity current = null;
            long quietUntil = 0;
            while (intent != null || System.currentTimeMillis() < quietUntil) {
                if (intent != null) {
                    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                            .asSubclass(Activity.class);
                    current = Robolectric.buildActivity(type, intent).setup().get();
                    System.out.println("[host] activity up: " + type.getSimpleName());
                    quietUntil = System.currentTimeMillis() + QUIET_MILLIS;
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
                intent = shadowOf(app).getNextStartedActivity();
            }
            Thread counter = new Thread(() -> System.out.println("[host] stored: "
                    + ConfigsDatabase.getInstance(app).getConfigsDao().getAllConfigs().size() + " configs, "
                    + ArticlesDatabase.getInstance(app).getArticlesDao().getAllArticles().size() + " articles, "
                    + app.getSharedPreferences("configs", Context.MODE_PRIVATE).getAll().size() + " preference keys"));
            counter.start();
            counter.join();
            screenshot(current, "target/app-start.png");
        } finally {
            backend.stop();
        }
    }

    private static void screenshot(Activity activity, String file) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[host] last screen: " + activity.getClass().getSimpleName() + " -> " + file);
    }
}
