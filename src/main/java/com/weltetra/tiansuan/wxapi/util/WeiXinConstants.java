package com.weltetra.tiansuan.wxapi.util;

/**
 * 微信常量。
 */
public class WeiXinConstants {
    /**
     * 微信开放平台应用ID。
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";
}
