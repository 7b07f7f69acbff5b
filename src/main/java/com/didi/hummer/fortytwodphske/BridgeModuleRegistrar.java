/*
 * Exposes a native bridge to script code running in a Hummer context. It pairs a JavaScript class,
 * whose static methods forward each call through invoke, with a register step that adds the
 * matching native invoker and then evaluates that script. The script ends by publishing the class
 * on __GLOBAL__, so later script code in the same context can reach KFHummerBridge by name.
 */
package com.didi.hummer.fortytwodphske;

public class BridgeModuleRegistrar {

  /**
   * The KFHummerBridge class extends Base, and each of its twelve static methods converts its
   * arguments with transArgs and calls invoke with the class name, object id 0 and a method name.
   * Only getUserInfo, getSystemInfo, getApolloStringParam and getApollo return invoke's result;
   * the others discard it. onOpenWebView forwards under the native name startWebActivity rather
   * than its own name.
   */
  public static final String bridgeModuleScript = "var KFHummerBridge = class KFHummerBridge extends Base {\n    constructor(...args) {\n        super('KFHummerBridge', ...args);\n    }\n    static getUserInfo(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        return invoke('KFHummerBridge', 0, 'getUserInfo', ...args);\n    }\n    static getSystemInfo(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        return invoke('KFHummerBridge', 0, 'getSystemInfo', ...args);\n    }\n    static onOpenAddressBook(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KFHummerBridge', 0, 'onOpenAddressBook', ...args);\n    }\n    static onOpenWebView(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KFHummerBridge', 0, 'startWebActivity', ...args);\n    }\n    static onToastShow(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KFHummerBridge', 0, 'onToastShow', ...args);\n    }\n    static onHandleScheme(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KFHummerBridge', 0, 'onHandleScheme', ...args);\n    }\n    static getApolloStringParam(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        return invoke('KFHummerBridge', 0, 'getApolloStringParam', ...args);\n    }\n    static getApollo(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        return invoke('KFHummerBridge', 0, 'getApollo', ...args);\n    }\n    static onShareMiniProgram(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KFHummerBridge', 0, 'onShareMiniProgram', ...args);\n    }\n    static onShareMoments(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KFHummerBridge', 0, 'onShareMoments', ...args);\n    }\n    static onTripShare(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KFHummerBridge', 0, 'onTripShare', ...args);\n    }\n    static onEventTrack(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('KFHummerBridge', 0, 'onEventTrack', ...args);\n    }\n}\n__GLOBAL__.KFHummerBridge = KFHummerBridge;\n";

  // Registers the native invoker, then evaluates its JS binding in the context.
  public static void register(com.didi.hummer.context.HummerContext context) {
    // A fresh invoker is built on every register call; this class keeps no instance of its own.
    context.registerInvoker(new com.kflower.libdynamic.bridge.KFHummerBridgeInvoker());
    // The script is evaluated under the name lib_dynamic.js.
    context.evaluateJavaScript(bridgeModuleScript, "lib_dynamic.js");
  }
}
