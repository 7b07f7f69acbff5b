/*
 * Wraps one message: metadata fields plus a body of type T that Gson builds from JSON. One
 * constructor copies the metadata from a UnifyReq and parses its msg_body string. The other fills
 * the metadata with UnifyReq defaults or empty strings and parses a whole JSONObject as the body.
 * Both pick the body type by resolving a TypeHolder, and both declare JsonParseException for a
 * body Gson cannot read.
 */
package com.didi.sdk.business.api.dmc.message;

import com.didi.sdk.business.api.dmc.TypeHolder;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didichuxing.foundation.util.TypeResolver;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONObject;

public final class DmcMessage<T> {

    /**
     * An annotation type used only to group integer constants; it declares no elements.
     */
    public @interface ErrorCodes {
        /**
         * business server returns an error
         */
        int SERVER_ERROR_CODE = 90000;
        /**
         * failed to send message to Dmc server
         */
        int NETWORK_ERROR_CODE = 10034;
        /**
         * failed to parse the response JSON data
         */
        int PARSE_ERROR_CODE = 90001;
        /**
         * Dmc server returns an error
         */
        int GATEWAY_ERROR_CODE = 10011;
        /**
         * driver status error
         */
        int STATUS_ERROR_CODE = 15000;
        int TIMEOUT_CODE = 16000;
        int STATUS_CHANGED_CODE = 10061;
    }

    private static final String TAG = "DmcMsg -> ";

    public Integer id;
    public String messageId;
    public String messageType;
    public Integer businessId;
    public Integer expireTime;
    public String level;
    public String media;
    public T body;

    public DmcMessage(UnifyReq orderReq, TypeHolder<T> typeHolder) throws JsonParseException {
        id = orderReq.id;
        messageId = orderReq.msg_id;
        messageType = orderReq.msg_type;
        businessId = orderReq.business_id;
        expireTime = orderReq.expire_time;
        level = orderReq.level;
        media = orderReq.media;
        // The type resolved from typeHolder decides what Gson builds for body. msg_body is read as
        // JSON text.
        body = new Gson().fromJson(orderReq.msg_body, TypeResolver.resolve(typeHolder));
    }

    /**
     * This path has no envelope, so the metadata gets placeholders and the object's toString()
     * text becomes the body.
     */
    public DmcMessage(JSONObject responseData, TypeHolder<T> type) throws JsonParseException {
        id = UnifyReq.DEFAULT_ID;
        messageId = "";
        messageType = "";
        businessId = UnifyReq.DEFAULT_BUSINESS_ID;
        expireTime = UnifyReq.DEFAULT_EXPIRE_TIME;
        level = "";
        media = "";
        body = new Gson().fromJson(responseData.toString(), TypeResolver.resolve(type));
    }

}
