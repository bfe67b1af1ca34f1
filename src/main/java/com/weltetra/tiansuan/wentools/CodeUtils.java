/*
 * Each instance draws its four-character code once, at construction, and keeps it unchanged;
 * checkCode only compares against it.
 */
package com.weltetra.tiansuan.wentools;

import java.util.Random;

/**
 * 图片验证码：持有一个随机生成的验证码，校验时不区分大小写。
 */
public class CodeUtils {
    // 去掉了易混淆的 0/o、1/l/i
    private static final char[] CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKMNPQRSTUVWXYZ".toCharArray();
    private static final int CODE_LENGTH = 4;

    private final String code = createCode();

    private static String createCode() {
        Random random = new Random();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < CODE_LENGTH; i++) {
            // nextInt(CHARS.length) yields an index from 0 to length minus one, so every listed
            // character is equally likely.
            builder.append(CHARS[random.nextInt(CHARS.length)]);
        }
        return builder.toString();
    }

    /**
     * 输入是否与验证码相同（忽略大小写）。
     */
    public boolean checkCode(String text) {
        return code.equalsIgnoreCase(text);
    }
}
