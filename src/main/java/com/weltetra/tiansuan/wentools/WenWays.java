/*
 * Holds one stateless static helper that builds short toasts.
 */
package com.weltetra.tiansuan.wentools;

import android.content.Context;
import android.widget.Toast;

/**
 * 常用小工具。
 */
public class WenWays {

    /**
     * 返回一个短时 Toast，由调用方 show()。
     */
    public static Toast wenToast(Context context, String text) {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT);
    }
}
