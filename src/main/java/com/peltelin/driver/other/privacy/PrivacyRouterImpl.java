package com.peltelin.driver.other.privacy;

import android.content.Context;
import android.net.Uri;

import com.didi.sdk.business.api.PrivacyRouter;
import com.didichuxing.foundation.service.annotation.ServiceProvider;

@ServiceProvider(value = PrivacyRouter.class)
public class PrivacyRouterImpl implements PrivacyRouter {

    @Override
    public boolean openUrl(Context context, String url) {
        PrivacyActionHandler manager = PrivacyActionHandler.Companion.getInstance();
        return manager.handleUrl(context, url);
    }

    @Override
    public boolean openUri(Context context, Uri uri) {
        PrivacyActionHandler manager = PrivacyActionHandler.Companion.getInstance();
        return manager.handleUri(context, uri);
    }

    @Override
    public void onAction(String msg) {
        PrivacyActionHandler.Companion.handleAction(msg);
    }

    @Override
    public void requestPrivacy(String privacy, final PrivacyRouter.Callback processed) {

    }
}
