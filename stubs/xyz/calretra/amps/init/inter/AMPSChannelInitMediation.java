package xyz.calretra.amps.init.inter;

import xyz.calretra.amps.common.AMPSError;
import xyz.calretra.amps.init.AMPSInitAdapterConfig;

/** Stand-in for the AMPS mediation host SDK, the host program that loads this plug-in: a channel's init, as the host calls it. */
public abstract class AMPSChannelInitMediation {
    public abstract String getNetworkName();

    public abstract String getNetworkVersion();

    public abstract void initSDK(AMPSInitAdapterConfig initAdapterConfig, IAMPSChannelInitCallBack callBack);

    protected void initSDKSuccess(IAMPSChannelInitCallBack callBack) {
        callBack.onSuccess();
    }

    protected void initSDKFail(IAMPSChannelInitCallBack callBack, AMPSError error) {
        callBack.onFail(error);
    }
}
