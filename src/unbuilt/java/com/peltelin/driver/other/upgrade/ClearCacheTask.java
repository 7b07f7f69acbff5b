/*
 * Runnable that passes the app's file-cache directory to FileUtils.delete; the thread is chosen by
 * whoever executes it.
 */
package com.peltelin.driver.other.upgrade;

import com.didichuxing.foundation.util.FileUtils;
import com.peltelin.driver.util.FileCacheUtils;

class ClearCacheTask implements Runnable {

    final UpgradeManager owner;

    ClearCacheTask(UpgradeManager upgradeManager) {
        this.owner = upgradeManager;
    }

    @Override
    public void run() {
        FileUtils.delete(FileCacheUtils.getCacheDir());
    }
}
