/*
 * Checks both DmcMessage constructors. From a UnifyReq it copies every header field and parses the
 * body string into the type captured by an anonymous TypeHolder subclass. From a bare JSONObject
 * it treats the whole object as the body and takes default header values.
 */
package com.didi.sdk.business.api.dmc.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.didi.sdk.business.api.dmc.TypeHolder;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.google.gson.JsonParseException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DmcMessageTest {

    static class Body {
        List<String> names;
    }

    private static UnifyReq req(String body) {
        // Arguments in order: id, message id, type, business id, expire time, level, media, body.
        return new UnifyReq(7, "m1", "order", 3, 60, "high", "push", body);
    }

    @Test
    public void fromUnifyReqCopiesTheHeaderAndParsesTheBody() {
        DmcMessage<Body> message = new DmcMessage<>(req("{\"names\":[\"a\",\"b\"]}"), new TypeHolder<Body>() {});
        assertEquals(Integer.valueOf(7), message.id);
        assertEquals("m1", message.messageId);
        assertEquals("order", message.messageType);
        assertEquals(Integer.valueOf(3), message.businessId);
        assertEquals(Integer.valueOf(60), message.expireTime);
        assertEquals("high", message.level);
        assertEquals("push", message.media);
        assertEquals(List.of("a", "b"), message.body.names);

        // names holding an object instead of an array makes the constructor throw
        // JsonParseException.
        assertThrows(JsonParseException.class,
                () -> new DmcMessage<>(req("{\"names\":{}}"), new TypeHolder<Body>() {}));
    }

    @Test
    public void fromJsonObjectUsesTheDefaults() throws Exception {
        DmcMessage<Body> message = new DmcMessage<>(new JSONObject("{\"names\":[\"c\"]}"), new TypeHolder<Body>() {});
        assertEquals(UnifyReq.DEFAULT_ID, message.id);
        assertEquals(UnifyReq.DEFAULT_EXPIRE_TIME, message.expireTime);
        // Concatenating proves each string is empty rather than null, since a null would add the
        // text null.
        assertEquals("", message.messageId + message.messageType + message.level + message.media);
        assertEquals(List.of("c"), message.body.names);
    }
}
