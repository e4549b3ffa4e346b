/*
 * Starts file downloads through NetUtils with a FileCallBack that writes to the given directory
 * and file name. The first method sends a GET and only logs progress. The second sends a PUT with
 * headers and a body, and broadcasts progress as a whole percent through MessageCenter. Both
 * methods pass a pair of message ids after the callback; in the second, the type argument picks
 * which pair.
 */
package com.zalmevio.client.download;

import android.content.Context;

import com.zalmevio.client.base.NetUtils;
import com.zalmevio.lib.message.MessageCenter;
import com.zalmevio.lib.net.callback.FileCallBack;
import com.zalmevio.lib.tools.L;
import com.zalmevio.client.config.MessageStates;

import java.io.File;
import java.util.HashMap;

public class DownLoadManage {

    /**
     * 下载文件
     *
     * @param url
     * @param destFileDir
     * @param destFileName
     */
    public static void downLoadFile(String url, String destFileDir, String destFileName, Context context) {
        // 后两个参数为成功与失败时发送的消息id
        NetUtils.get(url, null, context).build(context).execute(new FileCallBack(destFileDir, destFileName) {

            @Override
            public void inProgress(float progress) {
                // Multiplying progress by 100 and casting to int truncates, so 0.456 becomes 45.
                L.e("下载文件的进度：" + (int) (progress * 100));
            }

            @Override
            public void onResponse(File response) {

            }

            @Override
            public void onSaveInfo(File response) {

            }
        }, MessageStates.OtherMessage.TMBJ_MEASSAGE_DOWNLOAD_FAIL, MessageStates.OtherMessage.TMBJ_MEASSAGE_DOWNLOAD_SUCCESS);
    }

    /**
     * 下载文件
     *
     * @param url
     * @param headers
     * @param content
     * @param destFileDir
     * @param destFileName
     * @param type
     */
    public static void downLoadFile(String url, HashMap<String, String> headers, String content,
                                    String destFileDir, String destFileName, Context context, int type) {
        // type 2 selects the LOAD_ZIP ids, and any other value, including 0 or 1, selects the
        // LOAD_EBOD_ZIP ids. Both branches send progress under the same LOAD_ZIP_JINDU id, so a
        // listener cannot tell the two downloads apart from that message alone.
        if (type == 2) {
            NetUtils.put(url, headers, content, context).build(context).execute(new FileCallBack(destFileDir, destFileName) {
                // Sends the truncated percent as the message payload, computed the same way as in
                // the GET version.
                @Override
                public void inProgress(float progress) {
                    // 发送下载进度消息
                    MessageCenter.getInstance().sendMessage(MessageStates.OtherMessage.LOAD_ZIP_JINDU, (int) (progress * 100));
                }

                @Override
                public void onResponse(File response) {

                }

                @Override
                public void onSaveInfo(File response) {

                }
            }, MessageStates.OtherMessage.LOAD_ZIP_FAIL, MessageStates.OtherMessage.LOAD_ZIP_SUCCESS);
        } else {
            NetUtils.put(url, headers, content, context).build(context).execute(new FileCallBack(destFileDir, destFileName) {
                @Override
                public void inProgress(float progress) {
                    // 发送下载进度消息
                    MessageCenter.getInstance().sendMessage(MessageStates.OtherMessage.LOAD_ZIP_JINDU, (int) (progress * 100));
                }

                @Override
                public void onResponse(File response) {

                }

                @Override
                public void onSaveInfo(File response) {

                }
            }, MessageStates.OtherMessage.LOAD_EBOD_ZIP_FAIL, MessageStates.OtherMessage.LOAD_EBOD_ZIP_SUCCESS);
        }
    }
}
