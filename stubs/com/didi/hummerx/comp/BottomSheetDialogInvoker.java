/*
 * Stand-in for the Hummer component invoker BottomSheetDialogInvoker (outside code): the native side of the JS
 * class 'BottomSheetDialog'; the JS engine is not rebuilt, so it only answers the name it serves.
 */
package com.didi.hummerx.comp;

import com.didi.hummer.context.Invoker;

public class BottomSheetDialogInvoker implements Invoker {

    @Override
    public String getName() {
        return "BottomSheetDialog";
    }
}
