/*
 * Each instance registers itself as last and keeps the static ecpm as it stood at construction;
 * showAd adds a green Ad block and a Close control and reports exposure, while win or loss notices
 * only set lastNotice.
 */
package com.meishu.sdk.core.loader;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.meishu.sdk.core.ad.draw.IDrawAd;
import com.meishu.sdk.core.utils.ResultBean;

import java.util.Map;

/**
 * Stand-in for the MeiShu ad SDK, an ad service that can't be had here: the ad it serves, a green block with the word "Ad" and
 * a "Close" control. Whoever runs it sets the eCPM of the ads to come and reads the last notice.
 */
public class PlaceholderAd implements IBannerAd, IDrawAd {
    public static String ecpm = "0";
    public static PlaceholderAd last;
    public String lastNotice;
    private final ResultBean data = new ResultBean(ecpm);
    private InteractionListener listener;
    private View view;

    PlaceholderAd() {
        last = this;
    }

    @Override
    public ResultBean getData() {
        return data;
    }

    @Override
    public void setInteractionListener(InteractionListener interactionListener) {
        listener = interactionListener;
    }

    @Override
    public void sendWinNotice(int secondPrice) {
        lastNotice = "win, second price " + secondPrice;
    }

    @Override
    public void sendLossNotice(Map<String, Object> winInfo) {
        lastNotice = "loss " + winInfo;
    }

    @Override
    public void showAd(ViewGroup container) {
        Context context = container.getContext();
        LinearLayout layout = new LinearLayout(context);
        TextView ad = new TextView(context);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setTextColor(Color.WHITE);
        ad.setBackgroundColor(0xff2e7d32);
        ad.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClicked();
            }
        });
        TextView close = new TextView(context);
        close.setText("Close");
        close.setOnClickListener(v -> {
            remove();
            if (listener != null) {
                listener.onAdClosed();
            }
        });
        layout.addView(ad, new LinearLayout.LayoutParams(0, 150, 1));
        layout.addView(close);
        container.addView(layout);
        view = layout;
        if (listener != null) {
            listener.onAdExposure();
        }
    }

    void remove() {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
