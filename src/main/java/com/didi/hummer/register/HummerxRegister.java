/*
 * Registers fourteen native invokers on a Hummer JS context, then evaluates a script that gives
 * each of them a same-named JS class. registerModules is the only entry point. It calls
 * registerInvoker once per invoker object, then evaluates bridgeScript under the script name
 * "hummerx.js". In JS, each class turns property sets and method calls into invoke calls that
 * carry three things: the class name as a string, an object id, and a native method name. The two
 * sides are tied together only by those strings, so renaming one side alone breaks the call.
 */
package com.didi.hummer.register;

import com.didi.hummer.context.HummerContext;
import com.didi.hummerx.comp.ApolloInvoker;
import com.didi.hummerx.comp.BannerInvoker;
import com.didi.hummerx.comp.BottomSheetDialogInvoker;
import com.didi.hummerx.comp.CacheInvoker;
import com.didi.hummerx.comp.CleanerInvoker;
import com.didi.hummerx.comp.HttpClientInvoker;
import com.didi.hummerx.comp.ImagePickerInvoker;
import com.didi.hummerx.comp.KopHttpClientInvoker;
import com.didi.hummerx.comp.LoggerInvoker;
import com.didi.hummerx.comp.OmegaInvoker;
import com.didi.hummerx.comp.PhoneInvoker;
import com.didi.hummerx.comp.PhotoViewerInvoker;
import com.didi.hummerx.comp.UniPayInvoker;
import com.didi.hummerx.comp.WheelViewInvoker;

/**
 * Both members are static, so nothing here needs an instance. The class keeps no state beyond the
 * constant script text.
 */
public class HummerxRegister {

