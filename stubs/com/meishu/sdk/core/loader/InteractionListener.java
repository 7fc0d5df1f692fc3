package com.meishu.sdk.core.loader;

/** Stand-in for the MeiShu ad SDK, an ad service that can't be had here: what happens to a shown ad. */
public interface InteractionListener {
    void onAdExposure();

    void onAdClicked();

    void onAdClosed();
}
