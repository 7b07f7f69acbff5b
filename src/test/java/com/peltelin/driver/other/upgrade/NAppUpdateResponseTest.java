/*
 * Checks that Gson maps errmsg, data.version and data.is_force onto NAppUpdateResponse's errmsg,
 * mData.mVersion and mData.mIsForce, and that a missing data object leaves mData null.
 */
package com.peltelin.driver.other.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

public class NAppUpdateResponseTest {

    @Test
    public void parsesTheUpdateData() {
        NAppUpdateResponse response = new Gson().fromJson("{\"errmsg\":\"ok\",\"data\":{\"version\":\"1.23\",\"is_force\":1}}", NAppUpdateResponse.class);
        assertEquals("ok", response.errmsg);
        assertEquals("1.23", response.mData.mVersion);
        assertEquals(1, response.mData.mIsForce);
        assertNull(new Gson().fromJson("{}", NAppUpdateResponse.class).mData);
    }
}
