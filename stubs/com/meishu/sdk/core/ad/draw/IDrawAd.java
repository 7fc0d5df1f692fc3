package com.meishu.sdk.core.ad.draw;

import com.meishu.sdk.core.loader.IAd;

/** Stand-in for the MeiShu ad SDK, an ad service that can't be had here: a draw ad. */
public interface IDrawAd extends IAd {
}
