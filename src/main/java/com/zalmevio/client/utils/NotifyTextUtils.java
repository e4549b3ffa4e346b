/*
 * Picks one string at random from the notify_text array resource; an empty array makes nextInt
 * throw IllegalArgumentException.
 */
package com.zalmevio.client.utils;

import android.content.Context;

import com.zalmevio.client.R;

import java.util.Random;

public class NotifyTextUtils {

    public static String getRandomNotifyText(Context context) {
        String[] notifyArrays = context.getResources().getStringArray(R.array.notify_text);
        Random random = new Random();
        String randomNotifyText = notifyArrays[random.nextInt(notifyArrays.length)];
        return randomNotifyText;
    }
}
