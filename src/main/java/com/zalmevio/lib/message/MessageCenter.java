/*
 * Broadcasts Android Messages to every Handler registered on the single instance. Each send builds
 * a separate Message per handler, and each copy is queued on that handler's own looper. The
 * handler list is copy-on-write, so adding or removing a handler during a send does not disturb
 * the loop already running.
 */
package com.zalmevio.lib.message;

import android.os.Handler;
import android.os.Message;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 消息中心: 把消息发给所有已注册的Handler
 */
public class MessageCenter {
    /**
     * 网络异常的消息
     */
    public static final int NETWORK_ERROR = 9999;

    private static final MessageCenter INSTANCE = new MessageCenter();

    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    private MessageCenter() {
    }

    public static MessageCenter getInstance() {
        return INSTANCE;
    }

    public void addHandler(Handler handler) {
        // The contains check stops a handler from being added twice and then getting each message
        // twice.
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeHandler(Handler handler) {
        handlers.remove(handler);
    }

    public void sendMessage(int what, Object obj, int arg1) {
        for (Handler handler : handlers) {
            // A Message can be queued only once, so each handler gets its own Message, bound to it
            // by obtainMessage.
            Message message = handler.obtainMessage(what, obj);
            message.arg1 = arg1;
            handler.sendMessage(message);
        }
    }

    public void sendMessage(int what, Object obj) {
        // arg1 defaults to 0 here and in sendEmptyMessage.
        sendMessage(what, obj, 0);
    }

    public void sendEmptyMessage(int what) {
        sendMessage(what, null, 0);
    }

    public void sendNetWorkErrorMessage() {
        sendEmptyMessage(NETWORK_ERROR);
    }
}
