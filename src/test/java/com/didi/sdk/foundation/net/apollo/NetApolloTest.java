/*
 * Pins the current answers of both controls: no local global config for a parsed URI, no config
 * from getApolloConfig, and isAllow false.
 */
package com.didi.sdk.foundation.net.apollo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetApolloTest {

    @Test
    public void answerAsWritten() {
        NetReqParamsControlApollo control = new NetReqParamsControlApollo();
        assertNull(control.getLocalGlobalConfig(Uri.parse("https://example.invalid/path?a=1")));
        assertNull(control.getApolloConfig());
        assertFalse(NetIDCApollo.isAllow());
    }
}