  /**
   * The script references Base, invoke, transArgs and transSingleArg without defining them, so
   * these must already exist in the context before evaluation. Loading the script only defines
   * classes and stores each one on __GLOBAL__; no invoke runs at load time. Instance methods and
   * setters pass this.objID, while static methods pass 0 as the object id. A setter for property x
   * stores the raw value in _x and sends native method 'setX' with one transSingleArg-converted
   * value. Other methods forward every argument through transArgs. The stash locals are never
   * read.
   */
  public static final String bridgeScript =
      "var ImagePicker = class ImagePicker extends Base {\n" +
      "    constructor(...args) {\n" +
      "        super('ImagePicker', ...args);\n" +
      "    }\n" +
      "    set maxSize(arg) {\n" +
      "        this._maxSize = arg;\n" +
      "        arg = transSingleArg(arg);\n" +
      "        invoke('ImagePicker', this.objID, 'setMaxSize', arg);\n" +
      "    }\n" +
      "    get maxSize() {\n" +
      "        return this._maxSize;\n" +
      "    }\n" +
      "    pickImage(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('ImagePicker', this.objID, 'pickImage', ...args);\n" +
      "    }\n" +
      "    takePhoto(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('ImagePicker', this.objID, 'takePhoto', ...args);\n" +
      "    }\n" +
      "}\n" +
      "__GLOBAL__.ImagePicker = ImagePicker;\n" +
      "var Phone = class Phone extends Base {\n" +
      "    constructor(...args) {\n" +
      "        super('Phone', ...args);\n" +
      "    }\n" +
      "    call(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('Phone', this.objID, 'call', ...args);\n" +
      "    }\n" +
      "}\n" +
      "__GLOBAL__.Phone = Phone;\n" +
      "var Cache = class Cache extends Base {\n" +
      "    constructor(...args) {\n" +
      "        super('Cache', ...args);\n" +
      "    }\n" +
      "    static getDiskCacheSize(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        return invoke('Cache', 0, 'getDiskCacheSize', ...args);\n" +
      "    }\n" +
      "    static cleanDiskCache(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('Cache', 0, 'cleanDiskCache', ...args);\n" +
      "    }\n" +
      "}\n" +
      "__GLOBAL__.Cache = Cache;\n" +
      "var UniPay = class UniPay extends Base {\n" +
      "    constructor(...args) {\n" +
      "        super('UniPay', ...args);\n" +
      "    }\n" +
      "    openUniPay(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('UniPay', this.objID, 'openUniPay', ...args);\n" +
      "    }\n" +
      "    openUniPrepay(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('UniPay', this.objID, 'openUniPrepay', ...args);\n" +
      "    }\n" +
      "    closePay(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('UniPay', this.objID, 'closePay', ...args);\n" +
      "    }\n" +
      "    closePrePay(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('UniPay', this.objID, 'closePrePay', ...args);\n" +
      "    }\n" +
      "}\n" +
      "__GLOBAL__.UniPay = UniPay;\n" +
      "var KopHttpClient = class KopHttpClient extends Base {\n" +
      "    constructor(...args) {\n" +
      "        super('KopHttpClient', ...args);\n" +
      "    }\n" +
      "    static post(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('KopHttpClient', 0, 'post', ...args);\n" +
      "    }\n" +
      "    static download(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('KopHttpClient', 0, 'download', ...args);\n" +
      "    }\n" +
      "    static upload(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('KopHttpClient', 0, 'upload', ...args);\n" +
      "    }\n" +
      "}\n" +
      "__GLOBAL__.KopHttpClient = KopHttpClient;\n" +
      "var WheelView = class WheelView extends Base {\n" +
      "    constructor(...args) {\n" +
      "        super('WheelView', ...args);\n" +
      "    }\n" +
      "    set data(arg) {\n" +
      "        this._data = arg;\n" +
      "        arg = transSingleArg(arg);\n" +
      "        invoke('WheelView', this.objID, 'setData', arg);\n" +
      "    }\n" +
      "    get data() {\n" +
      "        return this._data;\n" +
      "    }\n" +
      "    set selectedPosition(arg) {\n" +
      "        this._selectedPosition = arg;\n" +
      "        arg = transSingleArg(arg);\n" +
      "        invoke('WheelView', this.objID, 'setSelectedPosition', arg);\n" +
      "    }\n" +
      "    get selectedPosition() {\n" +
      "        return this._selectedPosition;\n" +
      "    }\n" +
      "    setOnItemSelectedListener(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('WheelView', this.objID, 'setOnItemSelectedListener', ...args);\n" +
      "    }\n" +
      "}\n" +
      "__GLOBAL__.WheelView = WheelView;\n" +
      "var Logger = class Logger extends Base {\n" +
      "    constructor(...args) {\n" +
      "        super('Logger', ...args);\n" +
      "    }\n" +
      "    static log(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('Logger', 0, 'log', ...args);\n" +
      "    }\n" +
      "}\n" +
      "__GLOBAL__.Logger = Logger;\n" +
      "var PhotoViewer = class PhotoViewer extends Base {\n" +
      "    constructor(...args) {\n" +
      "        super('PhotoViewer', ...args);\n" +
      "    }\n" +
      "    set src(arg) {\n" +
      "        this._src = arg;\n" +
      "        arg = transSingleArg(arg);\n" +
      "        invoke('PhotoViewer', this.objID, 'setSrc', arg);\n" +
      "    }\n" +
      "    get src() {\n" +
      "        return this._src;\n" +
      "    }\n" +
      "    show(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('PhotoViewer', this.objID, 'show', ...args);\n" +
      "    }\n" +
      "    hide(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('PhotoViewer', this.objID, 'hide', ...args);\n" +
      "    }\n" +
      "    setClickListener(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('PhotoViewer', this.objID, 'setClickEvent', ...args);\n" +
      "    }\n" +
      "}\n" +
      "__GLOBAL__.PhotoViewer = PhotoViewer;\n" +
      "var Banner = class Banner extends Base {\n" +
      "    constructor(...args) {\n" +
      "        super('Banner', ...args);\n" +
      "    }\n" +
      "    set data(arg) {\n" +
      "        this._data = arg;\n" +
      "        arg = transSingleArg(arg);\n" +
      "        invoke('Banner', this.objID, 'setData', arg);\n" +
      "    }\n" +
      "    get data() {\n" +
      "        return this._data;\n" +
      "    }\n" +
      "    setCurrentItem(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('Banner', this.objID, 'setCurrentItem', ...args);\n" +
      "    }\n" +
      "    onPageChange(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('Banner', this.objID, 'onPageChange', ...args);\n" +
      "    }\n" +
      "    onPageScroll(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('Banner', this.objID, 'onPageScroll', ...args);\n" +
      "    }\n" +
      "    onPageScrollStateChange(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('Banner', this.objID, 'onPageScrollStateChange', ...args);\n" +
      "    }\n" +
      "    onItemClick(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('Banner', this.objID, 'onItemClick', ...args);\n" +
      "    }\n" +
      "    onItemView(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('Banner', this.objID, 'onItemView', ...args);\n" +
      "    }\n" +
      "}\n" +
      "__GLOBAL__.Banner = Banner;\n" +
      "var BottomSheetDialog = class BottomSheetDialog extends Base {\n" +
      "    constructor(...args) {\n" +
      "        super('BottomSheetDialog', ...args);\n" +
      "    }\n" +
      "    set contentView(arg) {\n" +
      "        this._contentView = arg;\n" +
      "        arg = transSingleArg(arg);\n" +
      "        invoke('BottomSheetDialog', this.objID, 'setContentView', arg);\n" +
      "    }\n" +
      "    get contentView() {\n" +
      "        return this._contentView;\n" +
      "    }\n" +
      "    setContentHeight(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('BottomSheetDialog', this.objID, 'setContentHeight', ...args);\n" +
      "    }\n" +
      "    show(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('BottomSheetDialog', this.objID, 'show', ...args);\n" +
      "    }\n" +
      "    dismiss(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('BottomSheetDialog', this.objID, 'dismiss', ...args);\n" +
      "    }\n" +
      "}\n" +
      "__GLOBAL__.BottomSheetDialog = BottomSheetDialog;\n" +
      "var Omega = class Omega extends Base {\n" +
      "    constructor(...args) {\n" +
      "        super('Omega', ...args);\n" +
      "    }\n" +
      "    static trackEvent(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('Omega', 0, 'trackEvent', ...args);\n" +
      "    }\n" +
      "    static trackError(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('Omega', 0, 'trackError', ...args);\n" +
      "    }\n" +
      "}\n" +
      "__GLOBAL__.Omega = Omega;\n" +
      "var Apollo = class Apollo extends Base {\n" +
      "    constructor(...args) {\n" +
      "        super('Apollo', ...args);\n" +
      "    }\n" +
      "    static isApolloAllowed(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        return invoke('Apollo', 0, 'isApolloAllowed', ...args);\n" +
      "    }\n" +
      "    static readApolloParam(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        return invoke('Apollo', 0, 'readApolloParam', ...args);\n" +
      "    }\n" +
      "}\n" +
      "__GLOBAL__.Apollo = Apollo;\n" +
      "var Cleaner = class Cleaner extends Base {\n" +
      "    constructor(...args) {\n" +
      "        super('Cleaner', ...args);\n" +
      "    }\n" +
      "    static cleanAllAppData(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('Cleaner', 0, 'cleanAllAppData', ...args);\n" +
      "    }\n" +
      "}\n" +
      "__GLOBAL__.Cleaner = Cleaner;\n" +
      "var HttpClient = class HttpClient extends Base {\n" +
      "    constructor(...args) {\n" +
      "        super('HttpClient', ...args);\n" +
      "    }\n" +
      "    static get(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('HttpClient', 0, 'get', ...args);\n" +
      "    }\n" +
      "    static post(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('HttpClient', 0, 'post', ...args);\n" +
      "    }\n" +
      "    static download(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('HttpClient', 0, 'download', ...args);\n" +
      "    }\n" +
      "    static upload(...args) {\n" +
      "        let stash = args;\n" +
      "        args = transArgs(...args);\n" +
      "        invoke('HttpClient', 0, 'upload', ...args);\n" +
      "    }\n" +
      "}\n" +
      "__GLOBAL__.HttpClient = HttpClient;\n";

