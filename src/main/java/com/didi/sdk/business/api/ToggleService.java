/*
 * Looks up remote toggles by name and wraps each one in a Toggle. The Toggle's methods hand each
 * call to the IToggle it holds.
 */
package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.apollo.sdk.fortytwofunqoossv_2;

/**
 * Remote toggles, served by the Apollo toggle SDK.
 */
public final class ToggleService {

    private static final ToggleService INSTANCE = new ToggleService();

    private ToggleService() {
    }

    public static ToggleService getInstance() {
        return INSTANCE;
    }

    public Toggle getToggle(String name) {
        // Builds a new Toggle on every call from what fortytwofunqoossv_2.fortytwofunqoossv
        // returns for name. Nothing is cached here.
        return new Toggle(fortytwofunqoossv_2.fortytwofunqoossv(name));
    }

    public static final class Toggle {
        private final IToggle toggle;

        Toggle(IToggle toggle) {
            this.toggle = toggle;
        }

        public boolean allow() {
            // Returns the wrapped toggle's fortytwofbkojuntu result unchanged.
            return toggle.fortytwofbkojuntu();
        }

        /**
         * The experiment's parameters, or null when the toggle is off.
         */
        public IExperiment getExperiment() {
            return toggle.getExperiment();
        }
    }
}
