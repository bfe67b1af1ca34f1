/*
 * Reports an app as installed when PackageManager returns its package info; the
 * NameNotFoundException for an absent package becomes false.
 */
package com.weltetra.tiansuan.config;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 检查运行环境。
 */
public class CheckInfo {

    /**
     * 是否安装了微信（包名 com.tencent.mm）。
     */
    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
