/*
 * Speaks text through a newly created cloud speech synthesizer with the given voice, speed 65 and
 * volume 100, and saves the audio to a PCM file.
 */
package com.zalmevio.client.utils;

import android.content.Context;

import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;

public class SpeechHelper {

    public static void speak(Context context, String voiceName, String content, SynthesizerListener synthesizerListener) {
        SpeechSynthesizer sts = SpeechSynthesizer.createSynthesizer(context, null);
        sts.setParameter("voice_name", voiceName);

        // 设置语速
        sts.setParameter("speed","65");
        // 设置音量
        sts.setParameter("volume","100");
        // 设置引擎
        sts.setParameter("engine_type", "cloud");
        // The millisecond timestamp gives each call its own file name.
        String path = "./sdcard/sound/" + System.currentTimeMillis() + ".pcm";
        sts.setParameter("tts_audio_path", path);

        sts.startSpeaking(content, synthesizerListener);

    }
}
