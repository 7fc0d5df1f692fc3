/*
 * Wraps one loaded IDrawAd for the host. The constructor registers an interaction listener on the
 * SDK ad right away, so every exposure, click or close raised afterwards turns into onAdShow,
 * onAdClicked or onAdDismiss on the adapter passed in. showAd only hands the host's container to
 * the SDK ad, which draws itself into it.
 */
package xyz.calretra.amps.adapter.ms.data;

import android.content.Context;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.draw.IDrawAd;
import com.meishu.sdk.core.loader.InteractionListener;

import xyz.calretra.amps.ad.draw.inter.AMPSDrawAdExpressInfo;
import xyz.calretra.amps.adapter.ms.MSDrawAdapter;
import xyz.calretra.amps.tool.AMPSLogUtil;

/**
 * One loaded draw ad as the host shows it. Its exposure, click and close reach the host through
 * the adapter.
 */
public class MSDrawAd implements AMPSDrawAdExpressInfo {

    private final IDrawAd drawAd;

    public MSDrawAd(IDrawAd drawAd, final MSDrawAdapter adapter, Context context) {
        this.drawAd = drawAd;
        // The listener captures the adapter passed in, so each wrapper reports only to the adapter
        // that created it.
        drawAd.setInteractionListener(new InteractionListener() {
            @Override
            public void onAdExposure() {
                AMPSLogUtil.d("amps_log_tag", "MeiShu draw onAdExposure");
                adapter.onAdShow();
            }

            @Override
            public void onAdClicked() {
                AMPSLogUtil.d("amps_log_tag", "MeiShu draw onAdClicked");
                adapter.onAdClicked();
            }

            @Override
            public void onAdClosed() {
                AMPSLogUtil.d("amps_log_tag", "MeiShu draw onAdClosed");
                adapter.onAdDismiss();
            }
        });
    }

    @Override
    public void showAd(ViewGroup container) {
        drawAd.showAd(container);
    }
}
