/*
 * Tests the launch path: InitActivity counts down, refreshes configs and articles from the backend
 * into Room and sp, then checks the stored token to open MainActivity or SignActivity. It also
 * drives SignActivity's SMS send, its input checks in order, the login that stores the user's
 * data, and the agreement dialog with the pages it links to. Expected config values come from the
 * same data file the backend serves, with {root} replaced by ROOT. A test that opens screens after
 * a sign-in drains the started-activity queue first, so waitForStarted sees only the new screen.
 */
package com.weltetra.tiansuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.weltetra.tiansuan.bean.room.Articles;
import com.weltetra.tiansuan.bean.room.ArticlesDatabase;
import com.weltetra.tiansuan.bean.room.Configs;
import com.weltetra.tiansuan.bean.room.ConfigsDatabase;
import com.weltetra.tiansuan.wentools.ShowAgrementDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The splash, SMS sign-in and the agreement, against the backend stand-in. */
public class SplashSignTest extends AppTestBase {
    /**
     * Replaces {root} in the data file's config values; avatar URLs stored at login also begin
     * with it.
     */
    private static final String ROOT = "http://127.0.0.1:18086";

    /** Starts the launcher activity from the launch intent, as the home screen does. */
    private InitActivity startSplash() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent must point at InitActivity, so the manifest's launcher entry is
        // checked too.
        assertEquals(InitActivity.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(InitActivity.class, launch).setup().get();
    }

    @Test
    public void splashCountsDownStoresConfigsAndArticlesThenOpensSign() throws Exception {
        InitActivity splash = startSplash();
        TextView skip = splash.findViewById(R.id.tvskips);
        // The skip button stays disabled while counting down and is enabled once its text turns
        // into the final label.
        assertFalse(skip.isEnabled());
        waitFor(() -> "跳转".equals(skip.getText().toString()));
        assertTrue(skip.isEnabled());
        // Both refresh times must be present before Room and sp are compared with the data file.
        waitFor(() -> sp.contains("RefreshConfigAtimes") && sp.contains("RefreshArticleAtimes"));

        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/data.json"))).getAsJsonObject();
        Map<String, String> rows = new HashMap<>();
        // Config rows are keyed by keyword so each data file entry can be looked up in Room and in
        // sp; the key is the assertion message.
        for (Configs configs : onWorker(() -> ConfigsDatabase.getInstance(app).getConfigsDao().getAllConfigs())) {
            rows.put(configs.getKeyword(), configs.getValue());
        }
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("configs").entrySet()) {
            String value = entry.getValue().getAsString().replace("{root}", ROOT);
            assertEquals(entry.getKey(), value, rows.get(entry.getKey()));
            assertEquals(entry.getKey(), value, sp.getString(entry.getKey(), null));
        }
        List<Articles> articles = onWorker(() -> ArticlesDatabase.getInstance(app).getArticlesDao().getAllArticles());
        // Room holds as many articles as the data file, and each one found by id has the matching
        // title and file.
        assertEquals(data.getAsJsonArray("articles").size(), articles.size());
        for (JsonElement element : data.getAsJsonArray("articles")) {
            JsonObject article = element.getAsJsonObject();
            Articles row = onWorker(() -> ArticlesDatabase.getInstance(app).getArticlesDao()
                    .findByIdArticles(article.get("id").getAsInt()));
            assertEquals(article.get("title").getAsString(), row.getTitle());
            assertEquals(article.get("file").getAsString(), row.getFile());
        }

