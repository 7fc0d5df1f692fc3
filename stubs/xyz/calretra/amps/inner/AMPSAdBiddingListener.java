package xyz.calretra.amps.inner;

/** Stand-in for the AMPS mediation host SDK, the host program that loads this plug-in: what the host hears of a bid. */
public interface AMPSAdBiddingListener {
    void onC2SBiddingSuccess(int ecpm);

    void onC2SBiddingFailed(int code, String message);
}
