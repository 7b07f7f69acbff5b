/*
 * Stores any value in a Bundle under a key by choosing the typed put method that matches the
 * value's runtime class, checked in a fixed order; anything that matches none, including null, is
 * stored as its String.valueOf text.
 */
package com.didi.greatwall.frame.component;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 将value存储到bundle的方法
 */
public class BundleUtils {

    public static void putValue(Bundle bundle, String key, Object value) {
        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof ArrayList) {
            // Any ArrayList takes this branch; the cast is unchecked, so its elements are not
            // inspected here.
            bundle.putStringArrayList(key, (ArrayList<String>) value);
        } else if (value instanceof String[]) {
            bundle.putStringArray(key, (String[]) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, Integer.parseInt(value.toString()));
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, Boolean.parseBoolean(value.toString()));
        } else if (value instanceof Float) {
            bundle.putFloat(key, Float.parseFloat(value.toString()));
        } else if (value instanceof Serializable) {
            // Reached only after the more specific types above, because String, ArrayList,
            // Integer, Boolean and Float are all Serializable; a value that is both Serializable
            // and Parcelable is stored here.
            bundle.putSerializable(key, (Serializable) value);
        } else if (value instanceof Parcelable) {
            bundle.putParcelable(key, (Parcelable) value);
        } else {
            // A null value reaches this branch and is stored as the text "null".
            bundle.putString(key, String.valueOf(value));
        }
    }
}
