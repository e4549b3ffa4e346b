/*
 * Runnable, posted to the main thread, that passes one status code and message to the manager's
 * listener, which it reads at run time and skips if null.
 */
package com.dravelix.wifi.connection.manager;

final class ErrorNotifier implements Runnable {
    final ConnectionManager manager;
    private final int errorCode;
    private final String message;

    ErrorNotifier(ConnectionManager manager, int errorCode, String message) {
        this.manager = manager;
        this.errorCode = errorCode;
        this.message = message;
    }

    @Override
    public final void run() {
        if (this.manager.listener != null) {
            this.manager.listener.onError(this.errorCode, this.message);
        }

    }
}
