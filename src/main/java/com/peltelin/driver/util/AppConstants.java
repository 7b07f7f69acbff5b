/*
 * Holds shared constants for the driver app. They cover a server address and port, a push host,
 * numeric status codes, base URLs for several API groups, login URLs, a file name, small integers,
 * and string names used across the app. Every interface field is implicitly public, static and
 * final, so the explicit modifiers on the later fields change nothing. Only the URL fields built
 * through UrlServiceProvider involve any code at runtime.
 */
package com.peltelin.driver.util;

import com.didi.sdk.business.api.UrlServiceProvider;

public interface AppConstants {
    /**
     * Literal values are compile-time constants, so they are inlined wherever they are read, and
     * reading them does not initialize this interface.
     */
    String serverIp = "203.0.113.3";
    int portNumber = 25443;
    String pushHost = "dpush.app.example";
    int status258 = 258;
    int status260 = 260;
    int status276 = 276;
    int status280 = 280;
    int status283 = 283;
    int status312 = 312;
    int status313 = 313;
    int status450 = 450;
    /**
     * These six fields are not compile-time constants. The first read of any of them initializes
     * the interface, which runs every buildUrl call once, in order. The results are then fixed, so
     * later changes inside the provider are not reflected here.
     */
    String driverApiBase = UrlServiceProvider.getInstance().buildUrl("api.app.example/biz-api/v1/driver/");
    String hermesApiBase = UrlServiceProvider.getInstance().buildUrl("api.app.example/biz-api/v1/hermes/");
    String bizApiBase = UrlServiceProvider.getInstance().buildUrl("api.app.example/biz-api/v1/");
    String otherApiBase = UrlServiceProvider.getInstance().buildUrl("api.app.example/biz-api/v2/other/");
    String epassportHost = UrlServiceProvider.getInstance().buildUrl("epassport.app.example");
    String payHost = UrlServiceProvider.getInstance().buildUrl("pay.app.example");
    String prePassportLoginUrl = "https://prepassport.example/passport/login/";
    String qaPassportLoginUrl = "http://passport.qatest.example:80/passport/login/";
    String udacheDevFile = "udache_dev.txt";
    /**
     * noValue is -1. one and defaultOne both hold 1 but are separate constants, so editing one
     * leaves the other unchanged.
     */
    String emptyString = "";
    int noValue = -1;
    int levelThree = 3;
    int zero = 0;
    int one = 1;
    int ten = 10;
    int hundred = 100;
    int defaultOne = 1;
    /**
     * Each value is a snake_case string; any data matched against these names depends on the
     * string text, not the field name.
     */
    String pushToken = "push_token";
    String pushIp = "push_ip";
    String pushPort = "push_port";
    String passportUrl = "passport_url";
    String apiUrl = "api_url";
    String apiV2Url = "api_v2_url";

    public static final String paramsOid = "params_oid";

    public static final String paramsPayStatus = "params_pay_status";
    public static final String paramsTts = "params_tts";
    public static final String paramsPayTypeTxt = "params_pay_type_txt";
    public static final String paramsMsg = "params_msg";
    public static final String paramsOrderType = "params_order_type";
    public static final String paramsOids = "params_oids";

    public static final String paramsCollectInfo = "param_collect_info";

    public static final String paramsScene = "params_scene";
    public static final String paramsPoi = "params_poi";

    public static final String paramsFromLng = "params_from_lng";
    public static final String paramsFromLat = "params_from_lat";
    public static final String paramsGoBack = "params_go_back";
    public static final String actionRunningOrderResult = "action_running_order_result";
    public static final String paramsRunningOrderResult = "param_running_order_result";

    public static final String paramsEndChargeResponse = "params_end_charge_response";

    public static final String paramsGopickNewOrder = "params_gopick_new_order";
    public static final String paramsNewOrder = "params_new_order";

    public static final String extraPhone = "extra_phone";

    public static final String showDialogCard = "show_dialog_card";

    public static final String actionGetPayment = "ACTION_GET_PAYMENT";
    public static final String feeDetailUrl = "fee_detail_url";

    public static final String servStandardUrl = "serv_standard_url";

    public static final String msgExtraProtobufBytes = "msg_extra_protobuf_bytes";

    public static final String pullType = "pull_type";
    public static final String msgPay = "msg_pay";
    public static final String msgActionAnnounce = "msg_action_announce";
    public static final String apiV2OtherUrl = "api_v2_other_url";

}
