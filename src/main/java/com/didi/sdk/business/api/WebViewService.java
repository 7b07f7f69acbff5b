package com.didi.sdk.business.api;

/**
 * How the app's web screen is opened.
 */
public final class WebViewService {

    private WebViewService() {
    }

    /**
     * What the web screen shows besides its page.
     */
    public static final class Config {
        private final String title;

        private Config(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public static final class Builder {
            private String title;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Config build() {
                return new Config(title);
            }
        }
    }
}
