package com.meishu.sdk.core.loader;

import android.text.TextUtils;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.utils.AdErrorInfo;

/** Stand-in for the MeiShu ad SDK, an ad service that can't be had here: it serves a placeholder ad for any placement id but an empty one. */
public class AdLoader {
    private final MsAdSlot slot;
    private final AdEventListener<? super PlaceholderAd> listener;
    private PlaceholderAd ad;

    protected AdLoader(MsAdSlot slot, AdEventListener<? super PlaceholderAd> listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(slot.getPid())) {
            listener.onAdError(new AdErrorInfo("placement id is empty"));
        } else {
            ad = new PlaceholderAd();
            listener.onAdReady(ad);
        }
    }

    /** Takes the served ad off the screen. */
    public void destroy() {
        if (ad != null) {
            ad.remove();
        }
    }
}
