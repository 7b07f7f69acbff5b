/*
 * Declares the two callbacks an object receives on creation and destruction.
 */
package com.didi.hummer.lifecycle;

public interface Lifecycle {

    void onCreate();

    void onDestroy();
}
