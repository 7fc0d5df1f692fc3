package com.meishu.sdk.core.ad.banner;

import com.meishu.sdk.core.loader.AdEventListener;

/** Stand-in for the MeiShu ad SDK, an ad service that can't be had here: the answer to a banner load. */
public interface BannerAdEventListener extends AdEventListener<IBannerAd> {
}
