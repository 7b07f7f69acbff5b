/*
 * Stand-in for the Hummer component invoker CleanerInvoker (outside code): the native side of the JS
 * class 'Cleaner'; the JS engine is not rebuilt, so it only answers the name it serves.
 */
package com.didi.hummerx.comp;

import com.didi.hummer.context.Invoker;

public class CleanerInvoker implements Invoker {

    @Override
    public String getName() {
        return "Cleaner";
    }
}
