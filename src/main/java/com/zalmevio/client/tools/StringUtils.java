/*
 * Holds string checks; phone-number checks and pinyin initials are passed to ValidateUtils.
 */
package com.zalmevio.client.tools;

import com.zalmevio.client.utils.ValidateUtils;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * null、空串或 "null"
     */
    public static boolean isNullOrEmpty(String str) {
        // The text "null" also counts as empty, such as the result of joining a null reference
        // into a string. The match is case-sensitive, so "NULL" does not count.
        return isEmpty(str) || "null".equals(str);
    }

    /**
     * 是否手机号
     */
    public static boolean isMobileNO(String mobile) {
        return ValidateUtils.isPhoneNumber(mobile);
    }

    /**
     * 每个汉字拼音的首字母, 其他字符不变
     */
    public static String getPinYinHeadChar(String str) {
        return ValidateUtils.toPinyin(str);
    }
}
