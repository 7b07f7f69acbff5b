/*
 * Single-method callback that receives each already-prefixed log line.
 */
package com.didi.unifylogin.base.log;

public interface LogPrinter {

    void print(String log);
}
