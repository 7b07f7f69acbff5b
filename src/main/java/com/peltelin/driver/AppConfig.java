/*
 * Holds this build's fixed settings as compile-time constants: application identity, version and
 * build numbers, three static page addresses, suffix and tag strings, a channel id, two theme
 * colours and four switches that are all off. Nothing here is computed; every value is a literal.
 * Several numbers appear twice, once as an int and once as a String, so they stay in step only
 * when edited together.
 */
package com.peltelin.driver;

public final class AppConfig {
    public static final String APPLICATION_ID = "com.peltelin.tianjin.driver";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "fortytwo64";
    /**
     * 60226 is written here and again in VERSION_CODE_STRING, and nothing derives one from the
     * other, so a version bump must edit both.
     */
    public static final int VERSION_CODE = 60226;
    public static final String VERSION_NAME = "1.22.8";
    public static final int FEATURE_LEVEL = 362;
    /**
     * The same value is repeated as text in PROJECT_ID_STRING and inside the path of each page
     * address below.
     */
    public static final int PROJECT_ID = 1183;
    public static final String PROJECT_ID_STRING = "1183";
    public static final String APP_DISPLAY_NAME = "示例约车";
    /**
     * BUILD_CODE_STRING repeats 140142, and both must change together.
     */
    public static final int BUILD_CODE = 140142;
    public static final int INTERNAL_BUILD_CODE = 8065;
    public static final String BUILD_CODE_STRING = "140142";
    public static final String VERSION_CODE_STRING = "60226";
    public static final String BUILD_TIMESTAMP = "2023.06.12_22:48:05";
    public static final String CDN_PAGE_URL_1 = "https://cdn.example/driver/static-res/1183/ag/2022-11-02/4e7986df0482cd54587b360b3b85dbfd.html";
    public static final String CDN_PAGE_URL_2 = "https://cdn.example/driver/static-res/1183/ag/2022-11-02/0a80bb4a1d02b0fc180b6e032725ea38.html";
    public static final String CDN_PAGE_URL_3 = "https://cdn.example/driver/static-res/1183/ag/2022-11-02/caada9f8bdd77d0ea128e80c260ab3c7.html";
    public static final String MVP_TAG = "hhmvpdriverfortytwo";
    public static final String DRIVER_KEY = "driver_key";
    public static final String INTERNAL_DRIVER_ID = "hhinternaldriverfortytwo";
    public static final String WLOG_SUFFIX = ".FORTYTWO_WLOG";
    public static final String WL_SUFFIX = ".FORTYTWO_WL";
    public static final String LC_SUFFIX = ".FORTYTWO_LC";
    /**
     * DEBUG, LOG_ENABLED, TEST_ENV and MOCK_ENABLED are all false, consistent with BUILD_TYPE
     * "release".
     */
    public static final boolean DEBUG = false;
    public static final boolean LOG_ENABLED = false;
    public static final boolean TEST_ENV = false;
    public static final boolean MOCK_ENABLED = false;
    public static final String CHANNEL_ID = "10001";
    /**
     * Both colours are #RRGGBB hex strings; this class only stores them and parses neither.
     */
    public static final String PRIMARY_COLOR = "#578DFC";
    public static final String SECONDARY_COLOR = "#3D7BFB";
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
}
