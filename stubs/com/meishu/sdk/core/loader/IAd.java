package com.meishu.sdk.core.loader;

import android.view.ViewGroup;

import com.meishu.sdk.core.utils.ResultBean;

import java.util.Map;

/** Stand-in for the MeiShu ad SDK, an ad service that can't be had here: what banner and draw ads share. */
public interface IAd {
    ResultBean getData();

    void showAd(ViewGroup container);

    void setInteractionListener(InteractionListener listener);

    void sendWinNotice(int secondPrice);

    void sendLossNotice(Map<String, Object> winInfo);
}
