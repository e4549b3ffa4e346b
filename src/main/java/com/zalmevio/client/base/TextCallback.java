package com.zalmevio.client.base;

/**
 * Gets only the failure message; this interface has no success callback.
 */
public interface TextCallback {
    void onRequestFailed(String errorMsg);
}
