/*
 * Runs FastBlur.blur on a separate thread with the settings captured at construction and stores
 * the bitmap in result. It then posts a BlurResultTask built from this thread to the main thread,
 * with fields left package-visible.
 */
package com.peltelin.driver.util;

import android.graphics.Bitmap;

final class BlurThread extends Thread {
    final FastBlur.BlurCallback callback;
    final boolean fastMode;
    final int mode;
    final boolean recycle;
    final int scale;
    final Bitmap source;
    final int radius;
    Bitmap result;

    BlurThread(Bitmap source, int radius, int scale, int mode, boolean recycle, boolean fastMode, FastBlur.BlurCallback callback) {
        this.source = source;
        this.radius = radius;
        this.scale = scale;
        this.mode = mode;
        this.recycle = recycle;
        this.fastMode = fastMode;
        this.callback = callback;
    }

    @Override
    public void run() {
        // result is assigned before the task is created and posted.
        this.result = FastBlur.blur(this.source, this.radius, this.scale, this.mode, this.recycle, this.fastMode, true);
        ThreadUtils.runOnMainThread(new BlurResultTask(this));
    }
}
