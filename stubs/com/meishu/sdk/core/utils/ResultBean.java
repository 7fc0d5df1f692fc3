package com.meishu.sdk.core.utils;

/** Stand-in for the MeiShu ad SDK, an ad service that can't be had here: a served ad's data, its eCPM as a string. */
public class ResultBean {
    private final String ecpm;

    public ResultBean(String ecpm) {
        this.ecpm = ecpm;
    }

    public String getEcpm() {
        return ecpm;
    }
}
