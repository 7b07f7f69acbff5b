/*
 * Turns download events into messages on the upgrade manager's handler, so the manager reacts on
 * the handler's thread rather than on the thread that reports the download. Progress is sent as
 * MSG_PROGRESS, completion as MSG_COMPLETE, and error, delete and stop all as MSG_DOWNLOAD_ERROR.
 */
package com.peltelin.driver.other.upgrade;

import android.os.Message;
import android.util.Log;

import com.peltelin.driver.util.download.DownloadManager;

class UpgradeDownloadListener implements DownloadManager.DownloadListener {

    final UpgradeManager.DownloadTask owner;

    UpgradeDownloadListener(UpgradeManager.DownloadTask task) {
        this.owner = task;
    }

    @Override
    public void onProgressUpdate(String url, long total, long downloadedBytes) {
        Log.i("rocapp", "DownloadListener onProgressUpdate progress=" + downloadedBytes + " total=" + total);
        // obtainMessage takes a pooled Message already targeted at this handler; both sizes are
        // narrowed from long to int for arg1 and arg2.
        Message msg = owner.manager.handler.obtainMessage(UpgradeMessageCodes.MSG_PROGRESS);
        msg.arg1 = (int) total;
        msg.arg2 = (int) downloadedBytes;
        owner.manager.handler.sendMessage(msg);
    }

    @Override
    public void onComplete(String url) {
        Log.i("rocapp", "DownloadListener onComplete");
        owner.manager.handler.sendEmptyMessage(UpgradeMessageCodes.MSG_COMPLETE);
    }

    @Override
    public void onError(String url, String err) {
        Log.i("rocapp", "DownloadListener onError");
        owner.manager.handler.sendEmptyMessage(UpgradeMessageCodes.MSG_DOWNLOAD_ERROR);
    }

    @Override
    public void onDelete(String url) {
        Log.i("rocapp", "DownloadListener onDelete");
        // A deleted or stopped download is reported just like a failed one, so the handler cannot
        // tell the three cases apart.
        owner.manager.handler.sendEmptyMessage(UpgradeMessageCodes.MSG_DOWNLOAD_ERROR);
    }

    @Override
    public void onStop(String url) {
        Log.i("rocapp", "DownloadListener onStop");
        owner.manager.handler.sendEmptyMessage(UpgradeMessageCodes.MSG_DOWNLOAD_ERROR);
    }
}
