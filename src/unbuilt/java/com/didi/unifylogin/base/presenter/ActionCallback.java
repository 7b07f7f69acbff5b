/*
 * Handles the result of an action request for the presenter. A null response or a non-zero errno
 * reports error -1 to the view; otherwise the returned actions are saved and login is finished. A
 * transport failure also reports -1.
 */
package com.didi.unifylogin.base.presenter;

import com.didi.unifylogin.base.action.ActionManager;
import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

class ActionCallback implements RpcService.Callback {
    final LoginBasePresenter presenter;

    ActionCallback(LoginBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // Assumes the RPC result is an ActionResponse; any other type throws ClassCastException.
        handleResponse((ActionResponse) result);
    }

    public void handleResponse(ActionResponse response) {
        if (response == null || response.errno != 0) {
            presenter.view.onError(-1);
            return;
        }

        // Actions are saved before finishLogin, so the saved state already exists when the login
        // completes.
        ActionManager.saveActions(response.actions);

        presenter.finishLogin();
    }

    @Override
    public void onFailure(IOException e) {
        presenter.view.onError(-1);
        e.printStackTrace();
    }
}
