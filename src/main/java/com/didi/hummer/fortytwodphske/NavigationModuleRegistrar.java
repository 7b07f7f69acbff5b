/*
 * Installs a navigation module into a Hummer context. It pairs a JavaScript class, whose instance
 * methods forward each call through invoke, with a register step that adds the native invoker and
 * then evaluates that script. Unlike the static bridge methods, these calls carry this.objID, so
 * script code calls them on a constructed instance. The class is then published on __GLOBAL__ for
 * later script code.
 */
package com.didi.hummer.fortytwodphske;

public class NavigationModuleRegistrar {

  /**
   * The constructor passes the class name and its arguments to the Base constructor. Each of the
   * eleven methods runs transArgs on its arguments and calls invoke with the class name,
   * this.objID and its own method name. None of them returns a value, so fetchRootPageInfo's
   * outcome never comes back as a return value.
   */
  public static final String navigationModuleScript = "var CAHummerNavigationModule = class CAHummerNavigationModule extends Base {\n    constructor(...args) {\n        super('CAHummerNavigationModule', ...args);\n    }\n    push(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'push', ...args);\n    }\n    pop(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'pop', ...args);\n    }\n    popToRoot(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'popToRoot', ...args);\n    }\n    setResultData(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'setResultData', ...args);\n    }\n    setTitle(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'setTitle', ...args);\n    }\n    setNavigationBarHidden(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'setNavigationBarHidden', ...args);\n    }\n    setSeparatorSingleLineHidden(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'setSeparatorSingleLineHidden', ...args);\n    }\n    setNavigationBarBackgroundColor(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'setNavigationBarBackgroundColor', ...args);\n    }\n    setBackButton(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'setBackButton', ...args);\n    }\n    fetchRootPageInfo(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'fetchRootPageInfo', ...args);\n    }\n    setStatusBarStyle(...args) {\n        let stash = args;\n        args = transArgs(...args);\n        invoke('CAHummerNavigationModule', this.objID, 'setStatusBarStyle', ...args);\n    }\n}\n__GLOBAL__.CAHummerNavigationModule = CAHummerNavigationModule;\n";

  // Registers the native invoker, then evaluates its JS binding in the context.
  public static void register(com.didi.hummer.context.HummerContext context) {
    // A new invoker is built on each register call; no instance is stored here.
    context.registerInvoker(new com.didi.casper.hummermodule.bridge.NavigationModuleInvoker());
    // Evaluated under the name HummerModule.js, after the invoker has been registered.
    context.evaluateJavaScript(navigationModuleScript, "HummerModule.js");
  }
}
