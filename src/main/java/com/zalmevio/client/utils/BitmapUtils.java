/*
 * Turns images from a content Uri or a file path into in-memory JPEG streams, and can re-save an
 * image file as PNG. Both stream paths end in compressToStream, which lowers JPEG quality until
 * the output is small enough. pathToStream and saveAsPng first decode through decodeScaledBitmap,
 * which samples large files down while reading. readBytes drains a returned stream into a byte
 * array, and isImageFile judges a path by its extension alone.
 */
package com.zalmevio.client.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {
    /**
     * Compresses at quality 100 first. While the output exceeds 500 KiB, it recompresses starting
     * again at 100 and stepping down by 10, so the last quality tried is 0. Whatever that last
     * pass produced is returned even if still large. The size test uses whole KiB (integer
     * division), so output must reach 501 * 1024 bytes to trigger another pass. Example: a 900 KiB
     * first pass is redone at 100, then 90, 80 and so on, stopping at the first output of 500 KiB
     * or less.
     */
    public static InputStream compressToStream(Bitmap bitmap) {
        ByteArrayOutputStream byteOutStream = new ByteArrayOutputStream();
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteOutStream);
        while (byteOutStream.toByteArray().length / 1024 > 500 && options >= 0) {
            byteOutStream.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, byteOutStream);
            options -= 10;
        }
        return new ByteArrayInputStream(byteOutStream.toByteArray());
    }

    /**
     * Returns null when the uri is null or the bitmap cannot be loaded; resolver exceptions are
     * printed and swallowed rather than thrown.
     */
    public static InputStream uriToStream(Uri uri, Context context) {
        Bitmap photoBmp = null;
        if (uri != null) {
            try {
                photoBmp = MediaStore.Images.Media.getBitmap(context.getContentResolver(), uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (photoBmp == null) {
            return null;
        }
        return compressToStream(photoBmp);
    }

    public static InputStream pathToStream(String path) {
        final Bitmap bitmap = decodeScaledBitmap(path);
        if (bitmap == null) {
            return null;
        }
        return compressToStream(bitmap);
    }

    /**
     * Decodes through the same downsampling as pathToStream, deletes any existing destination,
     * then writes the result. Write errors are printed, not rethrown, and the stream is closed in
     * finally whether or not compress succeeded.
     */
    public static void saveAsPng(String src, File dst) {
        Bitmap bitmap = decodeScaledBitmap(src);

        if (dst != null && dst.exists()) {
            dst.delete();
        }

        FileOutputStream out = null;
        try {
            out = new FileOutputStream(dst);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);

            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies in 100-byte chunks until read returns 0 or -1, and does not close the stream. A null
     * stream becomes an IOException, so a null from uriToStream or pathToStream reaches the caller
     * as an exception.
     */
    public static byte[] readBytes(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            throw new IOException("no image");
        }
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        int bufferSize = 100;
        byte[] buffer = new byte[bufferSize];

        int len;
        while ((len = inputStream.read(buffer, 0, bufferSize)) > 0) {
            byteBuffer.write(buffer, 0, len);
        }
        return byteBuffer.toByteArray();
    }

    /**
     * The first decode sets inJustDecodeBounds, so it fills only outWidth and outHeight. The
     * second decode uses inSampleSize. be is the integer ratio of the long side to 1080 for
     * landscape or to 1920 for portrait, and square images keep 1. Any image wider than 1080 px
     * uses a fixed sample size of 5 instead of be. Example: an 800x3840 portrait gives be = 3840 /
     * 1920 = 2 and decodes at 400x1920. A path that cannot be decoded yields null from the second
     * decode.
     */
    public static Bitmap decodeScaledBitmap(String imagePath) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(imagePath, opts);
        opts.inJustDecodeBounds = false;

        float maxW = 1080.0f;
        float maxH = 1920.0f;
        int w = opts.outWidth;
        int h = opts.outHeight;
        int be = 1;

        if (w > h && w > maxW) {
            be = (int) (opts.outWidth / maxW);
        } else if (w < h && h > maxH) {
            be = (int) (opts.outHeight / maxH);
        }

        if (opts.outWidth > 1080) {
            opts.inSampleSize = 5;
        } else {
            opts.inSampleSize = be;
        }

        bitmap = BitmapFactory.decodeFile(imagePath, opts);
        return bitmap;
    }

    /**
     * The match is case-sensitive, so "photo.JPG" returns false.
     */
    public static boolean isImageFile(String filePath) {
        return filePath.endsWith(".jpg") || filePath.endsWith(".jpeg") || filePath.endsWith(".png");
    }
}
