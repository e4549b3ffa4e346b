/*
 * Picks one entry at random from the notify_text string array.
 */
package com.zalmevio.client.utils;

import android.content.Context;

import com.zalmevio.client.R;

import java.util.Random;

public class RandomTextUtils {

    /**
     * 获得随机字符串，用于语音
     */
    public static String getRandomText(Context context){
        String[] strArray = context.getResources().getStringArray(R.array.notify_text);
        Random random = new Random();
        // Yields an index from 0 to length-1; an empty array makes nextInt throw.
        int index =random.nextInt(strArray.length);
        String result = strArray[index];
        return result;
    }

}
