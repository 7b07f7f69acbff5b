package com.didi.sdk.foundation.net.biz;

/**
 * Rules that drop parameters from outgoing requests.
 */
public final class RequestParamsController {

    private RequestParamsController() {
    }

    public static class Config {

        /**
         * An operation that removes parameters from a request.
         */
        public interface RemoveParamOpI {
        }
    }
}
