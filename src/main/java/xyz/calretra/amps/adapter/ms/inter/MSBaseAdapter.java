/*
 * Lets each adapter end a bid the same way. A win hands the SDK ad the second-price info that
 * MSInitMediation derives from the host's bid result, and a loss hands it the winning info.
 */
package xyz.calretra.amps.adapter.ms.inter;

import com.meishu.sdk.core.loader.IAd;

import xyz.calretra.amps.adapter.ms.MSInitMediation;
import xyz.calretra.amps.base.AMPSBidResult;

/**
 * Bidding notices shared by the network's adapters: each tells the SDK's ad how its bid ended.
 * A null ad, one that never arrived, gets no notice.
 */
public interface MSBaseAdapter {

    default void sendWinNoticeDefault(AMPSBidResult ampsBidResult, IAd ad) {
        if (ad != null) {
            // For example, a win with price 100 leaves the ad's notice as "win, second price 100".
            ad.sendWinNotice(MSInitMediation.getInstance().getSecondInfo(ampsBidResult));
        }
    }

    default void sendLossNoticeDefault(AMPSBidResult ampsBidResult, IAd ad) {
        if (ad != null) {
            // A loss to 150 gives a notice that carries ecpm=150 and reason=10001.
            ad.sendLossNotice(MSInitMediation.getInstance().getWinInfo(ampsBidResult));
        }
    }
}
