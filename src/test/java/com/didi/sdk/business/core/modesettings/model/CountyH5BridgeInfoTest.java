/*
 * Checks with Gson that getChooseCountyInfo is non-null whenever county_order_info is present,
 * even as an empty object, and null when the key is absent.
 */
package com.didi.sdk.business.core.modesettings.model;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import org.junit.Test;

public class CountyH5BridgeInfoTest {

    @Test
    public void readsCountyOrderInfoAndIsNullWithoutIt() {
        Gson gson = new Gson();
        assertNotNull(gson.fromJson("{\"county_order_info\":{}}", CountyH5BridgeInfo.class).getChooseCountyInfo());
        assertNull(gson.fromJson("{}", CountyH5BridgeInfo.class).getChooseCountyInfo());
    }
}
