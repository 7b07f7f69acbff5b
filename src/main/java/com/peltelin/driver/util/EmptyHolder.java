/*
 * Declares a package-private class with no state or behaviour.
 */
package com.peltelin.driver.util;

class EmptyHolder {
    EmptyHolder() {
    }
}
