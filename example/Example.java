/*
 * Drives three demos in one Robolectric test and prints each outcome instead of asserting it. The
 * demos are the agreement dialog opened by tc.r, the banner and draw adapters with their bidding
 * notices, and the platform wrapper helpers. All three share views, a depth-first walk of a view
 * tree that fixes which index each button has. They also share listener, one proxy that prints
 * every callback an adapter makes to the host. Within adapters the order of steps matters:
 * PlaceholderAd.ecpm is set before each request, and PlaceholderAd.last is read right after the
 * notice it belongs to.
 */
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.MediaParser;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.window.OnBackInvokedCallback;

import androidx.activity.ComponentDialog;
import androidx.activity.ComponentDialogApiModelOutline0;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.tracing.Trace$$ExternalSyntheticApiModelOutline0;
import androidx.viewpager2.widget.ViewPager2;

import com.meishu.sdk.core.AdSdk;
import com.meishu.sdk.core.loader.PlaceholderAd;
import com.zy.zytc.tc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xyz.calretra.amps.ad.banner.adapter.AMPSBannerAdAdapterListener;
import xyz.calretra.amps.ad.draw.adapter.AMPSDrawAdAdapterListener;
import xyz.calretra.amps.adapter.ms.MSBannerAdapter;
import xyz.calretra.amps.adapter.ms.MSDrawAdapter;
import xyz.calretra.amps.adapter.ms.MSInitMediation;
import xyz.calretra.amps.base.AMPSBidResult;
import xyz.calretra.amps.config.AMPSPrivacyConfig;
import xyz.calretra.amps.init.AMPSInitAdapterConfig;
import xyz.calretra.amps.inner.AMPSAdBiddingListener;
import xyz.calretra.amps.model.AMPSAdapterModel;

