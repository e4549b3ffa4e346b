/*
 * Keeps the attached view in a map keyed by this presenter's class name, so a presenter holds at
 * most one view. attachView replaces it, detachView clears it, and getView then returns null.
 * httpData is the shared HttpData instance.
 */
package com.zalmevio.client.base;

import com.zalmevio.client.protocol.rx.HttpData;

import java.util.HashMap;
import java.util.Map;

public abstract class BasePresenter<T> {

    protected final HttpData httpData = HttpData.getInstance();

    private final Map<String, T> cache = new HashMap<>();

    public T getView() {
        return cache.get(getClass().getName());
    }

    public void attachView(T view) {
        cache.put(getClass().getName(), view);
    }

    public boolean isViewAttached() {
        // A stored null counts as no view.
        return cache.get(getClass().getName()) != null;
    }

    //清除视图
    public void detachView() {
        cache.remove(getClass().getName());
    }
}
