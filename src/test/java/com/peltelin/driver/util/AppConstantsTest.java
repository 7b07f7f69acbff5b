/*
 * Pins the exact strings of two AppConstants URL bases, so any change to their scheme or host
 * fails here.
 */
package com.peltelin.driver.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AppConstantsTest {

    @Test
    public void urlBasesGetTheAppScheme() {
        assertEquals("https://api.app.example/biz-api/v1/driver/", AppConstants.driverApiBase);
        assertEquals("https://pay.app.example", AppConstants.payHost);
    }
}
