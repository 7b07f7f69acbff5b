/*
 * Registers, through the ServiceProvider annotation, an implementation of PrivacyRouter that
 * passes URL and URI opening straight to the PrivacyActionHandler singleton and returns its
 * results unchanged, and forwards action messages to that handler's companion.
 */
package com.peltelin.driver.other.privacy;

import android.content.Context;
import android.net.Uri;

import com.didi.sdk.business.api.PrivacyRouter;
import com.didichuxing.foundation.service.annotation.ServiceProvider;

@ServiceProvider(value = PrivacyRouter.class)
public class PrivacyRouterImpl implements PrivacyRouter {

    @Override
    public boolean openUrl(Context context, String url) {
        return PrivacyActionHandler.Companion.getInstance().handleUrl(context, url);
    }

    @Override
    public boolean openUri(Context context, Uri uri) {
        return PrivacyActionHandler.Companion.getInstance().handleUri(context, uri);
    }

    @Override
    public void onAction(String msg) {
        PrivacyActionHandler.Companion.handleAction(msg);
    }

    @Override
    public void requestPrivacy(String privacy, final PrivacyRouter.Callback processed) {

    }
}
