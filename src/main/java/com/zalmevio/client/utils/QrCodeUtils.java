/*
 * Renders a string as a QR code bitmap by encoding it with ZXing's QRCodeWriter at the requested
 * size and copying the resulting BitMatrix into an ARGB_8888 Bitmap, one black or white pixel per
 * matrix cell.
 */
package com.zalmevio.client.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

/**
 * 二维码生成工具
 */
public class QrCodeUtils {

    /**
     * 生成二维码
     * @param content 二维码内容
     * @param qrWidth 宽度
     * @param qrHeight 高度
     * @return 二维码图片，内容为空或编码失败时为 null
     */
    public static Bitmap createQrCode(String content, int qrWidth, int qrHeight){
        try {
            // Null or empty content returns null before any encoding starts.
            if (content == null || "".equals(content) || content.length() < 1) {
                return null;
            }
            // 生成二维矩阵,编码时指定大小
            Hashtable hst = new Hashtable();
            // UTF-8 is given as the character set hint, so non-ASCII text is encoded as UTF-8.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix matrix = new QRCodeWriter().encode(content,
                            BarcodeFormat.QR_CODE, qrWidth, qrHeight, hst);
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[qrWidth * qrHeight];
            // Pixels are stored row by row: cell (x, y) goes to index y * qrWidth + x, so with
            // qrWidth 200 the cell at x 3, y 2 lands at 403.
            for (int y = 0; y < qrHeight; y++) {
                for (int x = 0; x < qrWidth; x++) {
                    if (matrix.get(x, y)) {
                        // Set cells become opaque black and unset cells opaque white.
                        pixels[y * qrWidth + x] = 0xff000000;
                    } else {
                        pixels[y * qrWidth + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight,Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only after a WriterException, which is printed and turned into a null result.
        return null;
    }

}
