/*
 * Gives empty bodies for the seven SynthesizerListener callbacks it overrides, so an anonymous or
 * named subclass overrides only the events it needs.
 */
package com.zalmevio.client.listener;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

public abstract class SpeechListenerAdapter implements SynthesizerListener{

    @Override
    public void onSpeakBegin() {

    }

    @Override
    public void onSpeakPaused() {

    }

    @Override
    public void onSpeakResumed() {

    }

    @Override
    public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

    }

    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {

    }

    /**
     * Left empty, so a subclass that does not override it ignores both completion and any
     * SpeechError.
     */
    @Override
    public void onCompleted(SpeechError speechError) {

    }

    @Override
    public void onEvent(int i, int i1, int i2, Bundle bundle) {

    }
}
