/*
 * Tests the channel adapters end to end against the SDK classes on the class path. The listener
 * proxy records every callback that reaches the host as a string in events, and each test compares
 * that list in order. PlaceholderAd's static ecpm and last fields let a test set the price an SDK
 * ad reports and read the notice it received. MSInitMediation is a single shared instance and
 * AdSdk keeps a static config, so the init test resets isInit by reflection before it starts.
 */
package xyz.calretra.amps.adapter.ms;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.MSAdConfig;
import com.meishu.sdk.core.loader.PlaceholderAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xyz.calretra.amps.ad.banner.adapter.AMPSBannerAdAdapterListener;
import xyz.calretra.amps.ad.draw.adapter.AMPSDrawAdAdapterListener;
import xyz.calretra.amps.base.AMPSBidResult;
import xyz.calretra.amps.config.AMPSPrivacyConfig;
import xyz.calretra.amps.init.AMPSInitAdapterConfig;
import xyz.calretra.amps.init.inter.IAMPSChannelInitCallBack;
import xyz.calretra.amps.inner.AMPSAdBiddingListener;
import xyz.calretra.amps.model.AMPSAdapterModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MSAdapterTest {
    /**
     * Each entry is the method name plus its arguments, e.g. "onAdFailed[30003, placement id is
     * empty]".
     */
    private final List<String> events = new ArrayList<>();
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * The ad puts its view as the container's child 0. click then reaches into that view: child 0
     * is the click target and child 1 dismisses.
     */
    private final FrameLayout container = new FrameLayout(host);

    /** The host's listeners: each callback is written down with its arguments. */
    @SuppressWarnings("unchecked")
    private <T> T listener() {
        // IAMPSChannelInitCallBack is included so that init's onSuccess and onFail are recorded
        // too.
        return (T) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{AMPSBannerAdAdapterListener.class,
                AMPSDrawAdAdapterListener.class, AMPSAdBiddingListener.class, IAMPSChannelInitCallBack.class}, (proxy, method, args) -> {
            events.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
            return null;
        });
    }

    /**
     * The null privacy config makes the SDK fall back to its own defaults. bidding chooses whether
     * startBid or a plain load is exercised.
     */
    private static AMPSAdapterModel model(String spaceId, boolean bidding) {
        return new AMPSAdapterModel(spaceId, 1, bidding, 5000, new AMPSInitAdapterConfig("app-1", null), MSInitMediation.getInstance());
    }

    private void click(int child) {
        ((ViewGroup) container.getChildAt(0)).getChildAt(child).performClick();
    }

    @Test
    public void channelInitHandsThePrivacySettingsToTheSdkOnce() throws Exception {
        Field isInit = MSInitMediation.class.getDeclaredField("isInit");
        isInit.setAccessible(true);
        // Another test in the same JVM may already have initialized the singleton. Resetting the
        // flag makes this test's first successful init the one that counts.
        isInit.set(MSInitMediation.getInstance(), false);
        AMPSPrivacyConfig privacy = new AMPSPrivacyConfig();
        privacy.canUseWifiState = false;
        privacy.canUseWriteExternal = true;
        privacy.devOaid = "oaid-1";

        // An empty app id makes init fail, so events starts with onFail.
        MSInitMediation.getInstance().initSDK(new AMPSInitAdapterConfig("", privacy), listener());
        MSInitMediation.getInstance().initSDK(new AMPSInitAdapterConfig("app-1", privacy), listener());
        MSAdConfig inited = AdSdk.getAdConfig();
        // A later init with another app still reports onSuccess but leaves the first config in
        // place, so AdSdk still holds app-1.
        MSInitMediation.getInstance().initSDK(new AMPSInitAdapterConfig("app-2", null), listener());

        assertTrue(events.get(0), events.get(0).startsWith("onFail"));
        assertEquals(Arrays.asList("onSuccess", "onSuccess"), events.subList(1, 3));
        assertSame(inited, AdSdk.getAdConfig());
        assertEquals("app-1", inited.getAppId());
        // A default controller gives the SDK's own values, against which every setting the privacy
        // config does not cover is compared.
        MSAdConfig.CustomController sdkDefaults = new MSAdConfig.CustomController();
        MSAdConfig.CustomController controller = inited.getCustomController();
        assertFalse(controller.canUseNetworkState());
        assertTrue(controller.canUseStoragePermission());
        assertEquals("oaid-1", controller.getOaid());
        assertEquals(sdkDefaults.isCanUseImsi(), controller.isCanUseImsi());
        // With no privacy config, the controller answers with the SDK defaults.
        MSPrivacyCustomController none = new MSPrivacyCustomController(MSInitMediation.getInstance(), null);
        assertEquals(sdkDefaults.canUseNetworkState(), none.canUseNetworkState());
        assertEquals(sdkDefaults.getOaid(), none.getOaid());
        assertEquals("MeiShu", MSInitMediation.getInstance().getNetworkName());
        assertEquals(AdSdk.getVersionName(), MSInitMediation.getInstance().getNetworkVersion());
    }

    @Test
    public void bannerLoadsShowsAndReportsItsEvents() {
        MSBannerAdapter banner = new MSBannerAdapter();
        banner.loadNetworkAd(host, model("banner-1", false), listener());
        banner.showAd(container);
        click(0);
        click(1);
        // Load, show, click on child 0 and close on child 1 reach the host in this order, and the
        // close removes the ad's view.
        assertEquals(Arrays.asList("onAdLoad", "onAdShow", "onAdClicked", "onAdDismiss"), events);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void errorsReachTheHostWithTheChannelCodes() {
        // An application context instead of an activity fails the request with code 30003. An
        // empty placement fails the same way, with its own message.
        new MSBannerAdapter().loadNetworkAd(host.getApplicationContext(), model("banner-1", false), listener());
        new MSBannerAdapter().loadNetworkAd(host, model("", false), listener());
        new MSDrawAdapter().loadNetworkAd(host, model("", false), listener());
        MSBannerAdapter banner = new MSBannerAdapter();
        banner.loadNetworkAd(host, model("banner-1", false), listener());
        // A null container makes showAd report 30004 after a successful load.
        banner.showAd(null);
        MSDrawAdapter draw = new MSDrawAdapter();
        draw.loadNetworkAd(host, model("draw-1", false), listener());
        draw.showAd(null);
        assertEquals(Arrays.asList("onAdFailed[30003, channel ad request failed]", "onAdFailed[30003, placement id is empty]",
                "onAdFailed[30003, placement id is empty]", "onAdLoad", "onAdShowFailed[30004, ad or container is null]",
                "onAdLoad", "onAdShowFailed[30004, ad or container is null]"), events);
    }

    @Test
    public void biddingReportsThePriceAndPassesTheNoticesToTheSdk() {
        PlaceholderAd.ecpm = "120";
        MSBannerAdapter banner = new MSBannerAdapter();
        banner.startBid(host, model("banner-1", true), listener());
        // Kept before the notices, so the assertion below can tell that the later load made no new
        // request.
        PlaceholderAd bannerAd = PlaceholderAd.last;
        banner.sendWinNotice(new AMPSBidResult(100, "other", 1));
        banner.loadNetworkAd(host, model("banner-1", true), listener());
        assertSame("no new request after the bid", bannerAd, PlaceholderAd.last);
        assertEquals("win, second price 100", bannerAd.lastNotice);

        // A price that is not a whole number reaches the host as onC2SBiddingSuccess[0].
        PlaceholderAd.ecpm = "12.5";
        MSDrawAdapter draw = new MSDrawAdapter();
        draw.startBid(host, model("draw-1", true), listener());
        draw.sendLossNotice(new AMPSBidResult(150, "other", 2));
        // The loss notice must be a brace-wrapped map holding reason=10001 and the winner's
        // ecpm=150.
        assertTrue(PlaceholderAd.last.lastNotice, PlaceholderAd.last.lastNotice.matches("loss \\{.*\\}")
                && PlaceholderAd.last.lastNotice.contains("reason=10001") && PlaceholderAd.last.lastNotice.contains("ecpm=150"));
        // getLossReason(1) returns 1, the code passed through for that result.
        assertEquals(1, MSInitMediation.getInstance().getLossReason(1));
        assertEquals(Arrays.asList("onC2SBiddingSuccess[120]", "onAdLoad", "onC2SBiddingSuccess[0]"), events);
    }

    @Test
    public void drawAdIsListedShownAndReportsItsEvents() {
        MSDrawAdapter draw = new MSDrawAdapter();
        // No entry exists before a load. After a load there is exactly one, and that entry draws
        // into the container.
        assertTrue(draw.getDrawListInfo().isEmpty());
        draw.loadNetworkAd(host, model("draw-1", false), listener());
        assertEquals(1, draw.getDrawListInfo().size());
        draw.getDrawListInfo().get(0).showAd(container);
        click(0);
        click(1);
        assertEquals(Arrays.asList("onAdLoad", "onAdShow", "onAdClicked", "onAdDismiss"), events);
    }

    @Test
    public void destroyReleasesTheLoaders() {
        MSBannerAdapter banner = new MSBannerAdapter();
        banner.loadNetworkAd(host, model("banner-1", false), listener());
        banner.showAd(container);
        MSDrawAdapter draw = new MSDrawAdapter();
        draw.loadNetworkAd(host, model("draw-1", false), listener());
        draw.showAd(container);
        // Each shown ad adds one view to the shared container, and each adapter's destroy removes
        // its own.
        assertEquals(2, container.getChildCount());
        banner.destroy();
        draw.destroy();
        assertEquals(0, container.getChildCount());
    }
}