  /**
   * 注册 JS 中使用到的组件、模块等
   */
  public static void registerModules(HummerContext context) {
    // In the ImagePicker JS class, maxSize is a setter that sends 'setMaxSize'. pickImage and
    // takePhoto are instance methods, so each call carries the objID of the JS object it was made
    // on. All three discard the invoke result.
    context.registerInvoker(new ImagePickerInvoker());
    // Phone exposes a single instance method, call, which forwards all its arguments unchanged in
    // count after transArgs.
    context.registerInvoker(new PhoneInvoker());
    // Cache methods are static in JS, so invoke receives 0 instead of an objID. getDiskCacheSize
    // is one of only three script methods that return the invoke result to the JS caller; the
    // others are Apollo's two. cleanDiskCache returns undefined.
    context.registerInvoker(new CacheInvoker());

    // UniPay has four instance methods: openUniPay, openUniPrepay, closePay and closePrePay. The
    // JS method name is sent as the native method name, and none of them returns the invoke
    // result.
    context.registerInvoker(new UniPayInvoker());
    // KopHttpClient offers static post, download and upload with object id 0. All three return
    // undefined in JS. HttpClient has methods of the same names, but the class-name string passed
    // to invoke keeps them apart.
    context.registerInvoker(new KopHttpClientInvoker());
    // WheelView getters return the JS-side copy rather than asking native code. For example,
    // setting selectedPosition = 2 stores 2 in _selectedPosition and sends 'setSelectedPosition'.
    // Reading it back gives 2, the value before transSingleArg. A selection changed on the native
    // side is not seen by the getter. setOnItemSelectedListener goes through transArgs like any
    // other method.
    context.registerInvoker(new WheelViewInvoker());
    // Logger has one static method, log, sent with object id 0; its result is dropped.
    context.registerInvoker(new LoggerInvoker());
    // PhotoViewer's src setter caches the value in _src. Its setClickListener method sends the
    // native name 'setClickEvent'. Apart from the setX names produced for setters, this is the
    // only JS method whose native name differs from its own. Renaming either string alone would
    // break the click hookup. show and hide go out under their own names.
    context.registerInvoker(new PhotoViewerInvoker());

    // Banner has a data setter, which caches the value in _data, and six instance methods:
    // setCurrentItem, onPageChange, onPageScroll, onPageScrollStateChange, onItemClick and
    // onItemView. Each sends its own name as the native method and discards the result.
    context.registerInvoker(new BannerInvoker());
    // BottomSheetDialog's contentView setter passes one transSingleArg-converted value as
    // 'setContentView' and keeps the raw value for the getter. setContentHeight, show and dismiss
    // are instance methods forwarded under their own names.
    context.registerInvoker(new BottomSheetDialogInvoker());
    // Omega exposes static trackEvent and trackError with object id 0. Neither returns anything to
    // JS.
    context.registerInvoker(new OmegaInvoker());
    // Apollo's static isApolloAllowed and readApolloParam both return the invoke result, so the
    // value produced on the native side is what the JS caller receives directly.
    context.registerInvoker(new ApolloInvoker());

    // Cleaner has a single static method, cleanAllAppData. It is sent with object id 0, and its
    // result is not returned to JS.
    context.registerInvoker(new CleanerInvoker());
    // HttpClient, registered last, has static get, post, download and upload, each sent with
    // object id 0 and returning undefined. Every invoker registered in this method has a JS class
    // of the same name in bridgeScript, defined in the same order.
    context.registerInvoker(new HttpClientInvoker());

    // Defines the JS wrapper classes for the invokers registered above
    context.evaluateJavaScript(bridgeScript, "hummerx.js");
  }

}
