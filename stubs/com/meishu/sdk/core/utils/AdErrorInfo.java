package com.meishu.sdk.core.utils;

/** Stand-in for the MeiShu ad SDK, an ad service that can't be had here: why a load failed. */
public class AdErrorInfo {
    private final String message;

    public AdErrorInfo(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
