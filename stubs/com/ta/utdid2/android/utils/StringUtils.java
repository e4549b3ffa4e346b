// Stand-in for the string helper of the utdid library (bundled with Alibaba SDKs).
package com.ta.utdid2.android.utils;

public class StringUtils {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
