package com.didi.mait.sdk.bean;

import java.util.List;

/**
 * A bundle configuration: its static version, whether installing it is mandatory, and the
 * modules it is made of.
 */
public class BundleConfig {

    public String version;

    public boolean isMandatory;

    public List<Module> modules;

    /**
     * One module of a bundle, named by its id and version.
     */
    public static class Module {

        public long id;

        public String version;

        @Override
        public String toString() {
            return id + ":" + version;
        }
    }

    @Override
    public String toString() {
        return "BundleConfig{version=" + version + ", isMandatory=" + isMandatory + ", modules=" + modules + "}";
    }
}
