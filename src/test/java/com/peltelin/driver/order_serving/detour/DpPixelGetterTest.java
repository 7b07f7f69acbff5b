/*
 * Checks that the three pixel getters return app dimensions converted to pixels at xhdpi density.
 * At xhdpi one dp is 2 px, so the asserted 2, 12 and 30 px correspond to 1, 6 and 15 dp.
 */
package com.peltelin.driver.order_serving.detour;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class DpPixelGetterTest {

    @Test
    public void gettersReadTheAppDimensInPixels() {
        // The returned value is cast to int, so this assertion compares exact integers rather than
        // floats within a tolerance.
        assertEquals(2, (int) Dp1PixelGetter.INSTANCE.invoke());
        assertEquals(12f, Dp6PixelGetter.INSTANCE.invoke(), 0);
        assertEquals(30f, Dp15PixelGetter.INSTANCE.invoke(), 0);
    }
}
