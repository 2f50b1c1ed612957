package com.eltetec.offerwall.core;

/** The module's version, sent as "version". */
public final class SdkConfig {
    public static final String VERSION = "1.0.0";

    private SdkConfig() {
    }
}
