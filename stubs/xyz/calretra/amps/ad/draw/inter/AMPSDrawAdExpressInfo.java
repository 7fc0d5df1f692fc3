package xyz.calretra.amps.ad.draw.inter;

import android.view.ViewGroup;

/** Stand-in for the AMPS mediation host SDK, the host program that loads this plug-in: a loaded draw ad as the host shows it. */
public interface AMPSDrawAdExpressInfo {
    void showAd(ViewGroup container);
}
