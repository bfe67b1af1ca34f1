package com.weltetra.tiansuan;

import static org.junit.Assert.assertEquals;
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
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/**
 * Job 18: the recharge screen's meals, order and WeChat payment polling. Only this test's own
 * markPaid call marks an order paid.
 */
public class RechargeTest extends AppTestBase {

    /** Signs in, opens the recharge screen and waits for its meals and times. */
    private SettingRetimesActivity recharge(String mobile) {
        signIn(mobile);
        SettingRetimesActivity recharge = Robolectric.buildActivity(SettingRetimesActivity.class).setup().get();
        GridView meals = recharge.findViewById(R.id.gv_meal_list);
        waitFor(() -> meals.getChildCount() == 3);
        assertEquals("6元", ((TextView) meals.getChildAt(0).findViewById(R.id.tv_meal_price)).getText().toString());
        assertEquals("3", times(recharge));
        return recharge;
    }

    private static String times(SettingRetimesActivity recharge) {
        return ((TextView) recharge.findViewById(R.id.tv_times)).getText().toString();
    }

    private static void chooseMeal(SettingRetimesActivity recharge, int position) {
        GridView meals = recharge.findViewById(R.id.gv_meal_list);
        meals.performItemClick(meals.getChildAt(position), position, position);
    }

    @Test
    public void orderNeedsAMealAndWeChat() {
        SettingRetimesActivity recharge = recharge("13800003001");
        click(recharge, R.id.tvRecharge);
        waitForToast("请选择充值金额");
        chooseMeal(recharge, 0);
        click(recharge, R.id.tvRecharge);
        waitForToast("您未安装微信");
        assertNotNull(backend.lastPrepayId("13800003001"));
    }

    @Test
    public void unpaidOrderKeepsPollingAndPaidOneCreditsTimes() throws Exception {
        // WeChat as the SDK knows it: its package, signing certificate (the one the SDK checks)
        // and pay entry activity.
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

        SettingRetimesActivity recharge = recharge("13800003002");
        chooseMeal(recharge, 1);
        ShadowToast.reset();
        click(recharge, R.id.tvRecharge);
        Intent[] payment = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && "com.tencent.mm".equals(next.getComponent().getPackageName())) payment[0] = next;
            return payment[0] != null;
        });
        String prepayId = backend.lastPrepayId("13800003002");
        assertEquals(prepayId, payment[0].getStringExtra("_wxapi_payreq_prepayid"));

        long unpaidUntil = System.currentTimeMillis() + 2500;
        waitFor(() -> System.currentTimeMillis() > unpaidUntil);
        assertEquals("3", times(recharge));
        assertEquals(0, ShadowToast.shownToastCount());

        backend.markPaid(prepayId);
        waitFor(() -> "33".equals(times(recharge)));
        assertEquals(33, sp.getInt("score", 0));
    }
}
