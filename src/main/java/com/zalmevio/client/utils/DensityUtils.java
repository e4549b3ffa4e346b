/*
 * Converts between dp and pixels, reads the screen size in pixels and formats data amounts given
 * in megabytes.
 */
package com.zalmevio.client.utils;

import android.content.Context;
import android.content.res.Resources;

import java.text.DecimalFormat;

public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number: 3 dp
        // at density 1.5 is 4.5, plus 0.5 gives 5.0, so 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * dp to pixels by the screen's density.
     */
    public static float dp2px(float dpValue) {
        // Uses the system resources, so no context is needed, and returns the float without
        // rounding.
        return dpValue * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 流量(单位M)显示为 x.xxM, 满1024M时为 x.xxG
     */
    public static String FormetFileSize(String sizeMb) {
        // Text that is not a number throws NumberFormatException.
        double mb = Double.parseDouble(sizeMb);
        DecimalFormat df = new DecimalFormat("0.00");
        // For example, 1536 gives 1.50G and 512 gives 512.00M.
        return mb >= 1024 ? df.format(mb / 1024) + "G" : df.format(mb) + "M";
    }
}
