package com.meishu.sdk.core.ad.banner;

import com.meishu.sdk.core.loader.IAd;

/** Stand-in for the MeiShu ad SDK, an ad service that can't be had here: a banner ad. */
public interface IBannerAd extends IAd {
}
