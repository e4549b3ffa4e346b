/*
 * File helpers. They cover recursive delete, whole-file reads, finding the folder of an unpacked
 * package, and writing a device's dpusys.ini. The two-argument save builds its path from the
 * package root, the device and the car package folder. Write failures in saveDpusysIni are logged
 * through L and not thrown, while getBytes passes its IOException to the caller.
 */
package com.zalmevio.lib.tools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 文件工具
 */
public class FileUtils {

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /**
     * 删除文件, 或目录及其中的全部内容
     */
    public static void deleteAllFile(String path) {
        delete(new File(path));
    }

    private static void delete(File file) {
        // listFiles returns null for a plain file or an unreadable directory, which ends the
        // recursion. Children are deleted first because File.delete fails on a non-empty
        // directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // The result is ignored, so anything that cannot be deleted is left in place without
        // notice.
        file.delete();
    }

    public static byte[] getBytes(File file) throws IOException {
        RandomAccessFile in = new RandomAccessFile(file, "r");
        try {
            // The length is cast to int, so a file larger than Integer.MAX_VALUE bytes gets a
            // wrong array size.
            byte[] bytes = new byte[(int) in.length()];
            in.readFully(bytes);
            return bytes;
        } finally {
            in.close();
        }
    }

    /**
     * 解压目录中的诊断包路径: 目录下的第一个子目录, 没有子目录时为目录本身
     */
    public static String getFileNamePath(String dir) {
        // File.listFiles gives no order, so when there are several subfolders, which one comes
        // first is not defined.
        File[] children = new File(dir).listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // A found subfolder is returned with a trailing separator, but the fallback
                    // returns dir exactly as it was passed.
                    return child.getAbsolutePath() + File.separator;
                }
            }
        }
        return dir;
    }

    /**
     * 把设备的dpusys.ini内容存到path目录下
     */
    public static void saveDpusysIni(String device, String content, String path) {
        File dir = new File(path);
        dir.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(new File(dir, "dpusys.ini"));
            try {
                // An existing dpusys.ini is overwritten with the UTF-8 bytes of content.
                out.write(content.getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            // The failure is only logged, and the caller cannot tell that the file was not
            // written.
            L.e("保存" + device + "的dpusys.ini失败: " + e);
        }
    }

    /**
     * 存到设备的体检包目录 Constants.TIJIANZIP_ROOT + device + 车辆包目录
     */
    public static void saveDpusysIni(String device, String content) {
        // The parts are joined by plain string concatenation, and no separators are added.
        saveDpusysIni(device, content, Constants.TIJIANZIP_ROOT + device + com.zalmevio.client.config.Constants.LOAD_CAR_ZIP);
    }
}
