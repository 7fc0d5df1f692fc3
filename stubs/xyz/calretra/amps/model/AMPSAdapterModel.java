package xyz.calretra.amps.model;

import xyz.calretra.amps.init.AMPSInitAdapterConfig;
import xyz.calretra.amps.init.inter.AMPSChannelInitMediation;

/** Stand-in for the AMPS mediation host SDK, the host program that loads this plug-in: what the host hands an adapter for one placement. */
public class AMPSAdapterModel {
    public final String spaceId;
    public final int adCount;
    public final boolean isBidding;
    public final int timeout;
    public final AMPSInitAdapterConfig initAdapterConfig;
    public final AMPSChannelInitMediation channelInitMediation;

    public AMPSAdapterModel(String spaceId, int adCount, boolean isBidding, int timeout,
                            AMPSInitAdapterConfig initAdapterConfig, AMPSChannelInitMediation channelInitMediation) {
        this.spaceId = spaceId;
        this.adCount = adCount;
        this.isBidding = isBidding;
        this.timeout = timeout;
        this.initAdapterConfig = initAdapterConfig;
        this.channelInitMediation = channelInitMediation;
    }
}
