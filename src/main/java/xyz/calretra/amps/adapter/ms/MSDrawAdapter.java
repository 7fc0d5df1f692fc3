/*
 * Adapts the ad SDK's draw-ad loader to the AMPS draw adapter contract, following the same request
 * path as the banner adapter. loadAd needs an Activity, builds a slot from the space id and ad
 * count, and keeps the ad delivered to onAdReady. That ad's eCPM becomes either a client-side bid
 * or a plain load. No interaction listener is attached here. getDrawListInfo exposes the stored ad
 * to callers as a list of at most one MSDrawAd, built with this adapter and the context.
 */
package xyz.calretra.amps.adapter.ms;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.draw.DrawAdEventListener;
import com.meishu.sdk.core.ad.draw.DrawAdLoader;
import com.meishu.sdk.core.ad.draw.IDrawAd;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.meishu.sdk.core.utils.ResultBean;

import java.util.ArrayList;
import java.util.List;

import xyz.calretra.amps.ad.draw.adapter.AMPSDrawAdAdapter;
import xyz.calretra.amps.ad.draw.adapter.AMPSDrawAdAdapterListener;
import xyz.calretra.amps.ad.draw.inter.AMPSDrawAdExpressInfo;
import xyz.calretra.amps.adapter.ms.data.MSDrawAd;
import xyz.calretra.amps.adapter.ms.inter.MSBaseAdapter;
import xyz.calretra.amps.base.AMPSBidResult;
import xyz.calretra.amps.common.AMPSErrorCode;
import xyz.calretra.amps.inner.AMPSAdBiddingListener;
import xyz.calretra.amps.model.AMPSAdapterModel;
import xyz.calretra.amps.tool.AMPSLogUtil;

public class MSDrawAdapter extends AMPSDrawAdAdapter implements MSBaseAdapter {

    /**
     * Created in loadAd and cleared in destroy. loadNetworkAd checks it in bidding mode to skip a
     * repeat request.
     */
    private DrawAdLoader mDrawAdLoader;

    /**
     * Null until onAdReady delivers a non-null ad. isValid, showAd, getDrawListInfo and both
     * notices read it.
     */
    private IDrawAd drawAd;

    @Override
    public void destroy() {
        // Loader errors are caught so that super.destroy always runs afterward.
        try {
            if (mDrawAdLoader != null){
                mDrawAdLoader.destroy();
            }

            mDrawAdLoader = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.destroy();
    }

    @Override
    public List<AMPSDrawAdExpressInfo> getDrawListInfo() {
        // A new list is built on every call. It is empty before any ad is ready, and otherwise
        // holds one fresh MSDrawAd wrapper around the same drawAd.
        List<AMPSDrawAdExpressInfo> ampsDrawAdExpressInfoList = new ArrayList<>();
        if (null != drawAd) {
            ampsDrawAdExpressInfoList.add(new MSDrawAd(drawAd, this, mContext));
        }
        return ampsDrawAdExpressInfoList;
    }

    @Override
    public boolean isValid() {
        // Counts any delivered ad as valid, including one whose data was missing and which led to
        // onAdFailed.
        return drawAd != null;
    }

    @Override
    public void loadAd() {
        AMPSLogUtil.d("amps_log_tag", "MeiShu start loadDrawAdLoader spaceId:" + mSpaceId);

        // The slot is built only after the Activity check passes. Any other context fails
        // immediately with the request-fail code.
        if (mContext instanceof Activity){
            MsAdSlot slot = new MsAdSlot.Builder()
                    .setPid(mSpaceId)
                    .setFetchCount(adCount)
                    .build();
            mDrawAdLoader = new DrawAdLoader((Activity) mContext, slot,
                    new DrawAdEventListener() {

                        @Override
                        public void onAdError(AdErrorInfo info) {
                            // If info is null, the failure carries an empty message. If getMessage
                            // returns null, String.valueOf turns it into "null".
                            String infoMsg = "";
                            if (info != null){
                                infoMsg = info.getMessage();
                            }
                            AMPSLogUtil.d("amps_log_tag", "MeiShu onAdError message:" + infoMsg);
                            onAdFailed(AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_REQUEST_FAIL.getErrorCode()
                                    , String.valueOf(infoMsg));
                        }

                        @Override
                        public void onAdReady(IDrawAd ad) {
                            if (ad != null){
                                drawAd = ad;
                                ResultBean resultBean = ad.getData();
                                // Missing result data is treated like a null ad and ends in the
                                // generic request-fail report at the bottom.
                                final boolean isReady = resultBean != null ;

                                AMPSLogUtil.d("amps_log_tag", "MeiShu onAdCacheSuccess isReady:" + isReady);
                                if (isReady){
                                    // A throw while reading or converting the eCPM keeps ecpm at
                                    // 0, so a bid still succeeds, at a price of 0.
                                    int ecpm = 0;

                                    if (resultBean != null){
                                        try {
                                            ecpm = Integer.valueOf(resultBean.getEcpm());
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    if (isBidding){
                                        onC2SBiddingSuccess(ecpm);
                                    }else {
                                        onAdLoad();
                                    }
                                    // Returning here keeps a successful load from also reaching
                                    // the failure report below.
                                    return;
                                }
                            }

                            onAdFailed(AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_REQUEST_FAIL.getErrorCode()
                                    , AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_REQUEST_FAIL.getErrorMsg());
                        }
                    });

            // The request is sent only once the listener is attached. The outcome comes back
            // through onAdReady or onAdError.
            mDrawAdLoader.loadAd();
        }else {
            onAdFailed(AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_REQUEST_FAIL.getErrorCode()
                    , AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_REQUEST_FAIL.getErrorMsg());
        }
    }


    @Override
    public void loadNetworkAd(Context context, AMPSAdapterModel adapterModel, AMPSDrawAdAdapterListener adapterListener) {
        super.loadNetworkAd(context, adapterModel, adapterListener);
        // In bidding mode, an existing loader from an earlier loadAd counts as already loaded, so
        // onAdLoad fires without a new request.
        if (isBidding){
            if (mDrawAdLoader != null){
                onAdLoad();
                return;
            }
        }
        // In every other case the SDK is initialized through the inherited initSDK, using
        // mInitAdapterConfig and mTimeout.
        initSDK(mInitAdapterConfig, mTimeout);
    }

    @Override
    public void sendLossNotice(AMPSBidResult bidResult) {
        // The win and loss notices both pass drawAd, which is null if no ad was delivered.
        sendLossNoticeDefault(bidResult, drawAd);
    }

    @Override
    public void sendWinNotice(AMPSBidResult bidResult) {
        sendWinNoticeDefault(bidResult, drawAd);
    }

    @Override
    public void showAd(ViewGroup container) {
        // A null ad and a null container both report the container-null show failure.
        if (drawAd != null && container != null){
            drawAd.showAd(container);
        }else {
            onAdShowFailed(AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_AD_CONTAINER_NULL.getErrorCode()
                    , AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_AD_CONTAINER_NULL.getErrorMsg());
        }
    }

    @Override
    public void startBid(Context context, AMPSAdapterModel adapterModel, AMPSAdBiddingListener biddingListener) {
        // The bidding listener is registered through super before initialization. The price
        // returns via onC2SBiddingSuccess in onAdReady.
        super.startBid(context, adapterModel, biddingListener);
        initSDK(mInitAdapterConfig, mTimeout);
    }
}
