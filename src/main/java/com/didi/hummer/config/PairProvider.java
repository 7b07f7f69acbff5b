/*
 * Declares a source of a raw set of entries and of one key-value pair.
 */
package com.didi.hummer.config;

import java.util.Set;

public interface PairProvider {
    Set getEntries();

    KeyValuePair getPair();
}
