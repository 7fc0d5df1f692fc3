package xyz.calretra.amps.base;

import android.content.Context;
import android.view.ViewGroup;

import xyz.calretra.amps.common.AMPSError;
import xyz.calretra.amps.init.AMPSInitAdapterConfig;
import xyz.calretra.amps.init.inter.IAMPSChannelInitCallBack;
import xyz.calretra.amps.inner.AMPSAdAdapterListener;
import xyz.calretra.amps.inner.AMPSAdBiddingListener;
import xyz.calretra.amps.model.AMPSAdapterModel;

/**
 * Stand-in for the AMPS mediation host SDK, the host program that loads this plug-in: the host's side of a channel adapter, shared by the
 * banner and draw adapters. It hands the adapter the model's settings and passes its events on
 * to the host's listeners.
 */
public abstract class AMPSBaseAdapter<L extends AMPSAdAdapterListener> {
    protected Context mContext;
    protected String mSpaceId;
    protected int adCount;
    protected boolean isBidding;
    protected AMPSInitAdapterConfig mInitAdapterConfig;
    protected int mTimeout;
    private AMPSAdapterModel model;
    private L listener;
    private AMPSAdBiddingListener biddingListener;

    public void loadNetworkAd(Context context, AMPSAdapterModel adapterModel, L adListener) {
        take(context, adapterModel);
        listener = adListener;
    }

    public void startBid(Context context, AMPSAdapterModel adapterModel, AMPSAdBiddingListener adBiddingListener) {
        take(context, adapterModel);
        biddingListener = adBiddingListener;
    }

    private void take(Context context, AMPSAdapterModel adapterModel) {
        mContext = context;
        model = adapterModel;
        mSpaceId = adapterModel.spaceId;
        adCount = adapterModel.adCount;
        isBidding = adapterModel.isBidding;
        mInitAdapterConfig = adapterModel.initAdapterConfig;
        mTimeout = adapterModel.timeout;
    }

    /** Inits the channel that the model names, then loads; a failed init is a failed load. */
    public void initSDK(AMPSInitAdapterConfig initAdapterConfig, int timeout) {
        model.channelInitMediation.initSDK(initAdapterConfig, new IAMPSChannelInitCallBack() {
            @Override
            public void onSuccess() {
                loadAd();
            }

            @Override
            public void onFail(AMPSError error) {
                onAdFailed(error.code, error.message);
            }
        });
    }

    public abstract void loadAd();

    public abstract boolean isValid();

    public abstract void showAd(ViewGroup container);

    public abstract void sendWinNotice(AMPSBidResult bidResult);

    public abstract void sendLossNotice(AMPSBidResult bidResult);

    public void destroy() {
    }

    public void onC2SBiddingSuccess(int ecpm) {
        biddingListener.onC2SBiddingSuccess(ecpm);
    }

    /** Before loadNetworkAd, a failure belongs to the bid. */
    public void onAdFailed(int code, String message) {
        if (listener == null) {
            biddingListener.onC2SBiddingFailed(code, message);
        } else {
            listener.onAdFailed(code, message);
        }
    }

    public void onAdLoad() {
        listener.onAdLoad();
    }

    public void onAdShow() {
        listener.onAdShow();
    }

    public void onAdClicked() {
        listener.onAdClicked();
    }

    public void onAdDismiss() {
        listener.onAdDismiss();
    }

    public void onAdShowFailed(int code, String message) {
        listener.onAdShowFailed(code, message);
    }
}
