/*
 * Tests the agreement dialog that tc.r opens on a host activity. Exit closes it and finishes the
 * host. Agree saves only with the slide switch on. Once an agreement is saved, tc.r opens nothing
 * more that day. show returns ShadowDialog's latest dialog, so getting the same object back means
 * no new dialog appeared. The stored agreement outlives a single test, so the setup step must run
 * before each test, or a test that saved would hide the dialog from the next.
 */
package com.zy.zytc;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import np.protect.MethodProxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AgreementDialogTest {
    private Activity host;

    @Before
    public void agreedOnAnotherDay() {
        // The stand-in's store lives as long as the JVM: an agreement of another day lets tc.r show.
        MethodProxy.n(61400, null, new Object[]{"89685", "-1"});
        // Each test gets a fresh host, because the Exit test leaves its host finishing.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * If tc.r opens no dialog, this returns whatever dialog was shown last, possibly one from
     * earlier in the same test.
     */
    private Dialog show() {
        tc.r(host);
        return ShadowDialog.getLatestDialog();
    }

    private static List<View> views(View root, Class<?> type) {
        List<View> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        // The ViewGroup check is in the loop condition, so a plain View ends the loop before
        // getChildCount is called.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(views(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    private static View slideSwitch(Dialog dialog) {
        for (View view : views(dialog.getWindow().getDecorView(), FrameLayout.class)) {
            if (view.isClickable()) {
                return view;
            }
        }
        // Failing as an assertion makes a missing switch show up as a test failure rather than an
        // error.
        throw new AssertionError("no slide switch");
    }

    private static Button button(Dialog dialog, int index) {
        // In depth-first order, index 0 is Agree and index 1 is Exit.
        return (Button) views(dialog.getWindow().getDecorView(), Button.class).get(index);
    }

    @Test
    public void showsUntilAgreedTheSameDay() {
        Dialog dialog = show();
        assertTrue(dialog.isShowing());

        // Saving directly, without the switch, marks today as agreed. tc.r then opens nothing, so
        // the dismissed dialog is still the latest.
        tc.saveAgreement(host);
        dialog.dismiss();
        assertSame(dialog, show());
    }

    @Test
    public void slideSwitchFlipsTrackAndThumb() {
        ViewGroup slideSwitch = (ViewGroup) slideSwitch(show());
        View track = slideSwitch.getChildAt(0);
        View thumb = slideSwitch.getChildAt(1);

        slideSwitch.performClick();
        // First click: the track turns 0xffff69b4 and the thumb moves right. The mask drops the
        // vertical bits, so only the horizontal side is compared.
        assertEquals(0xffff69b4, ((GradientDrawable) track.getBackground()).getColor().getDefaultColor());
        assertEquals(Gravity.RIGHT, ((FrameLayout.LayoutParams) thumb.getLayoutParams()).gravity & Gravity.HORIZONTAL_GRAVITY_MASK);

        slideSwitch.performClick();
        // A second click restores track color 0xffffd1dc and left gravity, so each click toggles.
        assertEquals(0xffffd1dc, ((GradientDrawable) track.getBackground()).getColor().getDefaultColor());
        assertEquals(Gravity.LEFT, ((FrameLayout.LayoutParams) thumb.getLayoutParams()).gravity & Gravity.HORIZONTAL_GRAVITY_MASK);
    }

    @Test
    public void agreeSavesOnlyWithTheSwitchOn() {
        Dialog dialog = show();
        button(dialog, 0).performClick();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        // Nothing was saved, so tc.r opens a new dialog.
        assertNotSame("nothing saved: tc.r shows again", dialog, show());

        // That new dialog is now the latest one, and the rest of the test works on it.
        dialog = ShadowDialog.getLatestDialog();
        slideSwitch(dialog).performClick();
        button(dialog, 0).performClick();
        assertFalse(dialog.isShowing());
        // Agree with the switch on closes the dialog and saves, so tc.r opens nothing after it.
        assertSame("saved: tc.r shows nothing today", dialog, show());
    }

    @Test
    public void exitClosesTheDialogAndFinishesTheHost() {
        Dialog dialog = show();
        button(dialog, 1).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(host.isFinishing());
    }
}
