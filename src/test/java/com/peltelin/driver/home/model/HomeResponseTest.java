/*
 * Checks that Gson fills HomeResponse's errno, errmsg and typed data from a JSON envelope. It also
 * checks that an empty JSON object leaves the defaults 0 and null.
 */
package com.peltelin.driver.home.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.lang.reflect.Type;
import java.util.List;

public class HomeResponseTest {

    @Test
    public void parsesTheEnvelopeAndTypedData() {
        // The anonymous TypeToken keeps the generic argument List<Integer>, so data is read as a
        // list of integers, not a raw type.
        Type type = new TypeToken<HomeResponse<List<Integer>>>() {}.getType();
        HomeResponse<List<Integer>> response = new Gson().fromJson("{\"errno\":2,\"errmsg\":\"busy\",\"data\":[1,2]}", type);
        assertEquals(2, response.errno);
        assertEquals("busy", response.errmsg);
        assertEquals(List.of(1, 2), response.data);

        // Gson leaves the missing fields unset, giving errno 0 and null for errmsg and data.
        HomeResponse<List<Integer>> empty = new Gson().fromJson("{}", type);
        assertEquals(0, empty.errno);
        assertNull(empty.errmsg);
        assertNull(empty.data);
    }
}
