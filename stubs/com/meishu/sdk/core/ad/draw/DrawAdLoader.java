package com.meishu.sdk.core.ad.draw;

import android.app.Activity;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.loader.AdLoader;

/** Stand-in for the MeiShu ad SDK, an ad service that can't be had here: loads draw ads. */
public class DrawAdLoader extends AdLoader {
    public DrawAdLoader(Activity activity, MsAdSlot slot, DrawAdEventListener listener) {
        super(slot, listener);
    }
}
