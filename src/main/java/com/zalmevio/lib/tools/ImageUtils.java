package com.zalmevio.lib.tools;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具
 */
public class ImageUtils {
    /**
     * 分享用的位置图片
     */
    public static final String SHARE_PIC_NAME = "location.png";

    /**
     * 把位置截图存为分享图片 Constants.SHARE_PIC_CATALOG + SHARE_PIC_NAME
     */
    public static void saveBitmap(Bitmap bitmap) {
        File file = new File(Constants.SHARE_PIC_CATALOG, SHARE_PIC_NAME);
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            L.e("保存图片失败: " + e);
        }
    }
}
