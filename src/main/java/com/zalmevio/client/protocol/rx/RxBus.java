/*
 * Keeps one bus per process, made on first use by double-checked locking. The volatile field lets
 * other threads see the finished instance.
 */
package com.zalmevio.client.protocol.rx;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * App-wide event bus: every object sent reaches all current subscribers.
 */
public class RxBus {

    private static volatile RxBus instance;

    /**
     * Serialized, so send may be called from several threads. PublishSubject delivers only events
     * sent after a subscriber joins.
     */
    private final Subject<Object, Object> bus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void send(Object o) {
        bus.onNext(o);
    }

    public Observable<Object> toObserverable() {
        return bus;
    }
}
