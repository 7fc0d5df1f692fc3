package com.meishu.sdk.core.ad.banner;

import android.app.Activity;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.loader.AdLoader;

/** Stand-in for the MeiShu ad SDK, an ad service that can't be had here: loads banner ads. */
public class BannerAdLoader extends AdLoader {
    public BannerAdLoader(Activity activity, MsAdSlot slot, BannerAdEventListener listener) {
        super(slot, listener);
    }
}
