package com.zalmevio.client.utils;

import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

/**
 * No-op base for SynthesizerListener, so callers override only the callbacks they need, such as
 * onCompleted.
 */
public abstract class SpeakListener implements SynthesizerListener {
    /***
     * 开始播放
     */
    @Override
    public void onSpeakBegin() {

    }

    /***
     * 缓冲进度回调
     *
     * @param i         已缓冲的进度
     * @param s         缓冲信息描述
     */
    @Override
    public void onBufferProgress(int i, int i1, int i2, String s) {

    }

    /***
     * 暂停
     */
    @Override
    public void onSpeakPaused() {

    }

    /***
     * 恢复
     */
    @Override
    public void onSpeakResumed() {

    }

    /***
     * @param percent     当前播放的百分比
     * @param beginPos    当前播放文本的开始点
     * @param endPos      当前播放文本的结束点
     */
    @Override
    public void onSpeakProgress(int percent, int beginPos, int endPos) {
    }

    /***
     * 完成
     *
     * @param speechError 错误信息
     */
    @Override
    public void onCompleted(SpeechError speechError) {
    }

    /**
     * Extra engine events are ignored.
     */
    @Override
    public void onEvent(int eventType, int i1, int i2, Bundle bundle) {

    }

}
