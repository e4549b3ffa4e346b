/*
 * Base for the logic classes. invokeAsync runs work on one shared cached thread pool, and
 * sendMessage broadcasts results through the MessageCenter singleton to every registered Handler.
 * A handler must be added with addHandler before a result is sent, or it misses that result.
 */
package com.zalmevio.lib.base;

import android.content.Context;
import android.os.Handler;

import com.zalmevio.lib.message.MessageCenter;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 逻辑基类: 结果经MessageCenter发给已注册的Handler
 */
public class BaseLogic implements IBaseLogic {
    /**
     * A single static pool serves all BaseLogic instances. It creates threads on demand and reuses
     * idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    protected Context context;

    public BaseLogic(Context context) {
        this.context = context;
    }

    @Override
    public void addHandler(Handler handler) {
        MessageCenter.getInstance().addHandler(handler);
    }

    @Override
    public void romoveHander(Handler handler) {
        MessageCenter.getInstance().removeHandler(handler);
    }

    @Override
    public void invokeAsync(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    public void sendMessage(int what, Object obj) {
        // MessageCenter is process-wide, so this reaches every registered handler, not only those
        // that this instance added.
        MessageCenter.getInstance().sendMessage(what, obj);
    }

    public void sendEmptyMessage(int what) {
        MessageCenter.getInstance().sendEmptyMessage(what);
    }
}
