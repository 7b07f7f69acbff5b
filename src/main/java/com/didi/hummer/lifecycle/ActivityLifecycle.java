/*
 * Adds resume, pause, start and stop callbacks to the create and destroy pair.
 */
package com.didi.hummer.lifecycle;

public interface ActivityLifecycle extends Lifecycle {

    void onResume();

    void onPause();

    void onStart();

    void onStop();

}
