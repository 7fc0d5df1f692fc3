package xyz.calretra.amps.inner;

/** Stand-in for the AMPS mediation host SDK, the host program that loads this plug-in: what the host hears of an ad. */
public interface AMPSAdAdapterListener {
    void onAdLoad();

    void onAdFailed(int code, String message);

    void onAdShow();

    void onAdClicked();

    void onAdDismiss();

    void onAdShowFailed(int code, String message);
}
