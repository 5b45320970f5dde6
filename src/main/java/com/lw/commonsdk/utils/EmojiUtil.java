package com.lw.commonsdk.utils;

/**
 * 描述 表情过滤 (the watches cannot show emoji)
 */
public class EmojiUtil {

    private static volatile EmojiUtil sInstance;

    private EmojiUtil() {
    }

    public static EmojiUtil getInstance() {
        if (sInstance == null) {
            synchronized (EmojiUtil.class) {
                if (sInstance == null) {
                    sInstance = new EmojiUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * The text without emoji: characters outside the Basic Multilingual Plane, the symbol and
     * dingbat blocks, variation selectors and zero-width joiners.
     */
    public String filterEmoji(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            int codePoint = text.codePointAt(i);
            if (!isEmoji(codePoint)) {
                builder.appendCodePoint(codePoint);
            }
            i += Character.charCount(codePoint);
        }
        return builder.toString();
    }

    private boolean isEmoji(int codePoint) {
        return codePoint > 0xFFFF
                || (codePoint >= 0x2600 && codePoint <= 0x27BF)
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF)
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || codePoint == 0x200D
                || codePoint == 0x20E3;
    }
}
