/*
 * Executor that runs each task later on the main thread by posting it to the manager's main-looper
 * handler.
 */
package com.dravelix.wifi.connection.manager;

import java.util.concurrent.Executor;

/**
 * 主线程执行器
 */
final class MainThreadExecutor implements Executor {
    final ConnectionManager manager;

    MainThreadExecutor(ConnectionManager manager) {
        this.manager = manager;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.manager.mainHandler.post(runnable);
    }
}
