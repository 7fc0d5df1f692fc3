/*
 * Adapts the ad SDK's banner loader to the AMPS banner adapter contract. loadAd builds a slot from
 * the space id and ad count, requires an Activity context, and starts a BannerAdLoader. Its
 * listener stores the returned banner, reads its eCPM, and reports either a client-side bid
 * success or a plain load. It then forwards exposure, click and close events. The loader and
 * banner fields are shared state: isValid, showAd and the win/loss notices read the banner, and
 * loadNetworkAd reuses an existing loader in bidding mode instead of sending a new request.
 */
package xyz.calretra.amps.adapter.ms;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.ad.banner.BannerAdEventListener;
import com.meishu.sdk.core.ad.banner.BannerAdLoader;
import com.meishu.sdk.core.ad.banner.IBannerAd;
import com.meishu.sdk.core.loader.InteractionListener;
import com.meishu.sdk.core.utils.AdErrorInfo;
import com.meishu.sdk.core.utils.ResultBean;

import xyz.calretra.amps.ad.banner.adapter.AMPSBannerAdAdapterListener;
import xyz.calretra.amps.ad.banner.adapter.AMPSBannerAdapter;
import xyz.calretra.amps.adapter.ms.inter.MSBaseAdapter;
import xyz.calretra.amps.base.AMPSBidResult;
import xyz.calretra.amps.common.AMPSErrorCode;
import xyz.calretra.amps.inner.AMPSAdBiddingListener;
import xyz.calretra.amps.model.AMPSAdapterModel;
import xyz.calretra.amps.tool.AMPSLogUtil;

public class MSBannerAdapter extends AMPSBannerAdapter implements MSBaseAdapter {

    /**
     * Set in loadAd and cleared in destroy. destroy uses it to release the loader, and
     * loadNetworkAd uses it to tell whether a request was already made.
     */
    private BannerAdLoader mBannerAdLoader;

    /**
     * Holds the banner from the last onAdReady with a non-null ad, and is null until then. destroy
     * leaves this reference in place.
     */
    private IBannerAd bannerAd;

