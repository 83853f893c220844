/*
 * Static string helpers: a thread-safe wrapping ID counter, blank checks, regex checks for phone
 * numbers, passwords and account names, and an emoji scan over UTF-16 chars. Each method stands
 * alone and shares no state except the counter behind nextId.
 */
package com.bribeza.aiwalk.common;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Holds the next ID to hand out; it starts at 1.
     */
    private static final AtomicInteger sequence = new AtomicInteger(1);

    /**
     * 循环向上生成ID.
     */
    public static int nextId() {
        // Compare-and-set loop: it returns the current value and stores current+1, retrying if
        // another thread got in first. Values run from 1 to 0xFFFFFF and then wrap, so 16777215 is
        // returned and the next call gives 1.
        for (; ; ) {
            int current = sequence.get();
            int next = (current + 1) > 0x00FFFFFF ? 1 : current + 1;
            if (sequence.compareAndSet(current, next)) return current;
        }
    }

    /**  判断字符串是否为空
     *
     * @param str
     *      需要验证的字符串
     * @return
     *      true：为空
     *      false:不为空
     */
    public static boolean isEmpty(String str) {
        // Whitespace-only strings count as empty: "  " gives true.
        return (str == null || str.trim().length() == 0);
    }

    /**  判断字符串是否不为空
     *
     * @param str
     *      需要验证的字符串
     * @return
     *      true：不为空
     *      false:为空
     */
    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isNullOrEmpty(String string) {
        // Only null or zero length give true. Unlike isEmpty, "  " gives false here.
        if ((string == null) || (string.length() == 0)) return isEmpty(string);
        return false;
    }

    /**  判断是否是中国区的手机号
     *
     * @param value
     *      需要验证的手机号
     * @return
     *      true：手机号正确
     *      false:手机号错误
     */
    public static boolean isValidPhone(String value) {
        // The length check rejects null and any length other than 11 before the regex runs. The
        // regex then wants a leading 1, one character from its class, and nine more digits.
        if (value != null && value.length() == 11) {
            Pattern regex = Pattern.compile("^1[3|4|5|6|7|8][0-9]\\d{8}$");
            Matcher matcher = regex.matcher(value);
            return matcher.matches();
        } else
            return false;
    }

    /**  判断密码是否符合规则
     *
     * @param value
     *      需要验证的密码
     * @return
     *      true：密码正确
     *      false:密码错误
     */
    public static boolean isValidPassword(String value) {
        // Matches 6 to 16 characters, each a letter, digit or underscore; a null value throws
        // NullPointerException.
        Pattern regex = Pattern.compile("^([a-zA-Z]|[a-zA-Z0-9_]|[0-9]){6,16}$");
        Matcher matcher = regex.matcher(value);
        return matcher.matches();
    }

    /**  判断用户名是否符合规则
     *
     * @param value
     *      需要验证的用户名
     * @return
     *      true：用户名正确
     *      false:用户名错误
     */
    public static boolean isValidAccount(String value) {
        // Same rule as isValidPassword: 6 to 16 letters, digits or underscores.
        Pattern regex = Pattern.compile("^([a-zA-Z]|[a-zA-Z0-9_]|[0-9]){6,16}$");
        Matcher matcher = regex.matcher(value);
        return matcher.matches();
    }

    /**
     * 检测是否有emoji表情
     *
     * @param source
     * @return true:有
     */
    public static boolean containsEmoji(String source) {
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (codePoint >= 0xD800 && codePoint <= 0xDBFF) {
                // 高位代理项，与下一个字符组合成完整码点
                if (i < len - 1) {
                    int emojiCodePoint = (codePoint - 0xD800) * 0x400 + (source.charAt(i + 1) - 0xDC00) + 0x10000;
                    if (emojiCodePoint >= 0x1D000 && emojiCodePoint <= 0x1F77F) {
                        return true;
                    }
                }
            } else if ((codePoint >= 0x2100 && codePoint <= 0x27FF && codePoint != 0x263b)
                    || (codePoint >= 0x2B05 && codePoint <= 0x2B07) || (codePoint >= 0x2934 && codePoint <= 0x2935) || (codePoint >= 0x3297 && codePoint <= 0x3299) || codePoint == 0xA9 || codePoint == 0xAE || codePoint == 0x303D || codePoint == 0x3030 || codePoint == 0x2B55 || codePoint == 0x2B1C || codePoint == 0x2B1B || codePoint == 0x2B50 || codePoint == 0x231A || ((len > 1 && i < len - 1 && source.charAt(i + 1) == 0x20E3))) {
                // BMP chars match when they fall in the listed ranges or single values (0x263B is
                // excluded from the first range), or when the next char is 0x20E3.
                return true;
            }
        }
        // An empty string gives false; a null source throws at length().
        return false;
    }

}
