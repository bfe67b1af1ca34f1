/*
 * Drives the tiansuan tab's stock query and the query-password screens against the local backend.
 * Each test checks both what the screens show and what the backend recorded. splashAndSignIn runs
 * InitActivity first so the configs the tab reads are in sp, then signs in. setQueryPassword must
 * run before a query can succeed. tiansuanTab builds a fresh MainActivity on each call, so a tab
 * opened after sp is edited reads the new values, and backendReply posts forms straight to the
 * backend to read counts and flags no screen shows.
 */
package com.weltetra.tiansuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.jzvd.JzvdStd;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The tiansuan tab's query, the stock and resource screens, and the
 * query password screens, against the backend stand-in.
 */
public class QueryTest extends AppTestBase {

    /** Posts a form to the stand-in, as a later call of the app would, and returns its reply. */
    static JSONObject backendReply(String path, String... form) throws Exception {
        // form holds key and value in turn; an odd count makes form[i + 1] read past the end and
        // throw.
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        // The call runs synchronously on the test thread: a failed connection throws out of the
        // test, and a reply that is not JSON fails in the JSONObject constructor.
        Request request = new Request.Builder().url("http://127.0.0.1:" + stub.Backend.DEFAULT_PORT + path)
                .post(body.build()).build();
        return new JSONObject(new OkHttpClient().newCall(request).execute().body().string());
    }

    /** The splash stores the stand-in's configs in sp, then the user signs in. */
    private void splashAndSignIn(String mobile) {
        Robolectric.buildActivity(InitActivity.class).setup();
        // tstips is one of the configs the splash stores, so its presence marks the splash's
        // refresh as done.
        waitFor(() -> sp.contains("tstips"));
        signIn(mobile);
    }