    @Override
    public void destroy() {
        // Errors from the loader are swallowed here so that the parent's destroy after the block
        // still runs.
        try {
            if (mBannerAdLoader != null){
                mBannerAdLoader.destroy();
            }

            mBannerAdLoader = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.destroy();
    }

    @Override
    public boolean isValid() {
        // Becomes true as soon as onAdReady stores a non-null banner, whether or not that banner
        // has data or has been shown.
        return bannerAd != null;
    }

    @Override
    public void loadAd() {
        AMPSLogUtil.d("amps_log_tag", "MeiShu start loadBannerAdLoader spaceId:" + mSpaceId);
        MsAdSlot slot = new MsAdSlot.Builder()
                .setPid(mSpaceId)
                .setFetchCount(adCount)
                .build();

        // The loader is built from an Activity. With any other context, no request is sent and the
        // request-fail code is reported at once.
        if (mContext instanceof Activity){

            mBannerAdLoader = new BannerAdLoader((Activity) mContext, slot,
                    new BannerAdEventListener() {

                        @Override
                        public void onAdError(AdErrorInfo info) {
                            // A null info forwards an empty message. String.valueOf turns a null
                            // getMessage result into the text "null".
                            String infoMsg = "";
                            if (info != null){
                                infoMsg = info.getMessage();
                            }
                            AMPSLogUtil.d("amps_log_tag", "MeiShu onAdError message:" + infoMsg);
                            onAdFailed(AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_REQUEST_FAIL.getErrorCode()
                                    , String.valueOf(infoMsg));
                        }

                        @Override
                        public void onAdReady(IBannerAd ad) {
                            if (ad != null){
                                bannerAd = ad;
                                ResultBean resultBean = ad.getData();
                                // A banner without result data falls through to the shared
                                // onAdFailed below, even though bannerAd has already been set to
                                // it.
                                final boolean isReady = resultBean != null ;

                                AMPSLogUtil.d("amps_log_tag", "MeiShu onAdCacheSuccess isReady:" + isReady);
                                if (isReady){
                                    // Any throw while reading or converting the eCPM leaves ecpm
                                    // at 0. The load then still succeeds, and a bid reports a
                                    // price of 0 instead of failing.
                                    int ecpm = 0;

                                    if (resultBean != null){
                                        try {
                                            ecpm = Integer.valueOf(resultBean.getEcpm());
                                        } catch (Throwable e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    // The eCPM is used only in bidding mode, where it goes to
                                    // onC2SBiddingSuccess. Otherwise the ad is simply reported as
                                    // loaded.
                                    if (isBidding){
                                        onC2SBiddingSuccess(ecpm);
                                    }else {
                                        onAdLoad();
                                    }

                                    try {
                                        // The listener is attached only after success has been
                                        // reported. If attaching it throws, the load still counts,
                                        // but show, click and close events are not forwarded.
                                        ad.setInteractionListener(new InteractionListener() {
                                            @Override
                                            public void onAdExposure() {
                                                AMPSLogUtil.d("amps_log_tag", "MeiShu onAdExposure");
                                                onAdShow();
                                            }

                                            @Override
                                            public void onAdClicked() {
                                                AMPSLogUtil.d("amps_log_tag", "MeiShu onAdClicked");
                                                // The call is qualified with the outer class because
                                                // a bare onAdClicked would resolve to this
                                                // listener's own method and call itself.
                                                MSBannerAdapter.this.onAdClicked();
                                            }

                                            @Override
                                            public void onAdClosed() {
                                                AMPSLogUtil.d("amps_log_tag", "MeiShu onAdClosed");
                                                onAdDismiss();
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    // This return ensures the failure report below runs only for a
                                    // null ad or a banner without data.
                                    return;
                                }
                            }

                            onAdFailed(AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_REQUEST_FAIL.getErrorCode()
                                    , AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_REQUEST_FAIL.getErrorMsg());
                        }
                    });

            // The request starts after the listener is in place. The result arrives through
            // onAdReady or onAdError.
            mBannerAdLoader.loadAd();
        }else {
            onAdFailed(AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_REQUEST_FAIL.getErrorCode()
                    , AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_REQUEST_FAIL.getErrorMsg());
        }
    }


    @Override
    public void loadNetworkAd(Context context, AMPSAdapterModel adapterModel, AMPSBannerAdAdapterListener adapterListener) {
        super.loadNetworkAd(context, adapterModel, adapterListener);
        // In bidding mode, a loader left by an earlier loadAd counts as a finished load. onAdLoad
        // is reported without a second request.
        if (isBidding){
            if (mBannerAdLoader != null){
                onAdLoad();
                return;
            }
        }
        // Reached when not bidding or when no loader exists yet. It calls the inherited initSDK
        // with mInitAdapterConfig and mTimeout.
        initSDK(mInitAdapterConfig, mTimeout);
    }

    @Override
    public void sendLossNotice(AMPSBidResult bidResult) {
        // Both the loss and win notices pass the stored banner, which is still null if no ad was
        // ever ready.
        sendLossNoticeDefault(bidResult, bannerAd);
    }

    @Override
    public void sendWinNotice(AMPSBidResult bidResult) {
        sendWinNoticeDefault(bidResult, bannerAd);
    }

    @Override
    public void showAd(ViewGroup container) {
        // A missing banner and a null container both report the same container-null show failure
        // code.
        if (bannerAd != null && container != null){
            bannerAd.showAd(container);
        }else {
            onAdShowFailed(AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_AD_CONTAINER_NULL.getErrorCode()
                    , AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_AD_CONTAINER_NULL.getErrorMsg());
        }
    }

    @Override
    public void startBid(Context context, AMPSAdapterModel adapterModel, AMPSAdBiddingListener biddingListener) {
        // The bidding listener is handed to super first, then the SDK is initialized. The bid
        // price later returns through onC2SBiddingSuccess in onAdReady.
        super.startBid(context, adapterModel, biddingListener);
        initSDK(mInitAdapterConfig, mTimeout);
    }

}
