package com.meishu.sdk.core;

import android.text.TextUtils;

/** Stand-in for the MeiShu ad SDK, an ad service that can't be had here: it keeps the config it was inited with. */
public final class AdSdk {
    private static MSAdConfig adConfig;

    public static void init(MSAdConfig config) {
        if (TextUtils.isEmpty(config.getAppId())) {
            throw new IllegalArgumentException("app id is empty");
        }
        adConfig = config;
    }

    public static MSAdConfig getAdConfig() {
        return adConfig;
    }

    public static String getVersionName() {
        return "stand-in";
    }
}
