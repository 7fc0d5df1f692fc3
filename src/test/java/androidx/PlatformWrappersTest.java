/*
 * Checks that each static helper in ComponentDialogApiModelOutline0 and
 * Trace$$ExternalSyntheticApiModelOutline0 forwards to its platform call under Robolectric. Each
 * check looks at the object that comes back or at the state the call changes. The
 * saveAttributeDataForStyleable calls for CoordinatorLayout and ViewPager2 have no return value,
 * so they pass by not throwing.
 */
package androidx;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.media.MediaParser;
import android.util.Size;
import android.webkit.TracingConfig;
import android.window.OnBackInvokedCallback;

import androidx.activity.ComponentDialog;
import androidx.activity.ComponentDialogApiModelOutline0;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.tracing.Trace$$ExternalSyntheticApiModelOutline0;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

@RunWith(RobolectricTestRunner.class)
public class PlatformWrappersTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own resumed activity.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * A single attribute is enough for obtainStyledAttributes to return a TypedArray the saving
     * calls accept.
     */
    private final int[] styleable = {android.R.attr.layout_width};

    @Test
    public void componentDialogWrappersCallThePlatform() {
        assertNotNull(ComponentDialogApiModelOutline0.getBackInvokedDispatcher(new ComponentDialog(host)));
        OnBackInvokedCallback callback = () -> { };
        assertSame(callback, ComponentDialogApiModelOutline0.toOnBackInvokedCallback(callback));
        // Null comes back as null and a non-callback throws ClassCastException, which shows the
        // helper is a plain cast.
        assertNull(ComponentDialogApiModelOutline0.toOnBackInvokedCallback(null));
        assertThrows(ClassCastException.class, () -> ComponentDialogApiModelOutline0.toOnBackInvokedCallback("no callback"));

        assertNotNull(ComponentDialogApiModelOutline0.createMediaSession(host, "tag", null).getSessionToken());
        assertEquals("id", ComponentDialogApiModelOutline0.createShortcutInfoBuilder(host, "id").setShortLabel("label").build().getId());
        Intent intent = new Intent("work");
        assertSame(intent, ComponentDialogApiModelOutline0.createJobWorkItem(intent).getIntent());
        Configuration configuration = new Configuration();
        ComponentDialogApiModelOutline0.setColorMode(configuration, Configuration.COLOR_MODE_HDR_YES | Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_NO);
        // The ORed flags must land in colorMode exactly as passed.
        assertEquals(Configuration.COLOR_MODE_HDR_YES | Configuration.COLOR_MODE_WIDE_COLOR_GAMUT_NO, configuration.colorMode);
        assertNull("deferred: no surface yet", ComponentDialogApiModelOutline0.createOutputConfiguration(new Size(640, 480), SurfaceTexture.class).getSurface());
        ComponentDialogApiModelOutline0.saveAttributeDataForStyleable(new CoordinatorLayout(host), host, styleable, null,
                host.obtainStyledAttributes(styleable), 0, 0);
    }

    @Test
    public void traceWrappersCallThePlatform() throws Exception {
        // A fresh TracingConfig builder reports RECORD_CONTINUOUSLY as its mode.
        assertEquals(TracingConfig.RECORD_CONTINUOUSLY, Trace$$ExternalSyntheticApiModelOutline0.m().build().getTracingMode());

        byte[] source = {1, 2, 3, 4};
        // The reader is typed as Object so that m(Object) has to do the cast.
        Object reader = new MediaParser.InputReader() {
            public int read(byte[] buffer, int offset, int readLength) {
                System.arraycopy(source, 0, buffer, offset, readLength);
                return readLength;
            }

            public long getPosition() {
                return 0;
            }

            public long getLength() {
                return source.length;
            }
        };
        MediaParser.InputReader inputReader = Trace$$ExternalSyntheticApiModelOutline0.m(reader);
        byte[] buffer = new byte[6];
        // Source bytes 1, 2, 3 go to buffer positions 2 to 4, and the other positions stay 0.
        assertEquals(3, Trace$$ExternalSyntheticApiModelOutline0.m(inputReader, buffer, 2, 3));
        assertArrayEquals(new byte[]{0, 0, 1, 2, 3, 0}, buffer);
        assertEquals(4, Trace$$ExternalSyntheticApiModelOutline0.m(inputReader));
        // A string is no InputReader, so the cast inside m throws.
        assertThrows(ClassCastException.class, () -> Trace$$ExternalSyntheticApiModelOutline0.m((Object) "no reader"));

        Trace$$ExternalSyntheticApiModelOutline0.m(new ViewPager2(host), host, styleable, null, host.obtainStyledAttributes(styleable), 0, 0);
    }
}
