/*
 * Tests the profile editor, the account screen's logout and cancel, the invitation code screen and
 * the About screen. Tests that read configs run InitActivity first and wait until they are in sp;
 * the others only sign in. Changes are checked both in sp and, through userinfo, on the backend.
 * failPath and restorePaths make the backend refuse or drop a reply for a while.
 */
package com.weltetra.tiansuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.weltetra.tiansuan.bean.UserHeadSpinnerBean;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile, account, invitation code and About screens.
 */
public class SettingsTest extends AppTestBase {

    private void splash() {
        Robolectric.buildActivity(InitActivity.class).setup();
        // apploadcode is among the configs the splash stores, so waiting for it means the splash
        // has stored its configs.
        waitFor(() -> sp.contains("apploadcode"));
    }

    private JSONObject userinfo(String token) throws Exception {
        return QueryTest.backendReply("/api/user/userinfo", "token", token);
    }

    private String clipboard() {
        // Reads the text of the first item of the primary clip, where each copy button puts its
        // value.
        return ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void editProfileSavesAvatarGenderAndBirthday() throws Exception {
        signIn("13800002001");
        // As stored for a user whose birthday the server holds as null: Save asks for one.
        sp.edit().putString("birthday", "null").commit();
        SettingInfoActivity info = Robolectric.buildActivity(SettingInfoActivity.class).setup().get();
        // The stored text "null" counts as no birthday: the field shows the hint and Save is
        // refused.
        assertEquals(info.getString(R.string.birthday_hint), text(info, R.id.tvBirthday));
        click(info, R.id.tvSave);
        waitForToast("请填写您的出生日期");
        Spinner avatars = info.findViewById(R.id.spUserHead);
        waitFor(() -> avatars.getAdapter() != null);
        // Five avatars come from the backend, each a UserHeadSpinnerBean holding its picture path.
        assertEquals(5, avatars.getAdapter().getCount());
        assertEquals("/assets/img/avatar.png", ((UserHeadSpinnerBean) avatars.getAdapter().getItem(0)).getPicUrl());
        avatars.setSelection(2);
        // Female is saved as gender 0; the account started with 1.
        info.findViewById(R.id.settingSexFemale).performClick();
        click(info, R.id.llSettingBirth);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 2 is shown and saved as 3, with no zero padding.
        picker.getDatePicker().updateDate(2001, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "2001-3-5".equals(text(info, R.id.tvBirthday)));

        // A refused or lost save keeps the stored values.
        backend.failPath("/api/user/personinfor", "{\"code\":0,\"msg\":\"昵称含有敏感词\",\"data\":null}");
        click(info, R.id.tvSave);
        waitForToast("修改失败！！！昵称含有敏感词");
        // A null body drops the reply, so the save falls back to the generic failure toast.
        backend.failPath("/api/user/personinfor", null);
        click(info, R.id.tvSave);
        waitForToast("修改失败！！！");
        // Neither failed save changed sp: birthday is still the text "null" and gender is still 1.
        assertEquals("null", sp.getString("birthday", ""));
        assertEquals(1, sp.getInt("gender", -1));
        // restorePaths lets later calls reach the normal handlers again.
        backend.restorePaths();

        click(info, R.id.tvSave);
        waitForToast("修改成功");
        // Spinner position 2 saves avatar 2's path, and the backend holds the same values with the
        // nickname kept.
        assertEquals("/uploads/avatar/2.png", sp.getString("avatar", ""));
        assertEquals(0, sp.getInt("gender", -1));
        assertEquals("2001-3-5", sp.getString("birthday", ""));
        JSONObject user = userinfo(sp.getString("token", "")).getJSONObject("data").getJSONObject("userinfo");
        assertEquals("/uploads/avatar/2.png", user.getString("avatar"));
        assertEquals(0, user.getInt("gender"));
        assertEquals("2001-3-5", user.getString("birthday"));
        assertEquals(sp.getString("nickname", ""), user.getString("nickname"));
    }

    /** Taps the row, confirms the dialog it asks with, and returns the InitActivity it opens. */
    private Intent confirm(Activity account, int row) {
        click(account, row);
        // The row asks in an AlertDialog, and its positive button carries out the action.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return waitForStarted(InitActivity.class);
    }

    /** The editor's clear() runs before its puts, so only isLogin false and an empty token stay. */
    private void assertLoginWiped() {
        assertFalse(sp.getBoolean("isLogin", true));
        assertEquals("", sp.getString("token", null));
        assertEquals(2, sp.getAll().size());
    }

    @Test
    public void logoutWipesTheStoredLogin() throws Exception {
        signIn("13800002002");
        String token = sp.getString("token", "");
        SettingPersoninfoActivity account = Robolectric.buildActivity(SettingPersoninfoActivity.class).setup().get();
        assertTrue(text(account, R.id.settingPhone).endsWith("13800002002"));
        confirm(account, R.id.tvExitAccount);
        assertLoginWiped();
        // Logout only clears local data: the backend still accepts the old token with code 1.
        assertEquals(1, userinfo(token).getInt("code"));
    }

    @Test
    public void cancelAccountDeletesItOnTheServer() throws Exception {
        signIn("13800002003");
        String token = sp.getString("token", "");
        SettingPersoninfoActivity account = Robolectric.buildActivity(SettingPersoninfoActivity.class).setup().get();
        // A refused cancel keeps the login.
        backend.failPath("/api/user/cancelaccount", "{\"code\":0,\"msg\":\"账号有未完成的订单\",\"data\":null}");
        click(account, R.id.tvLogoutAccount);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("失败：账号有未完成的订单");
        // The refused cancel leaves isLogin set and the screen open.
        assertTrue(sp.getBoolean("isLogin", false));
        assertFalse(account.isFinishing());
        backend.restorePaths();

        confirm(account, R.id.tvLogoutAccount);
        assertLoginWiped();
        assertTrue(account.isFinishing());
        // After a cancel the backend answers 401 to the old token.
        assertEquals(401, userinfo(token).getInt("code"));
    }

    @Test
    public void invitationCodeShownAndCopied() {
        splash();
        signIn("13800002004");
        MyRecodeActivity recode = Robolectric.buildActivity(MyRecodeActivity.class).setup().get();
        ImageView qrcode = recode.findViewById(R.id.ivAppQrcode);
        // The code shown is the icode stored at sign-in.
        assertEquals(sp.getString("icode", ""), text(recode, R.id.tvCodeNo));
        // The QR image loads asynchronously, so the test waits for it before copying.
        waitFor(() -> loaded(qrcode.getDrawable()));
        click(recode, R.id.tvCopyMyQrcode);
        waitForToast("复制成功");
        assertEquals(sp.getString("icode", null), clipboard());
    }

    @Test
    public void aboutShowsContactsPagesCustomerServiceAndVersion() {
        splash();
        SettingAboutActivity about = Robolectric.buildActivity(SettingAboutActivity.class).setup().get();
        // Each copy button puts the value its row shows on the clipboard.
        assertEquals("https://www.example.com", text(about, R.id.settingWebsite));
        assertEquals("1.0", text(about, R.id.settingVersion));
        click(about, R.id.settingCopyWebsite);
        assertEquals("https://www.example.com", clipboard());
        click(about, R.id.settingCopyMailbox);
        assertEquals("service@example.com", clipboard());

        click(about, R.id.llUserAgreement);
        // The started intent is only recorded, so the page is built from it to check its title and
        // content.
        MySinglePagerActivity agreement = Robolectric.buildActivity(MySinglePagerActivity.class,
                waitForStarted(MySinglePagerActivity.class)).setup().get();
        assertEquals("用户协议", text(agreement, R.id.tvTitle));
        assertTrue(text(agreement, R.id.tvContent).contains("用户服务协议"));
        click(about, R.id.llPrivacyAgreement);
        // The privacy row opens the same page with type set to privacy.
        assertEquals("privacy", waitForStarted(MySinglePagerActivity.class).getStringExtra("type"));

        click(about, R.id.llCustomer);
        // The customer service dialog shows the WeChat id and a QR image, and its copy button puts
        // the id on the clipboard.
        AlertDialog customer = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(customer.isShowing());
        TextView weChat = customer.findViewById(R.id.tvCsWeChat);
        assertEquals("kefu_example01", weChat.getText().toString());
        ImageView qrcode = customer.findViewById(R.id.ivCutomerQrcode);
        waitFor(() -> loaded(qrcode.getDrawable()));
        customer.findViewById(R.id.tvCopyCsWeChat).performClick();
        assertEquals("kefu_example01", clipboard());
    }
}
