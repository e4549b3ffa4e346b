/*
 * Observer for requests that routes each value to onSuccess. Any error sends a bus Message with
 * what 10007, then calls either the callback's onRequestFailed or a generic network toast when the
 * callback is null. Last, it calls onErrorFinished.
 */
package com.zalmevio.client.base;

import android.os.Message;

import com.zalmevio.client.protocol.rx.RxBus;
import com.zalmevio.client.utils.AppUtils;

public abstract class BaseSubscriber<T> implements rx.Observer<T> {

    private rx.Subscription subscription;
    private final TextCallback callback;

    public BaseSubscriber(TextCallback callback) {
        this.callback = callback;
    }

    public void setSubscription(rx.Subscription subscription) {
        this.subscription = subscription;
    }

    public abstract void onSuccess(T t);

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        Message message = Message.obtain();
        // 请求结束
        message.what = 10007;
        RxBus.getInstance().send(message);
        if (callback != null) {
            callback.onRequestFailed(getClass().getName());
        } else {
            AppUtils.showShortToast("网络连接异常");
        }
        // A hook for subclasses that runs after either way of reporting the failure; the default
        // does nothing.
        onErrorFinished();
    }

    public void onErrorFinished() {

    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onCompleted() {
        // Skipped when no subscription was set, or when it is already unsubscribed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
