/*
 * Static helpers for request fields: the local model path read from the embedded engine config,
 * and the cuid value built from the safecollector identifier.
 */
package com.didi.speechsynthesizer.analytics;

import android.content.Context;

import com.didi.speechsynthesizer.config.SpeechConstants;
import com.didi.speechsynthesizer.data.EmbeddedSynthesizerEngine;
import com.didichuxing.security.safecollector.fortytwojbtwmovk;

/**
 * 请求用的设备标识及本地模型配置
 *
 */
public final class DeviceInfo {

    /**
     * 获取模型路径
     */
    public static String getSpeechModelPath() {
        return EmbeddedSynthesizerEngine.getModelConfig(SpeechConstants.TTS_SPEECH_PATH);
    }

    /**
     * 获取请求中 cuid 参数的值，以 "Android " 开头
     */
    public static String getSystemInfo(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("Android");
        sb.append(' ');
        // The result is always "Android", one space, then whatever this call returns for the
        // context.
        sb.append(fortytwojbtwmovk.fortytwocztvr(context));
        return sb.toString();
    }

}
