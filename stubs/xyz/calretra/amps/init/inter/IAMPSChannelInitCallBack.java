package xyz.calretra.amps.init.inter;

import xyz.calretra.amps.common.AMPSError;

/** Stand-in for the AMPS mediation host SDK, the host program that loads this plug-in: the answer to a channel init. */
public interface IAMPSChannelInitCallBack {
    void onSuccess();

    void onFail(AMPSError error);
}
