/*
 * Holds one shared instance that initializes the ad SDK at most once after a successful init and
 * helps build bid-result values. initSDK first checks that the SDK class is present. It then
 * reports success at once if isInit is set, or else runs AdSdk.init with the config's app id and a
 * privacy controller. isInit is flipped only when init returns without throwing. The bid helpers
 * turn an AMPSBidResult into an eCPM, a bidder id and a reason code, collected in a map.
 */
package xyz.calretra.amps.adapter.ms;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.MSAdConfig;

import xyz.calretra.amps.base.AMPSBidResult;
import xyz.calretra.amps.common.AMPSError;
import xyz.calretra.amps.common.AMPSErrorCode;
import xyz.calretra.amps.init.AMPSInitAdapterConfig;
import xyz.calretra.amps.init.inter.AMPSChannelInitMediation;
import xyz.calretra.amps.init.inter.IAMPSChannelInitCallBack;
import xyz.calretra.common.tool.utils.SystemUtil;

public class MSInitMediation  extends AMPSChannelInitMediation {

    /**
     * Set only after AdSdk.init returns normally, so a failed init is retried on the next initSDK
     * call.
     */
    private boolean isInit = false;

    private static MSInitMediation instance;

    private String wxAppId;

    private int mTimeOut = 5000;

    /**
     * Creates the single instance lazily. Because the method itself is synchronized, two threads
     * cannot both create one.
     */
    public synchronized static MSInitMediation getInstance() {
        if (instance == null) {
            synchronized (MSInitMediation.class) {
                instance = new MSInitMediation();
            }
        }
        return instance;
    }

    @Override
    public String getNetworkName() {
        return "MeiShu";
    }

    @Override
    public String getNetworkVersion() {
        // Uses the version the SDK reports, falling back to a fixed string when that is null or
        // empty.
        final String version = AdSdk.getVersionName();
        if (!TextUtils.isEmpty(version)){
            return version;
        }
        return "2.5.5.0";
    }

    /**
     * 获取二价
     */
    public int getSecondInfo(AMPSBidResult ampsBidResult){
        // A null result gives 0 instead of throwing.
        if (ampsBidResult == null){
            return 0;
        }

        return ampsBidResult.getEcpm();
    }

    /**
     * 获取胜方信息
     */
    public ArrayMap<String, Object> getWinInfo(AMPSBidResult ampsBidResult){
        // A null result returns an empty map, never null. The eCPM is stored as text, so an eCPM
        // of 300 is put as "300".
        ArrayMap<String, Object> winInfo = new ArrayMap<>();
        if (ampsBidResult == null){
            return winInfo;
        }

        winInfo.put("ecpm", String.valueOf(ampsBidResult.getEcpm()));
        winInfo.put("winBidder", getWinBidder(ampsBidResult.getChannelName()));
        winInfo.put("reason", getLossReason(ampsBidResult.getReason()));
        return winInfo;
    }

    /**
     * 竞胜方  渠道id映射 竞胜方渠道id mapping
     */
    private String getWinBidder(String channelName){

        // Returns "1" whatever channel name is passed in.
        return "1";
    }

    /**
     * 广告竞败原因  米舒原因
     */
    public int getLossReason(int winReason){

        int lossReason;

        // Reason 1 maps to 1, and every other reason, for example 0 or 2, maps to 10001.
        switch (winReason){
            case 1:
                lossReason = 1;
                break;
            default:
                lossReason = 10001;
                break;
        }

        return lossReason;
    }

    @Override
    public void initSDK(AMPSInitAdapterConfig initAdapterConfig, IAMPSChannelInitCallBack ampsChannelInitCallBack) {
        // The SDK's presence is checked by class name, so a build without the SDK reports the
        // not-imported code before any SDK class is touched.
        if (!SystemUtil.hasSdk("com.meishu.sdk.core.AdSdk")) {
            initSDKFail(ampsChannelInitCallBack, new AMPSError(AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_SDK_NOT_IMPORT.getErrorCode(), AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_SDK_NOT_IMPORT.getErrorMsg()));
            return;
        }

        if (isInit){
            initSDKSuccess(ampsChannelInitCallBack);
        }else {
            initZYSDK(initAdapterConfig, ampsChannelInitCallBack);
        }
    }

    private void initZYSDK(AMPSInitAdapterConfig initAdapterConfig, IAMPSChannelInitCallBack ampsChannelInitCallBack){
        try {
            // Any exception thrown here, including one from a null initAdapterConfig, is caught.
            // It reports the init failure with the exception message and leaves isInit false.
            AdSdk.init(new MSAdConfig.Builder()
                    .setAppId(initAdapterConfig.getAppId())
                    .setCustomController(new MSPrivacyCustomController(this, initAdapterConfig.getPrivacyConfig()))
                    .build());
            isInit = true;
            initSDKSuccess(ampsChannelInitCallBack);
        } catch (Exception e) {
            initSDKFail(ampsChannelInitCallBack, new AMPSError(AMPSErrorCode.ChannelErrorEnum.CHANNEL_ERROR_INIT_FAIL.getErrorCode(), String.valueOf(e.getMessage())));
        }
    }

}