        // No token stored: the check fails and the sign-in screen opens.
        assertNotNull(waitForStarted(SignActivity.class));
        assertFalse(sp.getBoolean("isLogin", true));
    }

    /** A server that answers with an error page: sign-in still opens, and no refresh time is kept. */
    @Test
    public void splashWithAFailingServerOpensSignAndKeepsNoRefreshTime() {
        // An HTML error page is not JSON, so each of the three calls fails to parse.
        String errorPage = "<html><body>502 Bad Gateway</body></html>";
        for (String path : new String[] {"/api/combase/getrefreshdata", "/api/articles/list", "/api/token/check"}) {
            backend.failPath(path, errorPage);
        }
        startSplash();
        assertNotNull(waitForStarted(SignActivity.class));
        // Without a parsed reply, neither refresh time is stored.
        assertFalse(sp.contains("RefreshConfigAtimes"));
        assertFalse(sp.contains("RefreshArticleAtimes"));
    }

    @Test
    public void splashOpensMainForValidTokenAndSignForUnknownOne() {
        signIn("13800000001");
        String token = sp.getString("token", "");
        // The queue is drained so the MainActivity expected below is one the splash opens.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drops the screens that sign-in opened
        }
        startSplash();
        assertNotNull(waitForStarted(MainActivity.class));
        assertTrue(sp.getBoolean("isLogin", false));
        assertEquals(token, sp.getString("token", ""));
        // Sign-in opened with the saved token checks it and signs in by itself.
        Robolectric.buildActivity(SignActivity.class).setup();
        assertNotNull(waitForStarted(MainActivity.class));

        // An unknown token fails the check: the splash opens sign-in, sets isLogin false and
        // empties the token.
        sp.edit().putString("token", "no-such-token").commit();
        startSplash();
        assertNotNull(waitForStarted(SignActivity.class));
        assertFalse(sp.getBoolean("isLogin", true));
        assertEquals("", sp.getString("token", null));
    }

    @Test
    public void smsCountdownThenLoginStoresUserinfoAndOpensMain() {
        String mobile = "13900000002";
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        TextView smsButton = sign.findViewById(R.id.tvSmsCode);
        EditText exCode = sign.findViewById(R.id.editTextExcode);
        type(sign, R.id.editTextPhone, mobile);
        click(sign, R.id.tvSmsCode);
        // After the send, the button shows the remaining seconds as digits, at most 60.
        waitFor(() -> smsButton.getText().toString().matches("\\d+"));
        assertTrue(Integer.parseInt(smsButton.getText().toString()) <= 60);
        assertFalse(smsButton.isEnabled());
        // A new mobile (code 1) keeps the invitation field.
        assertEquals(1.0f, exCode.getAlpha(), 0f);
        assertTrue(exCode.isEnabled());

        // The code is read from what the backend logged, and the agreement box must be checked
        // before login.
        type(sign, R.id.editTextNumber2, backend.lastSmsCode(mobile));
        ((CheckBox) sign.findViewById(R.id.checkBox)).setChecked(true);
        click(sign, R.id.tvSingup);
        assertNotNull(waitForStarted(MainActivity.class));
        assertTrue(sign.isFinishing());
        assertTrue(sp.getBoolean("isLogin", false));
        assertEquals(mobile, sp.getString("mobile", ""));
        // Login stores the token, the invitation code, an avatar URL on ROOT and iPwdLock set.
        assertFalse(sp.getString("token", "").isEmpty());
        assertFalse(sp.getString("icode", "").isEmpty());
        assertTrue(sp.getString("avatar", "").startsWith(ROOT + "/"));
        assertTrue(sp.getBoolean("iPwdLock", false));

        // The same mobile now has an account (code 2): the invitation field is hidden.
        sp.edit().clear().commit();
        // Clearing sp drops the login, so SignActivity stays open for the same mobile.
        SignActivity again = Robolectric.buildActivity(SignActivity.class).setup().get();
        EditText exCodeAgain = again.findViewById(R.id.editTextExcode);
        type(again, R.id.editTextPhone, mobile);
        click(again, R.id.tvSmsCode);
        waitFor(() -> !exCodeAgain.isEnabled());
        // Alpha 0.02 leaves the disabled field almost invisible.
        assertEquals(0.02f, exCodeAgain.getAlpha(), 0.001f);
    }

    @Test
    public void signInChecksGiveTheirToastAndNoLogin() {
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        // The checks come in this order: mobile format at send and at login, a 6-digit code, the
        // agreement box, then the backend's code check.
        type(sign, R.id.editTextPhone, "12345");
        click(sign, R.id.tvSmsCode);
        waitForToast("手机号码有误请重新填写");
        click(sign, R.id.tvSingup);
        waitForToast("手机号码填写有误");

        String mobile = "13700000003";
        type(sign, R.id.editTextPhone, mobile);
        type(sign, R.id.editTextNumber2, "123");
        click(sign, R.id.tvSingup);
        waitForToast("请填写6位数的手机验证码");

        click(sign, R.id.tvSmsCode);
        waitFor(() -> backend.lastSmsCode(mobile) != null);
        // The wrong code is chosen to differ from whatever the backend logged.
        String wrong = backend.lastSmsCode(mobile).equals("000000") ? "111111" : "000000";
        type(sign, R.id.editTextNumber2, wrong);
        click(sign, R.id.tvSingup);
        // The agreement check comes before the backend, so a wrong code first gets the agreement
        // toast.
        waitForToast("您还没有同意用户协议和隐私协议");

        ((CheckBox) sign.findViewById(R.id.checkBox)).setChecked(true);
        click(sign, R.id.tvSingup);
        waitForToast("验证码不正确");
        // After the refused code nothing is stored and no MainActivity was started.
        assertFalse(sp.getBoolean("isLogin", false));
        assertEquals("", sp.getString("mobile", ""));
        assertFalse(sign.isFinishing());
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            assertFalse(next.getComponent().getClassName().equals(MainActivity.class.getName()));
        }
    }

    /** A refused or lost SMS send gives the send button back with a message. */
    @Test
    public void failedSmsSendEnablesTheButtonAgain() {
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        TextView smsButton = sign.findViewById(R.id.tvSmsCode);
        type(sign, R.id.editTextPhone, "13700000004");
        backend.failPath("/api/sms/send", "{\"code\":0,\"msg\":\"发送过于频繁\",\"data\":null}");
        click(sign, R.id.tvSmsCode);
        // The button turns disabled at the tap, before the reply, and is enabled again after a
        // refused reply with code 0.
        assertFalse(smsButton.isEnabled());
        waitForToast("失败：发送过于频繁");
        assertTrue(smsButton.isEnabled());
        // A null body drops the reply, which gives the generic interface error toast.
        backend.failPath("/api/sms/send", null);
        click(sign, R.id.tvSmsCode);
        waitForToast("接口出错，联系后台");
        assertTrue(smsButton.isEnabled());
    }

    /** The splash hands a user without a token to sign-in, which asks for the agreement. */
    @Test
    public void agreementDialogAgreesAndLinksShowAgreementAndPrivacyFromSp() throws InterruptedException {
        startSplash();
        Intent started = waitForStarted(SignActivity.class);
        // The splash only records the start, so SignActivity is built from the intent it started
        // with.
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, started).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowAgrementDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Agree closes the dialog and leaves sign-in open.
        dialog.findViewById(R.id.agreeBtn).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(sign.isFinishing());

        // The agreement gets an image from the stand-in and is opened twice, the second time with
        // the image in Glide's cache.
        waitFor(() -> sp.contains("RefreshConfigAtimes"));
        // An image tag on ROOT is appended to the agreement so its page has an image to load; the
        // privacy text is left as stored.
        sp.edit().putString("agreement", sp.getString("agreement", "")
                + "<img src=\"" + ROOT + "/uploads/articles/1.png\">").commit();
        // links and ids are parallel: the sp key and expected title for each link tapped, with the
        // agreement tapped twice.
        String[][] links = {{"agreement", "用户协议"}, {"privacy", "隐私协议"}, {"agreement", "用户协议"}};
        int[] ids = {R.id.textViewUseragreement, R.id.textViewPrivacyAgreement, R.id.textViewUseragreement};
        for (int i = 0; i < ids.length; i++) {
            click(sign, ids[i]);
            Intent page = waitForStarted(MySinglePagerActivity.class);
            MySinglePagerActivity pager = openLaidOutAfterImagesLoad(MySinglePagerActivity.class, page);
            String html = sp.getString(links[i][0], "");
            assertTrue(html.startsWith("<h3>"));
            assertEquals(links[i][1], ((TextView) pager.findViewById(R.id.tvTitle)).getText().toString());
            TextView content = pager.findViewById(R.id.tvContent);
            // The content must match the same HTML rendered by Html.fromHtml in compact mode.
            assertEquals(Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString(), content.getText().toString());
            if (html.contains("<img")) {
                // Shown as wide as the laid-out content view, by the image's aspect ratio.
                waitForImageAtWidth(content);
            }
        }
    }

    @Test
    public void agreementDisagreeClosesDialogAndScreen() {
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShowAgrementDialog
                && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Refusing the agreement finishes SignActivity as well as closing the dialog.
        dialog.findViewById(R.id.notAgreeBtn).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(sign.isFinishing());
    }
}
