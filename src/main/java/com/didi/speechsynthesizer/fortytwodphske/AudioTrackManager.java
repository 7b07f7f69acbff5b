/*
 * Wraps one streaming AudioTrack for 16 kHz mono 16-bit PCM, which the constructor builds for the
 * given stream type, and offers play, pause, stop and a synchronized byte write on it. Position
 * callbacks from the track go to a ManagerPositionListener, which forwards them to whatever
 * listener positionListener holds at that moment, so the field can be set after construction.
 * play, pause and stop do nothing unless the track reached STATE_INITIALIZED.
 */
package com.didi.speechsynthesizer.fortytwodphske;

import android.media.AudioFormat;
import android.media.AudioTrack;
import android.util.Log;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

/**
 * 播放器的管理类
 */
public class AudioTrackManager implements PlaybackControl {

    private AudioTrack audioTrack;
    /**
     * Read by ManagerPositionListener on every callback; while it is null, marker and periodic
     * callbacks are dropped.
     */
    AudioTrack.OnPlaybackPositionUpdateListener positionListener;

    //缓冲区大小，最小不低于6240bytes
    private int bufferSize;
    /**
     * Lower bound in bytes for the buffer; it replaces any smaller minimum reported by AudioTrack.
     */
    private final int minBufferFloor = 6240;
    private final int sampleRate = 16000;
    private final int channelConfig = AudioFormat.CHANNEL_OUT_MONO;//单声道
    private final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;//精准度16位

    /**
     * @param streamType AudioManager.STREAM_MUSIC or AudioManager.STREAM_VOICE_CALL etc.
     */
    public AudioTrackManager(int streamType) {
        initTrack(streamType);
    }

    private void initTrack(int streamType) {
        Log.d("AudioTrackManager", "   streamType : " + streamType);
        //获取最小缓冲区大小
        bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);
        SpeechLogger.logD("min buffer size = " + bufferSize);
        // Keeps the larger of the floor and the reported minimum; for example a reported 1280
        // becomes 6240 and then 12480 after doubling, while a reported 8000 stays 8000 and becomes
        // 16000; a negative error code from getMinBufferSize also ends up at 6240.
        bufferSize = (minBufferFloor >= bufferSize ? minBufferFloor : bufferSize);
        SpeechLogger.logV("buffer size = " + bufferSize);
        //AudioTrack.MODE_STREAM流播放模式，bufferSize取两倍
        bufferSize = 2 * bufferSize;
        audioTrack = new AudioTrack(streamType, sampleRate, channelConfig, audioFormat, bufferSize,
                AudioTrack.MODE_STREAM);
        //播放位置更新接口，监听器，在播放到标记的时候调用
        audioTrack.setPlaybackPositionUpdateListener(new ManagerPositionListener(this));
    }

    /**
     * 播放
     */
    @Override
    public void play() {
        // Calls play only when the track is not already playing, so repeated calls are harmless.
        if (null != audioTrack && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            if (audioTrack.getPlayState() != AudioTrack.PLAYSTATE_PLAYING) {
                audioTrack.play();
                SpeechLogger.logD(" mAudioTrack.play()---");
            }
        }
    }

    /**
     * 结束
     */
    @Override
    public void stop() {
        if (null != audioTrack && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.stop();
        }
    }

    /**
     * 暂停
     */
    @Override
    public void pause() {
        if (null != audioTrack && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.pause();
        }
    }

    /**
     * 播放数据流，返回写入的字节数
     */
    public synchronized int write(byte[] data) {//同步写入
        // Returns the count from AudioTrack.write, which may be less than data.length or a
        // negative error code; a null track or any exception gives 0, and synchronization keeps
        // concurrent writers from interleaving their bytes.
        try {
            if (null != audioTrack) {
                return audioTrack.write(data, 0, data.length);//数据，偏移量，数据长度
            }
        } catch (Exception e) {
            return 0;
        }
        return 0;
    }

}
