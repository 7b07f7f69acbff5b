/*
 * Stand-in for the cross-platform tracker's engine item (outside code): one indicator with its
 * target, outcome, error code and time cost, and the names of the common indicators.
 */
package com.didi.crossplatform.track.model;

public class EngineItem {

    public static final class CommonIndicator {
        public static final String UPDATE_CONFIG = "update_config";
        public static final String DOWNLOAD_BUNDLE = "download_bundle";
        public static final String UNZIP_BUNDLE = "unzip_bundle";

        private CommonIndicator() {
        }
    }

    public String indicator;

    public String target;

    public boolean success;

    public String errorCode;

    public long costTime;
}
