/*
 * Downloads an app package and hands it to install, as a lazily created singleton tied to the
 * application context. startDownload records the URL and queues a DownloadTask on the shared
 * executor; that task prepares a fixed target file and enqueues an OkHttp call, whose callback
 * streams the body to disk, reports progress and installs. download takes a second path through
 * HttpData and saveResponse, writing to a caller-given file without installing. Both paths report
 * to the single listener from setListener, so it must be set before starting.
 */
package com.zalmevio.client.manager;

import android.content.Context;
import android.text.TextUtils;

import com.zalmevio.client.TMBJApplicationLike;
import com.zalmevio.client.base.BaseSubscriber;
import com.zalmevio.client.protocol.rx.HttpData;
import com.zalmevio.client.storage.StoragePaths;
import com.zalmevio.client.utils.AppUtils;
import com.zalmevio.client.utils.FileUtils;
import com.zalmevio.client.utils.LogUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppUpdateManager {

    /**
     * Progress is a whole percent of the reported content length; in the startDownload path every
     * callback runs on an OkHttp thread, not the main thread.
     */
    public interface DownloadListener {
        void onSuccess();

        void onProgress(int progress);

        void onFailure();
    }

    /**
     * Shared by both download paths and replaced by each setListener; while it is null, no
     * callback fires, failures included.
     */
    private AppUpdateManager.DownloadListener listener;
    private String downloadUrl;
    private OkHttpClient httpClient;
    private Call downloadCall;
    private Context context;
    private ExecutorManager.TaskExecutor executor;
    private AppUpdateManager.DownloadTask downloadTask;

    /**
     * volatile so that the double-checked lock in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile AppUpdateManager instance;

    private AppUpdateManager(Context context) {
        this.context = context;
        this.executor = ExecutorManager.getExecutor();
    }

    public static AppUpdateManager getInstance() {
        if (instance == null) {
            synchronized (AppUpdateManager.class) {
                if (instance == null) {
                    instance = new AppUpdateManager(TMBJApplicationLike.getInstance().getApplication());
                }
            }
        }
        return instance;
    }

    private void installApk(Context context, String path) {
        File apkFile = new File(path);
        if (apkFile.exists()) {
            AppUtils.installApk(context, path);
        }
    }

    public  void setListener(AppUpdateManager.DownloadListener listener) {
        this.listener = listener;
    }

    /**
     * A null or empty URL is stored but starts nothing and reports nothing; otherwise each call
     * makes a new DownloadTask, replacing the one cancel refers to.
     */
    public void startDownload(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        if (!TextUtils.isEmpty(downloadUrl)) {
            this.downloadTask = new AppUpdateManager.DownloadTask();
            this.executor.execute(this.downloadTask);
        }

    }


    private class DownloadTask implements Runnable {
        @Override
        public void run() {
            if (httpClient == null) {
                httpClient = new OkHttpClient();
            }
            if (!FileUtils.isFileExists(StoragePaths.downloadApkDir + File.separator)) {
                File dir = new File(StoragePaths.downloadApkDir + File.separator);
                dir.mkdirs();
            }
            // Every download uses this same file name, so a new download replaces the previous
            // package.
            final File apkFile = new File(StoragePaths.downloadApkDir + File.separator
                    + "tmbj.apk");

            try {
                if (apkFile.exists()) {
                    apkFile.delete();
                }
                Request request = new Request.Builder().url(downloadUrl).get().build();

                downloadCall = httpClient.newCall(request);
                // enqueue returns at once, so run() ends before any bytes arrive; the copy then
                // runs on an OkHttp thread, not on this executor.
                downloadCall.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        long downloaded = 0L;
                        byte[] buffer = new byte[2048];
                        InputStream in = null;
                        FileOutputStream out = null;
                        try {
                            // A status outside 200 to 299 becomes an IOException, so it takes the
                            // same path as a broken stream: onFailure, then the file is deleted.
                            if (!response.isSuccessful()) {
                                response.close();
                                throw new IOException("Unexpected response code " + response.code());
                            }
                            // contentLength is -1 when the server sends no length; the total > 0
                            // test then skips every progress call, but the copy still completes.
                            long total = response.body().contentLength();
                            in = response.body().byteStream();
                            out = new FileOutputStream(apkFile);

                            int read;
                            while ((read = in.read(buffer)) != -1) {
                                downloaded = downloaded + (long) read;
                                out.write(buffer, 0, read);
                                // The percent is computed in long: 1,024,000 of 2,048,000 bytes
                                // gives 102,400,000 / 2,048,000 = 50, and large files cannot
                                // overflow an int here.
                                if (listener != null && total > 0) {
                                    listener.onProgress((int) (downloaded * 100L / total));
                                }
                            }
                            out.flush();
                            if (listener != null) {
                                listener.onSuccess();
                            }
                            installApk(context,apkFile.getAbsolutePath());
                        } catch (IOException e) {
                            if (listener != null) {
                                e.printStackTrace();
                                listener.onFailure();
                            }
                            apkFile.delete();
                        } finally {
                            try {
                                if (in != null) {
                                    in.close();
                                }
                                if (out != null) {
                                    out.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException exception) {
                        if (listener != null) {
                            exception.printStackTrace();
                            listener.onFailure();
                        }
                        apkFile.delete();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onFailure();
                }
            }

        }
    }

    /**
     * Fetches through HttpData into the caller's dir and fileName; the file is not installed, and
     * cancel() does not stop this path.
     */
    public void download(String baseUrl, final String dir, final String fileName) {
        HttpData.getInstance().downloadFile(baseUrl, new BaseSubscriber<ResponseBody>(null) {
            @Override
            public void onSuccess(ResponseBody body) {
                // The boolean from saveResponse picks the callback: true gives onSuccess, false
                // (an empty body or an I/O error) gives onFailure.
                if (saveResponse(body, dir, fileName)) {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                } else {
                    if (listener != null) {
                        listener.onFailure();
                    }
                }
            }

            @Override
            public void onErrorFinished() {
                super.onErrorFinished();
                if (listener != null) {
                    listener.onFailure();
                }
            }
        });
    }

    /**
     * Copies the body to dir/fileName in 4096-byte chunks, creating dir first. A length of -1
     * still copies but sends no progress, and 8192 of 16384 bytes reports 50.
     */
    public boolean saveResponse(ResponseBody body, String dir, String fileName) {
        InputStream in = null;
        OutputStream os = null;
        File file = null;

        try {
            try {
                file = new File(dir, fileName);
                File filePath = new File(dir);
                if (!filePath.exists()) {
                    filePath.mkdirs();
                }
                int readLen = 0;
                byte[] buf = new byte[4096];
                long len = body.contentLength();
                long curr = 0;

                if (len == 0) {//避免没有文件
                    return false;
                }

                in = body.byteStream();
                // Opened only after the empty-length check, so a zero-length body creates no file,
                // although dir may already exist.
                os = new FileOutputStream(file);
                while ((readLen = in.read(buf)) != -1) {
                    os.write(buf, 0, readLen);
                    curr = curr + readLen;

                    LogUtils.logError("devuser", "file download: " + curr + " of " + len);
                    if (listener != null && len > 0) {
                        listener.onProgress((int) (curr * 100 / len));
                    }
                }
                os.flush();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                // a failing close makes the whole save fail
                if (in != null) {
                    in.close();
                }
                if (os != null) {
                    os.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * Acts only once a DownloadTask has run and enqueued its call. It cancels that call, whose
     * callback then reports onFailure, and it removes the task only if it is still waiting in the
     * executor queue.
     */
    public void cancel() {
        if (downloadTask != null && executor != null && downloadCall != null) {
            downloadCall.cancel();
            executor.removeTask(downloadTask);
        }
    }


}
