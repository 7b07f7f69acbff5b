/*
 * Turns deep-link URIs into in-app navigation or service calls. open and openUri feed processUri,
 * which reduces a URI to a host-plus-path string with getJumpPath, picks a usable context and
 * switches on that string. Unknown paths go to openExternal, which rewrites an old scheme prefix
 * through rewriteUri and fires a view intent limited to this app's package. canProcess answers
 * ahead of time, without side effects: it returns true for five fixed paths and otherwise checks
 * whether that same rewritten intent resolves. One shared instance comes from getInstance.
 */
package com.peltelin.driver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.didi.map.setting.sdk.NavSettingManager;
import com.didi.sdk.business.api.AppContextService;
import com.didi.sdk.business.api.AppInfoService;
import com.didi.sdk.business.api.LocationToggleService;
import com.didi.sdk.business.api.LogService;
import com.didi.sdk.business.api.LoginService;
import com.didi.sdk.business.api.ModeSettingService;
import com.didi.sdk.business.api.OnlineService;
import com.didi.sdk.business.api.PermissionSettingService;
import com.didi.sdk.business.api.PoiSelectService;
import com.didi.sdk.business.api.SchemeService;
import com.didi.sdk.business.api.ToastService;
import com.didi.sdk.business.api.WebPageService;
import com.didi.sdk.business.api.WebViewService;
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity;
import com.didi.sdk.business.statedetect.StateDetectActivity;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.foundation.hybrid.HybridLauncher;
import com.didi.sdk.foundation.map.HotMapActivity;
import com.didi.sdk.tools.utils.ActivityUtil;
import com.didi.sdk.tools.utils.StringUtil;
import com.peltelin.driver.home.main.MainActivity;
import com.peltelin.driver.msg.msgbox.MsgBoxActivity;
import com.peltelin.driver.order_serving.tripend.view.TripEndActivity;
import com.peltelin.driver.settings.NotificationSettingsActivity;
import com.peltelin.driver.settings.PermissionManageActivity;
import com.peltelin.driver.settings.SettingsActivity;
import com.peltelin.driver.util.CustomerServiceLauncher;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class SchemeManager {
    public static final String TAG = "SchemeManager";

    private boolean enabled = false;

    private static final String URL_PARAM = "url";
    private static final int TIMEOUT_MS = 3000;

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static SchemeManager instance;

    /**
     * synchronized, so two threads racing on the first call cannot each create an instance.
     */
    public static synchronized SchemeManager getInstance() {
        if (null == instance) {
            instance = new SchemeManager();
        }
        return instance;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Type 0 treats params as a web address and opens it in the hybrid page with the given title.
     * Any other type parses params as a URI for processUri, and title is then ignored.
     */
    public void open(final Context context, int type, String params, String title) {
        if (type == 0) {
            HybridLauncher.open(context, params,
                    new WebViewService.Config.Builder().setTitle(title).build());
        } else {
            processUri(context, Uri.parse(params));
        }
    }

    /**
     * Passes a null context, so processUri falls back to the top activity or the application
     * context.
     */
    public void openUri(Uri uri) {
        processUri(null, uri);
    }

    public void processUri(final Context context, final Uri uri) {
        String jumpPath = getJumpPath(uri);
        LogService.getInstance().info("processSchemeUri" +
                "："
                + " jumpPath"
                + "："
                + jumpPath
                + ";uri:"
                + uri);
        // A null URI, or one with neither host nor path, yields "", so nothing happens beyond the
        // log line above.
        if (StringUtil.isEmpty(jumpPath)) {
            return;
        } else {
            Context actContext = context;
            // Without a caller context, the top activity is tried first and the application
            // context is used if it is invalid. Because the application context is not an
            // Activity, the branches that check for this add FLAG_ACTIVITY_NEW_TASK.
            if (context == null) {
                actContext = BaseRawActivity.getTopActivity();
                if (ActivityUtil.isActivityInvalid((Activity) actContext)) {
                    actContext = AppContextService.getInstance().getAppContext();
                }
            }

            final Context finalContext = actContext;
            switch (jumpPath) {
                case "chuche":
                    OnlineService.getInstance().goOnline();
                    break;
                case "web":
                    // The url parameter is percent-decoded once more as UTF-8. A malformed escape
                    // makes URLDecoder throw IllegalArgumentException, which is caught, so no page
                    // opens.
                    String url = uri.getQueryParameter(URL_PARAM);
                    if (!StringUtil.isEmpty(url)) {
                        try {
                            WebPageService.getInstance()
                                    .openUrl(finalContext, URLDecoder.decode(url, "UTF-8"));
                            LogService.getInstance().debug("processSchemeUri" +
                                    "："
                                    + " jump web  "
                            );
                        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "setting/navigation":
                    // Navigation settings open only from a FragmentActivity; with the application
                    // context fallback this case does nothing.
                    if (finalContext != null
                            && finalContext instanceof FragmentActivity) {
                        // Defaults to 0: "scene=2" gives 2, while "scene=abc" logs an error and
                        // keeps 0.
                        int scene = 0;
                        try {
                            String sceneVal = uri.getQueryParameter("scene");

                            if (!StringUtil.isEmpty(sceneVal)) {
                                scene = Integer.valueOf(sceneVal);
                            }
                        } catch (NumberFormatException e) {
                            LogService.getInstance().error("TYPE_NAVI_SETTING-NumberFormatException");
                        }
                        NavSettingManager.getInstance(finalContext)
                                .openNavSetting(finalContext, scene);
                    }
                    break;
                case "home/message":
                    MsgBoxActivity.start(finalContext);
                    break;
                case "home/changephonenum":
                    LoginService.getInstance().changePhoneNumber();
                    break;
                case "selectpoi":
                    // Uses the top FragmentActivity, not the context resolved above.
                    FragmentActivity activity = AppContextService.getInstance().getTopFragmentActivity();
                    PoiSelectService.getInstance().selectPoi(activity, 0, "",
                            null, null, "", false);
                    break;
                case "order": {
                    // -1 marks "no scene". A missing parameter makes parseInt(null) throw
                    // NumberFormatException, which is swallowed, so nothing starts;
                    // "order?scene=3&oid=7" starts TripEndActivity with scene 3 and oid "7".
                    int scene = -1;
                    try {
                        scene = Integer.parseInt(uri.getQueryParameter("scene"));
                    } catch (Exception e) {
                    }
                    if (scene != -1) {
                        Intent i = new Intent(finalContext, TripEndActivity.class);
                        i.putExtra("params_scene", scene);
                        i.putExtra("params_oid",
                                uri.getQueryParameter("oid"));
                        // Starting an activity from a non-Activity context needs
                        // FLAG_ACTIVITY_NEW_TASK, or the start fails.
                        if (!(finalContext instanceof Activity)) {
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        finalContext.startActivity(i);
                    }
                    break;
                }
                case "home/main":
                    // Opens the main screen only for a logged-in user when no main activity is
                    // registered, so an existing one is not duplicated.
                    if (LoginService.getInstance().isLoggedIn()
                            && BaseRawActivity.getMainActivity() == null) {
                        Intent i = new Intent(finalContext, MainActivity.class);
                        if (!(finalContext instanceof Activity)) {
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        }
                        // FLAG_ACTIVITY_CLEAR_TASK empties the task before MainActivity starts,
                        // leaving it as the root.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        finalContext.startActivity(i);
                    }
                    break;
                case "passport/modifypwd":
                    LoginService.getInstance().modifyPassword(finalContext);
                    break;
                case "UIApplicationOpenSettingsURLString":
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    // The system settings screen always gets a new task, whatever the context
                    // type.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    finalContext.startActivity(intent);
                    break;
                case "heatmap":
                    // 热点图
                    HotMapActivity.start(BaseRawActivity.getTopActivity());
                    break;
                case "home/setting":
                    SettingsActivity.start(actContext);
                    break;
                case "home/caroutcheck":
                    // 出车诊断
                    StateDetectActivity.start(actContext);
                    break;
                case "setting/permissionmanager":
                    PermissionManageActivity.start(finalContext);
                    break;
                case "setting/notificationmanager":
                    NotificationSettingsActivity.start(finalContext);
                    break;
                case "modesetting":
                    ModeSettingService.getInstance()
                            .openModeSetting();
                    break;
                case "orderpickhall":
                    OrderSelectorActivity.start(BaseRawActivity.getTopActivity());
                    break;
                // These paths are matched on purpose, with empty bodies, so they never reach the
                // openExternal fallback.
                case "home/qrscan":
                    break;
                case "permis_settings":
                    PermissionSettingService.getInstance().openPermissionSettings(actContext, "");
                    break;
                case "orderpick/reservedetail":
                case "orderpick/reservedetail/tograb":
                    break;
                // 定位服务开关页
                case "loc_toggle_page":
                    LocationToggleService.getInstance().showLocationTogglePage(finalContext, null);
                    break;
                case "setting/contactcustomerservice":
                    // 联系客服
                    CustomerServiceLauncher.launch(actContext);
                    break;
                default:
                    // Any path not matched above is handed to the platform as a view intent.
                    openExternal(finalContext, uri);
                    break;
            }
        }
    }

    /**
     * Concatenates host and path with no separator, because the path already begins with "/".
     * Scheme, query and fragment are dropped, and a null URI returns "".
     */
    private String getJumpPath(Uri uri) {
        StringBuilder sb = new StringBuilder();
        if (uri != null) {
            if (!StringUtil.isEmpty(uri.getHost())) {
                sb.append(uri.getHost());
            }
            if (!StringUtil.isEmpty(uri.getPath())) {
                sb.append(uri.getPath());
            }
        }
        return sb.toString();
    }

    private void openExternal(Context context, Uri uri) {
        // The rewritten URI is what the intent carries, so links under the old scheme reach
        // activities registered under the new one.
        Uri newUri = rewriteUri(uri);

        LogService.getInstance().debug("jumpToPage" + "," + "newUrl:" + newUri);
        try {
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            // setPackage confines resolution to this app, so no other app's activity can receive
            // the link.
            intent.setPackage(AppInfoService.getInstance().getPackageName());
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(newUri);

            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }

            context.startActivity(intent);
            LogService.getInstance().debug("jumpToPage" + "," + "end");
        } catch (Exception e) {
            ToastService.getInstance().showToast(R.string.cannot_click_this_item);
            e.printStackTrace();
        }
    }

    private Uri rewriteUri(Uri uri) {
        String scheme = uri.getScheme();

        String oldScheme = SchemeService.getInstance().getOldScheme();

        if (oldScheme.equals(scheme)) {
            String newScheme = SchemeService.getInstance().getNewScheme();
            // Once the scheme has matched, the string starts with those characters, so cutting
            // oldScheme.length() of them removes exactly the old scheme.
            String newUrl = newScheme + uri.toString().substring(oldScheme.length());
            return Uri.parse(newUrl);
        }

        return uri;
    }


    /**
     * These codes exist only inside canProcess to mark a recognised path; the local value -1 means
     * none matched.
     */
    private static final int SCHEME_NAVIAPP = 0;
    private static final int SCHEME_WEB = 1;
    private static final int SCHEME_ORDERCOMM = 2;
    private static final int SCHEME_CHUCHE = 3;
    private static final int SCHEME_MOBILECONFIGCHUCHE = 4;

    /**
     * 是否能 ProcessSchemeUri
     */
    public boolean canProcess(Uri uri) {
        // An empty jump path means nothing could be routed, so the answer is false.
        String jumpPath = getJumpPath(uri);
        if (StringUtil.isEmpty(jumpPath)) {
            return false;
        } else {
            LogService.getInstance().debug("isProcessSchemeUri" +
                    "："
                    + " jumpPath"
                    + "："
                    + jumpPath
                    + ";uri:"
                    + uri);

            int scheme = -1;

            switch (jumpPath) {
                case "setting/navigation":
                    scheme = SCHEME_NAVIAPP;
                    break;
                case "web":
                    scheme = SCHEME_WEB;
                    break;
                case "order":
                    scheme = SCHEME_ORDERCOMM;
                    break;
                case "chuche":
                    scheme = SCHEME_CHUCHE;
                    break;
                case "UIApplicationOpenSettingsURLString":
                    scheme = SCHEME_MOBILECONFIGCHUCHE;
                    break;
            }

            // Only these five paths are accepted without a check. Every other path, including ones
            // processUri handles itself, such as "home/message", is answered by
            // canResolveExternal.
            if (scheme == SCHEME_NAVIAPP || scheme == SCHEME_WEB || scheme == SCHEME_ORDERCOMM ||
                    scheme == SCHEME_CHUCHE || scheme == SCHEME_MOBILECONFIGCHUCHE) {
                return true;
            } else {
                return canResolveExternal(uri);
            }
        }
    }

    /**
     * Builds the same package-limited view intent as openExternal and reports whether an activity
     * in this app matches it, without starting anything.
     */
    private boolean canResolveExternal(Uri uri) {
        Uri newUri = rewriteUri(uri);

        LogService.getInstance().debug("isProcessSchemeUri-jumpToPage" + "," + "newUrl:" + newUri);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage(AppInfoService.getInstance().getPackageName());
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(newUri);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // The application context is used because the caller supplies none; only its package
        // manager is needed.
        Context context = AppContextService.getInstance().getAppContext();
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

}
