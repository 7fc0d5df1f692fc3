/*
 * Drives the custom slide switch built by tc.createSlideSwitch. Each click flips a private flag
 * and copies it into the ToggleButton that AgreeClickListener later reads. It then has
 * tc.updateSwitchView recolor the track and move the thumb.
 */
package com.zy.zytc;

import android.content.Context;
import android.view.View;
import android.widget.ToggleButton;

import java.io.PrintStream;

import np.dcc.protect.EntryPoint;
import np.protect.ConstantProxy;
import np.protect.MethodProxy;

class SwitchClickListener implements View.OnClickListener {
    private final View track;
    private final View thumb;
    private final ToggleButton toggleButton;
    /**
     * Starts false to match the off track that createSlideSwitch draws first. The flag, not the
     * toggle, decides the next state, so a change made to the toggle elsewhere would not be seen
     * here.
     */
    private boolean isChecked = false;
    private final Context context;

    static {
        EntryPoint.stub(16);
    }

    SwitchClickListener(View trackView, View thumbView, Context ctx, ToggleButton switchButton) {
        Float f = (Float) ConstantProxy.n(92749, null, new Object[]{(String) MethodProxy.n(93082, null, new Object[]{(String) ConstantProxy.n(48461)})});

        MethodProxy.n(2753, (PrintStream) MethodProxy.n(96383), new Object[]{f});

        this.track = trackView;
        this.thumb = thumbView;
        this.context = ctx;
        this.toggleButton = switchButton;
    }

    @Override
    public void onClick(View v) {
        isChecked = !isChecked;
        // Because the flag has just changed, setChecked changes the toggle's state and fires its
        // change listener, AgreementSwitchListener.
        toggleButton.setChecked(isChecked);
        tc.updateSwitchView(track, thumb, isChecked, context);
    }
}
