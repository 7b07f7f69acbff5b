/*
 * Stand-in for the Hummer component invoker NavigationModuleInvoker (outside code): the native side of the JS
 * class 'CAHummerNavigationModule'; the JS engine is not rebuilt, so it only answers the name it serves.
 */
package com.didi.casper.hummermodule.bridge;

import com.didi.hummer.context.Invoker;

public class NavigationModuleInvoker implements Invoker {

    @Override
    public String getName() {
        return "CAHummerNavigationModule";
    }
}
