/*
 * Runs on the PlayThread looper and performs every write for a PcmDataPlayer, one step per message
 * 2. A step first writes leftover pendingData; otherwise it writes silence after end of stream,
 * sets the end marker once the source is finished, sleeps 20 ms and reposts while no chunk is
 * ready, or starts the track and writes the next chunk. Each completed write posts the next step,
 * so the loop runs until the player is paused, stopped, or the stream ends.
 */
package com.didi.speechsynthesizer.fortytwodphske;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didi.speechsynthesizer.data.AudioChunk;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

class WriteHandler extends Handler {
    final PcmDataPlayer.PlayThread playThread;

    WriteHandler(PcmDataPlayer.PlayThread playThread, Looper looper) {
        super(looper);
        this.playThread = playThread;
    }

    /**
     * 重要的处理发送数据
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            // A paused player drops the message; the resume branch of play() posts a new one.
            if (playThread.player.paused) {
                return;
            }
            // Leftover bytes go out before any new chunk, so audio keeps its order.
            if (playThread.player.pendingData != null) {
                //先写入存放在pendingData中的剩余数据
                writeData(playThread.player.pendingData.clone());
            } else {
                //流已经结束
                if (playThread.player.endOfStream && playThread.player.audioTrack != null) {
                    SpeechLogger.logV("write empty: " + playThread.player.minBufferSize);
                    //写入一段最小缓冲区大小的空数据
                    try {
                        // Zero bytes are silence in 16-bit PCM; one minimum-sized buffer of them
                        // is written.
                        playThread.player.audioTrack.write(new byte[playThread.player.minBufferSize], 0, playThread.player.minBufferSize);
                    } catch (Exception e) {
                    }
                    // No new request is posted, so the write loop ends here.
                    removeCallbacksAndMessages(null);//清除所有的消息
                } else if (playThread.player.dataSource.isFinished()) {
                    SpeechLogger.logD("no more data, will stop");
                    // This branch posts no new request; the end marker set below triggers the stop
                    // instead.
                    playThread.player.endOfStream = true;
                    //没有数据了，停止播放
                    try {
                        //没有写入任何数据的话，让AudioTrack开始播放
                        if (playThread.player.totalWritten == 0) {
                            // With nothing written, startPlayback puts the marker at frame 1 and
                            // feeds silence so onMarkerReached still fires.
                            startPlayback();
                        } else {//写入数据后，设置AudioTrack的标记，碰到标记就会执行onMarkerReached
                            synchronized (playThread.player.trackLock) {
                                if (playThread.player.audioTrack != null) {
                                    // Example: after 32000 bytes the marker is at frame 16000,
                                    // which is one second at 16 kHz, so the callback comes once
                                    // the last sample has played.
                                    playThread.player.audioTrack.setNotificationMarkerPosition(playThread.player.totalWritten / 2);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                    //暂时没有数据，等待
                } else if (!playThread.player.dataSource.hasNext()) {//若没值了就等20毫秒
                    try {
                        // Blocks this looper thread for 20 ms and then reposts, polling until
                        // hasNext or isFinished turns true.
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        SpeechLogger.logD("cancel wait package");
                    }
                    //继续重新请求数据
                    playThread.player.requestWrite();
                    //发送数据的过程
                } else if (!playThread.player.paused) {
                    try {
                        //启动AudioTrack，播放数据
                        playThread.player.startTrack();
                        AudioChunk chunk = playThread.player.dataSource.nextChunk();
                        // The chunk is counted before the write, so bytes that end up in
                        // pendingData are already included in the total.
                        playThread.player.totalWritten = playThread.player.totalWritten + chunk.data.length;
                        playThread.player.sequence = chunk.sequence;
                        writeData(chunk.data);
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * 写数据的具体过程，未写完的部分存放到pendingData中，等待下一次写入
     *
     */
    private void writeData(byte[] data) {
        // A pause that arrives between posting and writing keeps the whole array for the resume.
        if (playThread.player.paused) {
            //暂停时先把数据存放起来
            playThread.player.pendingData = data;
            SpeechLogger.logE("track paused");
            return;
        }
        // An exception here ends the loop, because requestWrite is then skipped.
        try {
            //向音频轨道里面写数据,数据长度是data的
            int ret = playThread.player.audioTrack.write(data, 0, data.length);
            SpeechLogger.logD("audioTrackManager--==" + data.length + "the write data==" + ret + "==play==" + playThread.player.audioTrack.getPlaybackHeadPosition());
            //写入数据的回调
            playThread.player.listener.onDataWritten(playThread.player,data, ret);
            //如果数据没有写完，会存入一个临时的数组中，
            if (ret < data.length) {
                // A negative error code counts as nothing written, so the whole array is kept; for
                // example a 6400-byte chunk with ret 4000 leaves the last 2400 bytes in
                // pendingData.
                if (ret < 0) {
                    SpeechLogger.logW("track.write ret < 0(" + ret);
                    ret = 0;
                }
                //缓存数据的大小是Handler传过来的Data的大小减去Write掉的部分
                playThread.player.pendingData = new byte[data.length - ret];
                //把未写入的部分复制到pendingData
                System.arraycopy(data, ret, playThread.player.pendingData, 0, data.length - ret);
                SpeechLogger.logE("not write all, remain: " + playThread.player.pendingData.length);
            } else {//全部写完后pendingData置空
                playThread.player.pendingData = null;
            }
            SpeechLogger.logD("onNewDataArrive-----==" + data.length);
            //请求写入下一段数据
            playThread.player.requestWrite();
        } catch (Exception e) {
        }
    }

    //启动播放轨道，写入最小Buffer大小的空数据
    private void startPlayback() {
        // Starts the track, puts the marker at the first frame and writes one buffer of silence so
        // the playback head passes the marker.
        synchronized (playThread.player.trackLock) {
            if (playThread.player.audioTrack != null) {
                //开启播放轨道
                playThread.player.audioTrack.play();
                //设置标记，到达标记点就回调onMarkerReached
                playThread.player.audioTrack.setNotificationMarkerPosition(1);
                playThread.player.audioTrack.write(new byte[playThread.player.minBufferSize], 0, playThread.player.minBufferSize);
            }
        }
    }
}
