/*
 * Static helpers with no state of their own; only returnSignUp touches shared state, the "configs"
 * preferences file holding isLogin and token. The phone check defers to SignActivity so both
 * places keep one rule.
 */
package com.weltetra.tiansuan.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.weltetra.tiansuan.SignActivity;

/**
 * 公用方法：状态栏颜色、登录失效跳转、手机号和密码格式校验。
 */
public class BaseInfo {

    /**
     * 设置状态栏颜色，colorResId 为颜色资源 id。
     */
    public static void setWindowStatusBarColor(Activity activity, int colorResId) {
        Window window = activity.getWindow();
        // Without this flag setStatusBarColor has no effect, since the window would not draw the
        // bar background.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(activity, colorResId));
    }

    /**
     * 登录失效：清除 "configs" 中的登录状态，在新的任务栈中打开登录页。
     * 可在子线程调用，跳转放到主线程执行。
     */
    public static void returnSignUp(Activity activity) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("configs", Context.MODE_PRIVATE).edit();
        editor.putBoolean("isLogin", false);
        editor.putString("token", "");
        // commit writes synchronously, so the cleared login state is stored before the sign-in
        // screen starts.
        editor.commit();
        Intent intent = new Intent(activity, SignActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);//清除历史任务栈
        // CLEAR_TASK only takes effect together with NEW_TASK; the pair drops every screen of the
        // old task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//开启新的任务栈
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 验证手机格式，与登录页同一规则。
     */
    public static Boolean isChinaPhoneLegal(String str) {
        return SignActivity.isChinaPhoneLegal(str);
    }

    /**
     * 验证密码：6位纯数字。
     */
    public static boolean checkPassword(String password) {
        return password.matches("\\d{6}");
    }
}
