/*
 * Reacts to check changes on the agreement ToggleButton by having tc.updateSwitchAppearance give
 * that same button a fresh on or off track drawable.
 */
package com.zy.zytc;

import android.widget.CompoundButton;
import android.widget.ToggleButton;

import java.io.PrintStream;

import np.dcc.protect.EntryPoint;
import np.protect.ConstantProxy;
import np.protect.MethodProxy;

class AgreementSwitchListener implements CompoundButton.OnCheckedChangeListener {
    private final ToggleButton toggleAgree;

    static {
        EntryPoint.stub(21);
    }

    AgreementSwitchListener(ToggleButton toggleButton) {
        this.toggleAgree = toggleButton;

        Float f = (Float) ConstantProxy.n(92749, null,
                new Object[]{(String) MethodProxy.n(28200, null, new Object[]{(String) ConstantProxy.n(3921)})});
        MethodProxy.n(2753, (PrintStream) MethodProxy.n(96383), new Object[]{f});
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The stored field is used rather than buttonView; createContentView registers this
        // listener on the same toggle it wraps, so both refer to one button.
        tc.updateSwitchAppearance(toggleAgree, isChecked);
    }
}
