/*
 * Bitmap helpers. They save the share image to a fixed file, decode raw resources, encode PNG
 * bytes, and pass type checks, scaled decoding, compressed streams and stream reading through to
 * BitmapUtils. Errors while saving the share image or closing a resource stream are logged through
 * L. input2byte passes its IOException to the caller.
 */
package com.zalmevio.lib.tools;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zalmevio.client.utils.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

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
        // The file name is fixed, so each save overwrites the previous share image.
        File file = new File(Constants.SHARE_PIC_CATALOG, SHARE_PIC_NAME);
        // mkdirs creates the share directory if it is absent. Its result is ignored, and a failure
        // shows up as the IOException below.
        file.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // PNG is lossless, so the quality value 100 has no effect for this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } finally {
                out.close();
            }
        } catch (IOException e) {
            L.e("保存图片失败: " + e);
        }
    }

    /**
     * 读取资源图片, 以RGB_565省内存
     */
    public static Bitmap readBitMap(Context context, int resId) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel against 4 for ARGB_8888. A 1000×1000 image therefore
        // takes about 2 MB instead of 4 MB, but it loses its alpha channel.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        InputStream in = context.getResources().openRawResource(resId);
        try {
            // decodeStream returns null when the data cannot be decoded. The stream is closed in
            // both cases.
            return BitmapFactory.decodeStream(in, null, opt);
        } finally {
            try {
                in.close();
            } catch (IOException e) {
                L.e("关闭资源流失败: " + e);
            }
        }
    }

    /**
     * 转为PNG字节, needRecycle时回收bitmap
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling comes after compress, since the bytes are already in output. The bitmap
            // cannot be drawn afterwards.
            bmp.recycle();
        }
        return output.toByteArray();
    }

    public static boolean isImage(String fileName) {
        // The name is lowercased, so "A.JPG" and "a.jpg" are checked alike. A null name throws.
        return BitmapUtils.isImageFile(fileName.toLowerCase());
    }

    /**
     * 按屏幕大小缩放后读取的图片
     */
    public static Bitmap getImageBitmap(String path) {
        return BitmapUtils.decodeScaledBitmap(path);
    }

    /**
     * 缩放并压缩(不超过500K)后的图片流
     */
    public static InputStream getImageStream(String path) {
        return BitmapUtils.pathToStream(path);
    }

    public static byte[] input2byte(InputStream in) throws IOException {
        return BitmapUtils.readBytes(in);
    }
}
