/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.didi.speechsynthesizer.playback.impl;

class PlaceholderHolder {
}