    /** MainActivity with its tiansuan tab chosen by a tap on the bottom bar. */
    private View tiansuanTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.layout_botton_tiansuan);
        // A one-element array lets the lambda hand the fragment back, since a lambda can only read
        // effectively final locals.
        Fragment[] tab = new Fragment[1];
        waitFor(() -> {
            // The manager may hold several fragments; only a TiansuanFragment whose view already
            // exists is taken.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof TiansuanFragment && fragment.getView() != null) tab[0] = fragment;
            }
            return tab[0] != null;
        });
        return tab[0].getView();
    }

    /** Types the code and taps the query button; returns the dialog it shows, or null. */
    private static AlertDialog query(View tab, String code) {
        ((TextView) tab.findViewById(R.id.etStockCodes)).setText(code);
        tab.findViewById(R.id.tvQueryStock).performClick();
        // getLatestAlertDialog gives the most recent dialog shown in this test, not just one this
        // tap opened, so null means no dialog has appeared yet.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void answer(AlertDialog dialog, String password) {
        ((TextView) dialog.findViewById(R.id.etCodePwd)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Sets the query password on SettingResetPwdActivity with the SMS code the stand-in logged. */
    private SettingResetPwdActivity setQueryPassword(String mobile, String password) {
        SettingResetPwdActivity reset = Robolectric.buildActivity(SettingResetPwdActivity.class).setup().get();
        click(reset, R.id.tvSmsCode);
        // The button turns disabled when the SMS countdown starts.
        waitFor(() -> !reset.findViewById(R.id.tvSmsCode).isEnabled());
        // The code is read from what the backend logged for the mobile, so no real SMS is needed.
        type(reset, R.id.etSmsCode, backend.lastSmsCode(mobile));
        type(reset, R.id.etNewPwd, password);
        type(reset, R.id.etRePwd, password);
        click(reset, R.id.tvReset);
        // Waiting for the success toast makes sure the password is stored before a caller queries
        // with it.
        waitForToast("已重置密码");
        return reset;
    }

    @Test
    public void tiansuanTabShowsConfigsAndQueriesWithPassword() throws Exception {
        splashAndSignIn("13800001001");
        setQueryPassword("13800001001", "123456");
        View tab = tiansuanTab();
        // The info text shows the tstips config exactly as the splash stored it.
        assertEquals(sp.getString("tstips", null), ((TextView) tab.findViewById(R.id.infor)).getText().toString());
        // The notice view's text is read by drawing it onto a small bitmap whose Canvas appends
        // every string passed to drawText, so the test sees just what the view paints.
        StringBuilder drawn = new StringBuilder();
        tab.findViewById(R.id.search_notice).draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.append(text);
            }
        });
        assertEquals(sp.getString("notice", null), drawn.toString());
        assertEquals(sp.getString("tsvideo", null),
                ((JzvdStd) tab.findViewById(R.id.video_jzvd)).jzDataSource.getCurrentUrl().toString());
        // With the configs as the splash stores them, the query box is visible.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.llQueryBox).getVisibility());

        // A correct password opens StockIntroActivity for the code and uses one query time,
        // leaving a userinfo score of 2.
        answer(query(tab, "600001"), "123456");
        Intent stock = waitForStarted(StockIntroActivity.class);
        assertEquals("600001", stock.getStringExtra("code"));
        String token = sp.getString("token", "");
        assertEquals(2, backendReply("/api/user/userinfo", "token", token)
                .getJSONObject("data").getJSONObject("userinfo").getInt("score"));

        // The two configs as the splash stores them when the server turns them over.
        sp.edit().putString("bolQueryRes", "1").putString("querybox", "0").commit();
        // A new tab is needed because the configs are read when the tab is built. With bolQueryRes
        // "1" the same query opens ResourceListActivity, and querybox "0" hides the query box.
        View resourceTab = tiansuanTab();
        answer(query(resourceTab, "600001"), "123456");
        assertEquals("600001", waitForStarted(ResourceListActivity.class).getStringExtra("code"));
        assertEquals(View.GONE, tiansuanTab().findViewById(R.id.llQueryBox).getVisibility());
    }

    @Test
    public void queryPasswordFlow() throws Exception {
        splashAndSignIn("13800001002");
        View tab = tiansuanTab();
        assertNull("an empty code asks nothing", query(tab, ""));

        // With no query password set, a code brings up a prompt whose positive button opens
        // SettingResetPwdActivity.
        AlertDialog prompt = query(tab, "600001");
        assertEquals("设置查询密码", shadowOf(prompt).getTitle().toString());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForStarted(SettingResetPwdActivity.class);

        setQueryPassword("13800001002", "654321");
        // A wrong password gives the error toast and must leave the query count at 3.
        answer(query(tiansuanTab(), "600001"), "111111");
        waitForToast("查询密码错误");
        assertEquals(3, backendReply("/api/user/getimes", "token", sp.getString("token", "")).getInt("data"));
    }

    @Test
    public void stockIntroShowsHeaderAndRows() {
        splashAndSignIn("13800001003");
        StockIntroActivity stock = Robolectric.buildActivity(StockIntroActivity.class,
                new Intent(app, StockIntroActivity.class).putExtra("code", "600001")).setup().get();
        RecyclerView rows = stock.findViewById(R.id.rv_stock_list);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        // The backend holds three rows for this code; the name, the header labels and the first
        // row's date all come from its reply.
        assertEquals(3, rows.getAdapter().getItemCount());
        assertEquals("示例科技", ((TextView) stock.findViewById(R.id.tvStockName)).getText().toString());
        assertEquals("开盘", ((TextView) stock.findViewById(R.id.tvHeadOpenText)).getText().toString());
        assertEquals("中线", ((TextView) stock.findViewById(R.id.tvHeadMiddleLineText)).getText().toString());
        assertEquals("2024-06-03", ((TextView) rows.getChildAt(0).findViewById(R.id.tvDate)).getText().toString());

        // A code the backend has no data for ends with the no-data toast instead of rows.
        Robolectric.buildActivity(StockIntroActivity.class,
                new Intent(app, StockIntroActivity.class).putExtra("code", "999999")).setup();
        waitForToast("暂无该股票的测算数据");
    }

    @Test
    public void resourceListShowsRowsOrTheFailureMessage() {
        splashAndSignIn("13800001004");
        ResourceListActivity resources = Robolectric.buildActivity(ResourceListActivity.class,
                new Intent(app, ResourceListActivity.class).putExtra("code", "600001")).setup().get();
        RecyclerView rows = resources.findViewById(R.id.rvResourceList);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() > 0);
        assertEquals(2, rows.getAdapter().getItemCount());
        View first = rows.getChildAt(0);
        assertEquals("2024-06-03", ((TextView) first.findViewById(R.id.tvDate)).getText().toString());
        assertEquals("600001", ((TextView) first.findViewById(R.id.tvCodes)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.tvContent)).getText().toString().startsWith("示例科技"));

        // With an empty token the list request is refused, and the screen shows the sign-in toast.
        sp.edit().putString("token", "").commit();
        Robolectric.buildActivity(ResourceListActivity.class,
                new Intent(app, ResourceListActivity.class).putExtra("code", "600001")).setup();
        waitForToast("请登录后操作");
    }

    @Test
    public void resetQueryPasswordBySms() throws Exception {
        splashAndSignIn("13800001005");
        // A freshly signed-in user has iPwdLock set until a query password is stored.
        assertTrue(sp.getBoolean("iPwdLock", false));
        SettingResetPwdActivity reset = setQueryPassword("13800001005", "246810");
        TextView countdown = reset.findViewById(R.id.tvSmsCode);
        assertFalse(countdown.isEnabled());
        // The pattern allows 0 to 59, so the countdown is still running after the reset and has
        // dropped below 60.
        assertTrue(countdown.getText().toString().matches("[1-5]?[0-9]"));
        assertFalse(sp.getBoolean("iPwdLock", true));
        assertTrue(reset.isFinishing());
        // The backend clears its iPwdLock too, not only sp.
        assertFalse(backendReply("/api/user/userinfo", "token", sp.getString("token", ""))
                .getJSONObject("data").getJSONObject("userinfo").getBoolean("iPwdLock"));
    }

    @Test
    public void resetQueryPasswordRules() {
        splashAndSignIn("13800001006");
        SettingResetPwdActivity reset = Robolectric.buildActivity(SettingResetPwdActivity.class).setup().get();
        // An invalid mobile stops both the SMS send and the reset with the same toast, before any
        // password check.
        type(reset, R.id.etPhone, "12345");
        click(reset, R.id.tvSmsCode);
        waitForToast("手机号码输入有误，请确认");
        type(reset, R.id.etNewPwd, "123456");
        type(reset, R.id.etRePwd, "123456");
        // ShadowToast.reset drops the toasts so far, so waiting for the same text again sees only
        // the one the next tap shows.
        ShadowToast.reset();
        click(reset, R.id.tvReset);
        waitForToast("手机号码输入有误，请确认");

        type(reset, R.id.etPhone, "13800001006");
        // With a valid mobile the checks run in order: six digits only, then matching passwords,
        // then the SMS code on the backend.
        type(reset, R.id.etNewPwd, "12ab56");
        click(reset, R.id.tvReset);
        waitForToast("请输入6位纯数字密码");
        type(reset, R.id.etNewPwd, "123456");
        type(reset, R.id.etRePwd, "123457");
        click(reset, R.id.tvReset);
        waitForToast("两次密码不一致");

        type(reset, R.id.etRePwd, "123456");
        // No SMS was ever sent for this mobile, so the backend refuses any code, and iPwdLock
        // stays set.
        type(reset, R.id.etSmsCode, "000000");
        click(reset, R.id.tvReset);
        waitForToast("重置密码失败：验证码不正确");
        assertTrue(sp.getBoolean("iPwdLock", false));
    }

    @Test
    public void changeQueryPassword() throws Exception {
        splashAndSignIn("13800001007");
        setQueryPassword("13800001007", "135790");
        SettingPwdActivity change = Robolectric.buildActivity(SettingPwdActivity.class).setup().get();
        type(change, R.id.etOldPwd, "135790");
        // An eight-digit new password is accepted, and checkipwd answering code 1 shows the
        // backend stored it.
        type(change, R.id.etNewPwd, "97531357");
        type(change, R.id.etReNewPwd, "97531357");
        click(change, R.id.tvResetPwd);
        waitForToast("修改成功");
        assertTrue(change.isFinishing());
        String token = sp.getString("token", "");
        assertEquals(1, backendReply("/api/user/checkipwd", "token", token, "password", "97531357").getInt("code"));
    }

    @Test
    public void changeQueryPasswordRules() {
        splashAndSignIn("13800001008");
        setQueryPassword("13800001008", "135790");
        SettingPwdActivity change = Robolectric.buildActivity(SettingPwdActivity.class).setup().get();
        type(change, R.id.etOldPwd, "135790");
        // Both a 5-character and a 20-character new password get the length toast.
        type(change, R.id.etNewPwd, "12345");
        click(change, R.id.tvResetPwd);
        waitForToast("密码为6~20字符之内");
        type(change, R.id.etNewPwd, "12345678901234567890");
        ShadowToast.reset();
        click(change, R.id.tvResetPwd);
        waitForToast("密码为6~20字符之内");
        // A seven-digit password passes the length check and reaches the match check.
        type(change, R.id.etNewPwd, "2468024");
        type(change, R.id.etReNewPwd, "2468025");
        click(change, R.id.tvResetPwd);
        waitForToast("两次密码不一致，请确认");
        // Once the local checks pass, a wrong old password is refused by the backend and the
        // screen stays open.
        type(change, R.id.etOldPwd, "000000");
        type(change, R.id.etReNewPwd, "2468024");
        click(change, R.id.tvResetPwd);
        waitForToast("修改失败！！！原密码错误");
        assertFalse(change.isFinishing());
    }
}
