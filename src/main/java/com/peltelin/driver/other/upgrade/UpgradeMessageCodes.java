/*
 * Codes for messages posted to the upgrade manager's handler. Negative values are failures or
 * non-events; positive values are steps of showing the dialog and downloading.
 */
package com.peltelin.driver.other.upgrade;

public final class UpgradeMessageCodes {

    private UpgradeMessageCodes() {
    }

    public static final int MSG_NONE = -1;
    public static final int MSG_CANCEL = -2;
    public static final int MSG_PARSE_ERROR = -3;
    public static final int MSG_SAVE_ERROR = -4;
    public static final int MSG_DOWNLOAD_ERROR = -5;
    public static final int MSG_CHECK_FAILED = -6;
    public static final int MSG_NO_UPDATE = -7;
    public static final int MSG_REQUEST_FAILED = -8;
    public static final int MSG_NETWORK_ERROR = -9;
    public static final int MSG_UNKNOWN_ERROR = -10;

    public static final int MSG_SHOW_DIALOG = 1;
    public static final int MSG_READY = 2;
    public static final int MSG_DOWNLOADING = 3;
    /**
     * Sent by UpgradeDownloadListener with arg1 holding the total size and arg2 the bytes
     * downloaded so far.
     */
    public static final int MSG_PROGRESS = 4;
    public static final int MSG_COMPLETE = 5;

}
