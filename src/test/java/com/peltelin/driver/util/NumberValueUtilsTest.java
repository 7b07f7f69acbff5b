/*
 * Tests the static helpers of NumberValueUtils; Robolectric is used so that log output can be read
 * through ShadowLog.
 */
package com.peltelin.driver.util;

import static com.peltelin.driver.util.NumberValueUtils.*;
import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NumberValueUtilsTest {

    @Test
    public void parseDouble_emptyIsZeroAndGarbageIsLoggedAsZero() {
        assertEquals(12.5, parseDouble("12.5"), 0);
        // An empty string gives 0 without a log entry, while the unparsable "12,5" gives 0 and
        // logs once under the class tag.
        assertEquals(0, parseDouble(""), 0);
        assertTrue(ShadowLog.getLogsForTag("NumberValueUtils").isEmpty());
        assertEquals(0, parseDouble("12,5"), 0);
        assertEquals(1, ShadowLog.getLogsForTag("NumberValueUtils").size());
    }

    @Test
    public void decimalChecks() {
        assertTrue(hasExactDecimals("12.5", 1));
        assertTrue(hasExactDecimals("12", 0));
        // Trailing zeros count as decimals, so "12.50" has two, not one.
        assertFalse(hasExactDecimals("12.50", 1));
        assertTrue(hasMoreDecimals("1.234", 2));
        assertFalse(hasMoreDecimals("1", 2));
    }

    @Test
    public void formatDecimals_cutsPadsOrKeeps() {
        // Extra digits are cut, not rounded (1.239 gives 1.23), and missing ones are padded with
        // zeros.
        assertEquals("1.23", formatDecimals("1.239", 2));
        assertEquals("1.00", formatDecimals("1", 2));
        assertEquals("7.25", formatDecimals("7.25", 2));
    }

    @Test
    public void trimTrailingZeros_onlyAfterADot() {
        assertEquals("2", trimTrailingZeros("2.00"));
        assertEquals("100", trimTrailingZeros("100"));
        assertNull(trimTrailingZeros(null));
    }

    @Test
    public void decimalArithmetic() {
        // A delta of 0 requires exactly 0.3, so the result carries none of the binary error of 0.1
        // + 0.2.
        assertEquals(0.3, add2(0.1, 0.2), 0);
        assertEquals(0.1, subtract2(0.3, 0.2), 0);
        assertEquals(0.06, multiply2(0.2, 0.3), 0);
        // With no scale, ten decimals are kept; with a scale of 2, 2/3 gives 0.67. In scale, a
        // trailing 5 rounds up, so 2.345 gives 2.35.
        assertEquals(0.3333333333, divide2(1, 3), 0);
        assertEquals(0.67, divide2(2, 3, 2), 0);
        assertEquals(2.35, scale(2.345, 2), 0);
        // A negative scale and division by zero each throw instead of returning a value.
        assertThrows(IllegalArgumentException.class, () -> scale(1, -1));
        assertThrows(ArithmeticException.class, () -> divide2(1, 0));
    }
}
