package com.zalmevio.client.base;

/**
 * Gets only the failing subscriber's class name; this interface has no success callback.
 */
public interface TextCallback {
    void onRequestFailed(String className);
}
