package com.didi.sdk.foundation.net;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope of a server response: its error number and message.
 */
public class BaseNetResponse {

    @SerializedName("errno")
    public int errno;

    @SerializedName("errmsg")
    public String errmsg;
}
