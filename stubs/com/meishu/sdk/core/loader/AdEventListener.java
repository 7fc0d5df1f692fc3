package com.meishu.sdk.core.loader;

import com.meishu.sdk.core.utils.AdErrorInfo;

/** Stand-in for the MeiShu ad SDK, an ad service that can't be had here: the answer to a load. */
public interface AdEventListener<A extends IAd> {
    void onAdError(AdErrorInfo info);

    void onAdReady(A ad);
}
