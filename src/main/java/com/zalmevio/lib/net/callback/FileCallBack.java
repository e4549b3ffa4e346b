/*
 * Downloads a response into a file. parseNetworkResponse runs on the OkHttp thread that
 * RequestCall calls it from. It streams the body in 8 KB chunks and posts each progress value to
 * the main thread. onResponse then runs on the main thread, broadcasts the file under the success
 * id and passes the file to onSaveInfo.
 */
package com.zalmevio.lib.net.callback;

import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.net.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Response;

/**
 * 下载回调: 把返回体存到 destFileDir/destFileName, 下载中以inProgress(0~1)报告进度
 */
public abstract class FileCallBack extends Callback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws Exception {
        File dir = new File(destFileDir);
        // The result of mkdirs is ignored. If the directory cannot be made, FileOutputStream
        // throws, and RequestCall sends the error to onError.
        dir.mkdirs();
        File file = new File(dir, destFileName);
        // contentLength is -1 when the server sends no length, and then no progress is reported at
        // all.
        long total = response.body().contentLength();
        long sum = 0;
        byte[] buf = new byte[8192];
        InputStream in = response.body().byteStream();
        FileOutputStream out = new FileOutputStream(file);
        try {
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
                sum += len;
                if (total > 0) {
                    // Example: 4096 of 16384 bytes gives 0.25. A final copy is taken for each
                    // chunk, because the lambda runs later on the main thread.
                    final float progress = sum * 1.0f / total;
                    OkHttpUtils.runOnMain(() -> inProgress(progress));
                }
            }
        } finally {
            // Only the file stream is closed here. RequestCall closes the response body in its
            // finally block.
            out.close();
        }
        return file;
    }

    /**
     * 下载完成: 发送成功消息(obj为文件)
     */
    @Override
    public void onResponse(File response, int fail, int success) {
        // The fail id is not used on success.
        MessageCenter.getInstance().sendMessage(success, response);
        onSaveInfo(response);
    }
}
