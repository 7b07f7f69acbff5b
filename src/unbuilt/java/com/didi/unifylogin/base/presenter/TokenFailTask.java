/*
 * Runs after a third-party token request fails. It shows a generic failure message, then picks one
 * of three follow-ups based on the scene and the error. For the third-party one-bind scene with a
 * one-key error, it moves to phone binding. When one-key failures keep repeating and another way
 * is allowed, it offers a dialog whose listeners receive this task. Otherwise it shows a token
 * error.
 */
package com.didi.unifylogin.base.presenter;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.api.LoginApi;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.onekey.OneKeyHelper;
import com.didi.unifylogin.utils.LogUtil;
import com.didi.unifylogin.utils.LoginState;
import com.didi.unifylogin.utils.OmegaTracker;

class TokenFailTask implements Runnable {
    final LoginBasePresenter.TokenRequest request;

    TokenFailTask(LoginBasePresenter.TokenRequest tokenRequest) {
        this.request = tokenRequest;
    }

    @Override
    public void run() {
        // The generic failure message comes first on every path, before any branch-specific
        // message or dialog.
        request.helper.view.showError(request.helper.context.getString(R.string.login_unify_login_fail));
        OneKeyHelper.reset();
        // Logs the scene name, or null when no param is set, along with whether the error came
        // from one-key login.
        LogUtil.d(request.helper.tag + "getThirdPartyToken() onFailure :" + (request.helper.param != null ? request.helper.param.getScene().getName() : null) + "  " + request.error.isOneKeyLogin());
        // The param null check comes first, so getScene is never called on a null param.
        if (request.helper.param != null && request.helper.param.getScene() == LoginScene.SCENE_THIRD_ONE_BIND_LOGIN && request.error.isOneKeyLogin()) {
            request.helper.view.showError(R.string.login_unify_onekey_get_token_error);
            new OmegaTracker("pub_authorized_login_oauth_fail_sw").track();
            request.helper.changeState(LoginState.STATE_BIND_THIRD_PHONE);
        } else if (!request.error.isOneKeyLogin() || !OneKeyHelper.isAvailable() || OneKeyHelper.getFailCount() <= 2 || !LoginApi.isOtherWayEnabled()) {
            request.helper.view.showError(R.string.login_unify_onekey_get_token_error);
        } else {
            // repeated one-key failures: offer another way to log in
            int otherWayType = 1;
            // Type 1 is the default; the login type "oneKeyCL" selects 2, and the value is sent as
            // the "token_from" tracking parameter.
            if ("oneKeyCL".equals(request.error.getLoginType())) {
                otherWayType = 2;
            }
            new OmegaTracker("pub_passport_app_login_other_sw")
                    .addParam("token_from", otherWayType)
                    .track();
            // Each listener gets this task so its click handler can reach request.helper.
            request.helper.view.showDialog(request.helper.context.getString(R.string.login_unify_login_authorize_failed),
                    request.helper.context.getString(R.string.login_unify_login_with_other_way),
                    request.helper.context.getString(R.string.login_unify_third_hint),
                    request.helper.context.getString(R.string.login_unify_third_party_cancel_btn),
                    new OtherWayListener(this),
                    new OtherCancelListener(this));
        }
    }
}
