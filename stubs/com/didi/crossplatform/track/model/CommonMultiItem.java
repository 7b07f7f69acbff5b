/*
 * Stand-in for the cross-platform tracker's common item (outside code): the engine, app id and
 * app version that every engine indicator is tagged with.
 */
package com.didi.crossplatform.track.model;

public class CommonMultiItem {

    public String engine;

    public String appId;

    public String appVersion;
}
