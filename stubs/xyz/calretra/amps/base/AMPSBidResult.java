package xyz.calretra.amps.base;

/** Stand-in for the AMPS mediation host SDK, the host program that loads this plug-in: the outcome of a bid that the host tells each bidder. */
public class AMPSBidResult {
    private final int ecpm;
    private final String channelName;
    private final int reason;

    public AMPSBidResult(int ecpm, String channelName, int reason) {
        this.ecpm = ecpm;
        this.channelName = channelName;
        this.reason = reason;
    }

    public int getEcpm() {
        return ecpm;
    }

    public String getChannelName() {
        return channelName;
    }

    public int getReason() {
        return reason;
    }
}
