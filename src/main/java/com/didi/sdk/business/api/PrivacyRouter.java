package com.didi.sdk.business.api;

import android.content.Context;
import android.net.Uri;

/**
 * Opens the links and takes the actions of the privacy pages; the app registers its implementation
 * for ServiceRegistry.
 */
public interface PrivacyRouter {

    /** Whether the link was taken. */
    boolean openUrl(Context context, String url);

    /** Whether the link was taken. */
    boolean openUri(Context context, Uri uri);

    void onAction(String msg);

    void requestPrivacy(String privacy, Callback processed);

    /** Told when a privacy request has been processed. */
    interface Callback {
    }
}
