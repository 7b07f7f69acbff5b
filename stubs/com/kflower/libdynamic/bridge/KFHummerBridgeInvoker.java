/*
 * Stand-in for the Hummer component invoker KFHummerBridgeInvoker (outside code): the native side of the JS
 * class 'KFHummerBridge'; the JS engine is not rebuilt, so it only answers the name it serves.
 */
package com.kflower.libdynamic.bridge;

import com.didi.hummer.context.Invoker;

public class KFHummerBridgeInvoker implements Invoker {

    @Override
    public String getName() {
        return "KFHummerBridge";
    }
}
