// Stand-in for the golo diagnosis SDK's file helper: copies and unzips for real (java.util.zip), on a background
// thread for the unzip, answering through the callback on the main thread.
package com.cnlaunch.golo.inspection.main;

import android.os.Handler;
import android.os.Looper;

import com.cnlaunch.golo.inspection.interfaces.UnZipFileCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class UnZipFileUtils {
    public static boolean copyFile(String from, String to) {
        try (InputStream in = new FileInputStream(from)) {
            File target = new File(to);
            if (target.getParentFile() != null) target.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(target)) {
                copy(in, out);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Unzips zipFilePath into targetPath; the serial number names the device the package is for. */
    public static void unZipSingleFiles(final String zipFilePath, final String targetPath, String serialNo, final UnZipFileCallBack callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        callBack.onUnZipFileing();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File root = new File(targetPath).getCanonicalFile();
                    try (ZipInputStream zip = new ZipInputStream(new FileInputStream(zipFilePath))) {
                        for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                            File f = new File(root, entry.getName()).getCanonicalFile();
                            if (!f.getPath().startsWith(root.getPath())) throw new IOException("bad entry " + entry.getName());
                            if (entry.isDirectory()) {
                                f.mkdirs();
                                continue;
                            }
                            f.getParentFile().mkdirs();
                            try (OutputStream out = new FileOutputStream(f)) {
                                copy(zip, out);
                            }
                        }
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onUnZipFileFinish(zipFilePath, targetPath);
                        }
                    });
                } catch (final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onUnZipFileFailed(e);
                        }
                    });
                }
            }
        }).start();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    }
}
