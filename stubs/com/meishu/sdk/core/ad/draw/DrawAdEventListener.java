package com.meishu.sdk.core.ad.draw;

import com.meishu.sdk.core.loader.AdEventListener;

/** Stand-in for the MeiShu ad SDK, an ad service that can't be had here: the answer to a draw load. */
public interface DrawAdEventListener extends AdEventListener<IDrawAd> {
}
