package com.zalmevio.client.base;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows typed lower-case letters in upper case; the text itself is unchanged.
 */
public class InputTransformationMethod extends ReplacementTransformationMethod {

    private static final char[] LOWER = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] UPPER = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

    @Override
    protected char[] getOriginal() {
        return LOWER;
    }

    @Override
    protected char[] getReplacement() {
        return UPPER;
    }
}
