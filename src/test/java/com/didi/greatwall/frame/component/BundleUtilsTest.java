/*
 * Robolectric test checking that BundleUtils.putValue stores each value type so that it reads back
 * through the matching typed Bundle getter.
 */
package com.didi.greatwall.frame.component;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleUtilsTest {

    @Test
    public void putValueStoresEachTypeInItsBundleForm() {
        Bundle b = new Bundle();
        Intent parcelable = new Intent("a");
        BundleUtils.putValue(b, "s", "v");
        BundleUtils.putValue(b, "list", new ArrayList<>(List.of("x")));
        BundleUtils.putValue(b, "arr", new String[]{"y"});
        BundleUtils.putValue(b, "i", 7);
        BundleUtils.putValue(b, "bool", true);
        BundleUtils.putValue(b, "f", 1.5f);
        BundleUtils.putValue(b, "long", 9L);
        BundleUtils.putValue(b, "p", parcelable);
        BundleUtils.putValue(b, "n", null);

        assertEquals("v", b.getString("s"));
        assertEquals(List.of("x"), b.getStringArrayList("list"));
        assertArrayEquals(new String[]{"y"}, b.getStringArray("arr"));
        assertEquals(7, b.getInt("i"));
        assertTrue(b.getBoolean("bool"));
        // A zero delta demands an exact match, which 1.5 allows as an exactly representable float.
        assertEquals(1.5f, b.getFloat("f"), 0f);
        // A Long is expected back through getSerializable rather than getLong.
        assertEquals(9L, b.getSerializable("long"));
        // assertSame requires the very same Intent instance, not an equal copy.
        assertSame(parcelable, b.getParcelable("p"));
        // A null value is expected back as the string "null", not as a missing key.
        assertEquals("null", b.getString("n"));
    }
}
