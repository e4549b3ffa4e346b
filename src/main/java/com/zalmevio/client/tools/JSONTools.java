/*
 * Parses JSON with one Gson instance shared by all calls.
 */
package com.zalmevio.client.tools;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

/**
 * JSON解析
 */
public class JSONTools {
    private static final Gson GSON = new Gson();

    /**
     * 解析失败时返回null
     */
    public static <T> T getObject(String json, Class<T> clazz) {
        try {
            // Only malformed JSON is turned into null; other exceptions still reach the caller.
            return GSON.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }
}
