/*
 * Package-private class in the logging package that declares no fields or methods.
 */
package com.didi.unifylogin.base.log;

class LogFormat {
}
