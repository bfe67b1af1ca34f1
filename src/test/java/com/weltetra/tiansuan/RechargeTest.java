/*
 * Tests the recharge screen, SettingRetimesActivity. It loads meals from the backend, creates an
 * order, hands it to WeChat and polls the backend until the order is paid. installWeChat lets the
 * WeChat SDK find an installed, correctly signed WeChat, so pay can capture the payment intent.
 * The backend's markPaid is what lets a poll see the order as paid. The ActivityController from
 * openRecharge lets a test end the screen's lifecycle to show that polling stops.
 */
package com.weltetra.tiansuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * The recharge screen's meals, order and WeChat payment polling. Only this test's own
 * markPaid call marks an order paid.
 */
public class RechargeTest extends AppTestBase {

    /** Signs in, opens the recharge screen and waits for its meals and times. */
    private SettingRetimesActivity recharge(String mobile) {
        return openRecharge(mobile).get();
    }

    private ActivityController<SettingRetimesActivity> openRecharge(String mobile) {
        signIn(mobile);
        ActivityController<SettingRetimesActivity> screen = Robolectric.buildActivity(SettingRetimesActivity.class).setup();
        SettingRetimesActivity recharge = screen.get();
        GridView meals = recharge.findViewById(R.id.gv_meal_list);
        // Three meals and a times count of 3 must be shown before any test taps.
        waitFor(() -> meals.getChildCount() == 3);
        assertEquals("6元", ((TextView) meals.getChildAt(0).findViewById(R.id.tv_meal_price)).getText().toString());
        assertEquals("3", times(recharge));
        return screen;
    }

    /** WeChat as the SDK knows it: its package, signing certificate (the one the SDK checks) and pay entry activity. */
    private void installWeChat() throws Exception {
        // The SDK compares WeChat's signature with this constant, so it is read by reflection and
        // given to the installed package.
        Field certificate = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm")
                .getDeclaredField("WX_APP_SIGNATURE");
        certificate.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[] {new Signature((String) certificate.get(null))};
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = "com.tencent.mm";
        weChat.applicationInfo.metaData = new Bundle();
        weChat.applicationInfo.metaData.putString("com.tencent.mm.BuildInfo.OPEN_SDK_PAY_ENTRY_CLASSNAME",
                "com.tencent.mm.plugin.base.stub.WXPayEntryActivity");
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /** Chooses the meal, taps recharge and returns the WeChat payment request the screen sends. */
    private Intent pay(SettingRetimesActivity recharge, int meal) {
        chooseMeal(recharge, meal);
        click(recharge, R.id.tvRecharge);
        Intent[] payment = new Intent[1];
        waitFor(() -> {
            // Each started activity is taken off the queue; only one aimed at the WeChat package
            // ends the wait, and others are dropped.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && "com.tencent.mm".equals(next.getComponent().getPackageName())) payment[0] = next;
            return payment[0] != null;
        });
        return payment[0];
    }

    private static String times(SettingRetimesActivity recharge) {
        return ((TextView) recharge.findViewById(R.id.tv_times)).getText().toString();
    }

    private static void chooseMeal(SettingRetimesActivity recharge, int position) {
        GridView meals = recharge.findViewById(R.id.gv_meal_list);
        // The position also serves as the item id passed with the click.
        meals.performItemClick(meals.getChildAt(position), position, position);
    }

    @Test
    public void orderNeedsAMealAndWeChat() {
        SettingRetimesActivity recharge = recharge("13800003001");
        click(recharge, R.id.tvRecharge);
        // With no meal chosen, the toast asks for an amount before any order is made.
        waitForToast("请选择充值金额");
        chooseMeal(recharge, 0);
        click(recharge, R.id.tvRecharge);
        waitForToast("您未安装微信");
        // Without WeChat installed, the order still reaches the backend: a prepay id is logged
        // before the not-installed toast.
        assertNotNull(backend.lastPrepayId("13800003001"));
    }

    @Test
    public void unpaidOrderKeepsPollingAndPaidOneCreditsTimes() throws Exception {
        installWeChat();
        SettingRetimesActivity recharge = recharge("13800003002");
        // Toasts from loading are cleared so the count below covers only what follows the payment.
        ShadowToast.reset();
        Intent payment = pay(recharge, 1);
        String prepayId = backend.lastPrepayId("13800003002");
        // The intent to WeChat carries the prepay id the backend issued.
        assertEquals(prepayId, payment.getStringExtra("_wxapi_payreq_prepayid"));

        // 2.5 seconds of unpaid polling must change neither the count nor show any toast.
        waitMillis(2500);
        assertEquals("3", times(recharge));
        assertEquals(0, ShadowToast.shownToastCount());

        backend.markPaid(prepayId);
        // Once paid, a poll credits the meal: 3 becomes 33, so meal 1 adds 30, and the score in sp
        // follows.
        waitFor(() -> "33".equals(times(recharge)));
        assertEquals(33, sp.getInt("score", 0));
    }

    /** Polling ends when the screen is left, and after an expired login has sent the user to sign in once. */
    @Test
    public void pollingStopsOnLeavingAndOnExpiredLogin() throws Exception {
        installWeChat();
        ActivityController<SettingRetimesActivity> screen = openRecharge("13800003003");
        pay(screen.get(), 1);
        String prepayId = backend.lastPrepayId("13800003003");
        String token = sp.getString("token", "");
        // Ending the screen's lifecycle is what must stop the polling.
        screen.pause().stop().destroy();
        // The check that was already on its way answers unpaid; none follows it.
        waitMillis(1500);
        backend.markPaid(prepayId);
        waitMillis(2500);
        // The backend count staying at 3 shows that no poll reached the paid order after the
        // screen was gone.
        assertEquals(3, QueryTest.backendReply("/api/user/getimes", "token", token).getInt("data"));

        SettingRetimesActivity recharge = recharge("13800003004");
        pay(recharge, 0);
        // Every later check answers 401, which sends the user to SignActivity.
        backend.failPath("/api/payment/checktrackorderwx", "{\"code\":401,\"msg\":\"请登录后操作\",\"data\":null}");
        waitForStarted(SignActivity.class);
        waitMillis(2500);
        Intent next;
        // Draining the queue after 2.5 more seconds finds no second SignActivity, so polling
        // stopped after the first expired answer.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            assertNotEquals(SignActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