/**
 * The example: under Robolectric it plays each part's host once and prints what comes back.
 * Run it with the README's example command.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() throws Exception {
        agreementDialog();
        adapters();
        wrappers();
    }

    private void agreementDialog() {
        // setup() takes the activity through create, start and resume, so it has a window that
        // tc.r can show a dialog on.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        tc.r(host);
        // ShadowDialog.getLatestDialog returns the dialog shown most recently, which here is the
        // one tc.r just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("dialog: shown " + dialog.isShowing());
        // In depth-first order the second Button is Exit and the first is Agree. Exit should close
        // the dialog and mark the host finishing.
        views(dialog.getWindow().getDecorView(), Button.class).get(1).performClick();
        System.out.println("dialog: Exit clicked, shown " + dialog.isShowing() + ", host finishing " + host.isFinishing());

        // The first host was finished by Exit, so the agree flow needs a fresh activity.
        host = Robolectric.buildActivity(Activity.class).setup().get();
        tc.r(host);
        dialog = ShadowDialog.getLatestDialog();
        Button agree = views(dialog.getWindow().getDecorView(), Button.class).get(0);
        agree.performClick();
        // With the switch still off, Agree leaves the dialog open.
        System.out.println("dialog: Agree with the switch off, shown " + dialog.isShowing());
        // The switch is the first clickable FrameLayout. Its child 0 is the track and child 1 the
        // thumb.
        View slideSwitch = slideSwitch(dialog);
        slideSwitch.performClick();
        View thumb = ((ViewGroup) slideSwitch).getChildAt(1);
        // When the switch is on, the thumb's layout gravity carries the RIGHT bit.
        System.out.println("dialog: switch clicked, thumb gravity right "
                + ((((FrameLayout.LayoutParams) thumb.getLayoutParams()).gravity & android.view.Gravity.RIGHT) != 0));
        agree.performClick();
        System.out.println("dialog: Agree with the switch on, shown " + dialog.isShowing());
        tc.r(host);
        // If tc.r opens nothing after today's agreement, the latest dialog is still the old one,
        // so this prints false.
        System.out.println("dialog: tc.r again the same day, new dialog " + (ShadowDialog.getLatestDialog() != dialog));
    }

    private void adapters() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        AMPSPrivacyConfig privacy = new AMPSPrivacyConfig();
        // These privacy values should come back through the SDK's custom controller in the print
        // below: no network state, storage allowed, and the given OAID.
        privacy.canUseWifiState = false;
        privacy.canUseWriteExternal = true;
        privacy.devOaid = "example-oaid";
        AMPSInitAdapterConfig config = new AMPSInitAdapterConfig("example-app", privacy);
        MSInitMediation mediation = MSInitMediation.getInstance();
        System.out.println("channel: " + mediation.getNetworkName() + " " + mediation.getNetworkVersion());

        // Every PlaceholderAd made from now on reports this price. A bid at "120" reaches the host
        // as onC2SBiddingSuccess[120].
        PlaceholderAd.ecpm = "120";
        MSBannerAdapter banner = new MSBannerAdapter();
        FrameLayout bannerContainer = new FrameLayout(host);
        // The third argument is false, so this is a plain load that reports onAdLoad. The next
        // print reads AdSdk's config as it stands after this load.
        banner.loadNetworkAd(host, new AMPSAdapterModel("banner-1", 1, false, 5000, config, mediation), listener("banner"));
        System.out.println("SDK: inited with app " + AdSdk.getAdConfig().getAppId()
                + ", network state " + AdSdk.getAdConfig().getCustomController().canUseNetworkState()
                + ", storage " + AdSdk.getAdConfig().getCustomController().canUseStoragePermission()
                + ", OAID " + AdSdk.getAdConfig().getCustomController().getOaid());
        banner.showAd(bannerContainer);
        // The ad places its own view as child 0 of the container. Clicking that view's child 0
        // reports a click, and clicking its child 1 dismisses the ad and empties the container.
        ViewGroup shown = (ViewGroup) bannerContainer.getChildAt(0);
        shown.getChildAt(0).performClick();
        shown.getChildAt(1).performClick();
        banner.destroy();

        MSBannerAdapter bidder = new MSBannerAdapter();
        // A bidding model makes startBid request the ad and report its price. loadNetworkAd with
        // the same adapter afterwards reuses that ad instead of requesting again.
        AMPSAdapterModel bidModel = new AMPSAdapterModel("banner-1", 1, true, 5000, config, mediation);
        bidder.startBid(host, bidModel, listener("banner bid"));
        // A win with 100 reaches the SDK ad as its notice, read back below through
        // PlaceholderAd.last.
        bidder.sendWinNotice(new AMPSBidResult(100, "other", 1));
        System.out.println("SDK: banner ad got " + PlaceholderAd.last.lastNotice);
        bidder.loadNetworkAd(host, bidModel, listener("banner bid"));
        bidder.destroy();

        // The draw bid runs at 80 and then loses to 150. The SDK ad's loss notice carries the
        // winner's price and a loss reason.
        PlaceholderAd.ecpm = "80";
        MSDrawAdapter loser = new MSDrawAdapter();
        loser.startBid(host, new AMPSAdapterModel("draw-1", 1, true, 5000, config, mediation), listener("draw bid"));
        loser.sendLossNotice(new AMPSBidResult(150, "other", 2));
        System.out.println("SDK: draw ad got " + PlaceholderAd.last.lastNotice);
        loser.destroy();

        MSDrawAdapter draw = new MSDrawAdapter();
        draw.loadNetworkAd(host, new AMPSAdapterModel("draw-1", 1, false, 5000, config, mediation), listener("draw"));
        FrameLayout drawContainer = new FrameLayout(host);
        // getDrawListInfo is empty until a load succeeds and then holds one entry per loaded ad.
        // Entry 0 draws itself into the container.
        draw.getDrawListInfo().get(0).showAd(drawContainer);
        ((ViewGroup) drawContainer.getChildAt(0)).getChildAt(0).performClick();
        draw.destroy();
        // destroy takes the ad's view out of the container, so this prints 0.
        System.out.println("draw: after destroy the container holds " + drawContainer.getChildCount() + " views");
    }

    private void wrappers() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ComponentDialog componentDialog = new ComponentDialog(host);
        // Each wrapper call goes straight to the platform API it names, here as Robolectric
        // provides it.
        System.out.println("wrapper: back dispatcher " + ComponentDialogApiModelOutline0.getBackInvokedDispatcher(componentDialog));
        OnBackInvokedCallback callback = () -> { };
        // The wrapper only casts, so the same callback object comes back and this prints true.
        System.out.println("wrapper: callback passes through " + (ComponentDialogApiModelOutline0.toOnBackInvokedCallback(callback) == callback));
        System.out.println("wrapper: media session " + ComponentDialogApiModelOutline0.createMediaSession(host, "example", null).getSessionToken());
        System.out.println("wrapper: shortcut " + ComponentDialogApiModelOutline0.createShortcutInfoBuilder(host, "example").setShortLabel("Example").build().getId());
        System.out.println("wrapper: job work item " + ComponentDialogApiModelOutline0.createJobWorkItem(new Intent("example")).getIntent().getAction());
        Configuration configuration = new Configuration();
        // Both flags are ORed into one value and stored unchanged in colorMode.
        ComponentDialogApiModelOutline0.setColorMode(configuration, Configuration.COLOR_MODE_HDR_YES | Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_NO);
        System.out.println("wrapper: color mode " + configuration.colorMode);
        // The configuration is built with a size and a surface class, so no Surface exists yet.
        System.out.println("wrapper: output configuration " + ComponentDialogApiModelOutline0.createOutputConfiguration(new Size(640, 480), SurfaceTexture.class));
        // A one-attribute styleable array gives obtainStyledAttributes a real TypedArray to pass
        // to the attribute-saving call.
        int[] styleable = {android.R.attr.layout_width};
        ComponentDialogApiModelOutline0.saveAttributeDataForStyleable(new CoordinatorLayout(host), host, styleable, null,
                host.obtainStyledAttributes(styleable), 0, 0);
        System.out.println("wrapper: CoordinatorLayout attribute data saved");

        System.out.println("trace: tracing config " + Trace$$ExternalSyntheticApiModelOutline0.m().build().getTracingMode());
        byte[] source = {1, 2, 3, 4};
        // m(Object) casts its argument to MediaParser.InputReader. Anything else throws
        // ClassCastException.
        MediaParser.InputReader reader = (MediaParser.InputReader) Trace$$ExternalSyntheticApiModelOutline0.m((Object) new MediaParser.InputReader() {
            public int read(byte[] buffer, int offset, int readLength) {
                // Each read copies from the start of source regardless of position. readLength
                // must stay within source and within the buffer after offset, or arraycopy throws.
                System.arraycopy(source, 0, buffer, offset, readLength);
                return readLength;
            }

            public long getPosition() {
                return 0;
            }

            public long getLength() {
                return source.length;
            }
        });
        byte[] buffer = new byte[6];
        // Reading 3 bytes at offset 2 into a 6-byte buffer gives [0, 0, 1, 2, 3, 0] and returns 3.
        // m(reader) then returns getLength, 4.
        int read = Trace$$ExternalSyntheticApiModelOutline0.m(reader, buffer, 2, 3);
        System.out.println("trace: read " + read + " into " + Arrays.toString(buffer) + ", length " + Trace$$ExternalSyntheticApiModelOutline0.m(reader));
        Trace$$ExternalSyntheticApiModelOutline0.m(new ViewPager2(host), host, styleable, null, host.obtainStyledAttributes(styleable), 0, 0);
        System.out.println("trace: ViewPager2 attribute data saved");
    }

    @SuppressWarnings("unchecked")
    private static <T> T listener(String who) {
        // One proxy implements all three listener interfaces, so the same object serves banner,
        // draw and bidding callbacks. Returning null suits void callbacks, but a callback
        // returning a primitive would make the proxy throw NullPointerException.
        return (T) Proxy.newProxyInstance(Example.class.getClassLoader(),
                new Class<?>[]{AMPSBannerAdAdapterListener.class, AMPSDrawAdAdapterListener.class, AMPSAdBiddingListener.class},
                (proxy, method, args) -> {
                    // args is null for callbacks that take no arguments, so only the method name
                    // is printed, e.g. "banner: host got onAdShow".
                    System.out.println(who + ": host got " + method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                });
    }

    /**
     * The first clickable FrameLayout in depth-first order is taken as the switch. A dialog
     * without one ends the run with IllegalStateException.
     */
    private static View slideSwitch(Dialog dialog) {
        for (View view : views(dialog.getWindow().getDecorView(), FrameLayout.class)) {
            if (view.isClickable()) {
                return view;
            }
        }
        throw new IllegalStateException("no slide switch");
    }

    /**
     * Pre-order walk: a matching root comes before its children, and children follow in index
     * order. That order is what makes Agree index 0 and Exit index 1.
     */
    static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
