/*
 * Callback pair for the two outcomes of an upgrade prompt: confirm or cancel.
 */
package com.peltelin.driver.other.upgrade;

public interface UpgradeListener {
    void onConfirm();

    void onCancel();
}
