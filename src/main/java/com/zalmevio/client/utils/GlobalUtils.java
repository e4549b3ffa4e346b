/*
 * Shows a short toast by passing the text to AppUtils.
 */
package com.zalmevio.client.utils;

public class GlobalUtils {

    public static void showToast(String text) {
        AppUtils.showShortToast(text);
    }
}
