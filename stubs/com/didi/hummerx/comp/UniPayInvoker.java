/*
 * Stand-in for the Hummer component invoker UniPayInvoker (outside code): the native side of the JS
 * class 'UniPay'; the JS engine is not rebuilt, so it only answers the name it serves.
 */
package com.didi.hummerx.comp;

import com.didi.hummer.context.Invoker;

public class UniPayInvoker implements Invoker {

    @Override
    public String getName() {
        return "UniPay";
    }
}
