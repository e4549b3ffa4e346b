/*
 * Tells whether the second dash-separated part of a code begins with Q2.
 */
package com.zalmevio.client.utils;

public class CodeUtils {
    public static boolean hasQ2Prefix(String code) {
        String[] array = code.split("-");
        return array.length > 1 && array[1].startsWith("Q2");
    }
}
