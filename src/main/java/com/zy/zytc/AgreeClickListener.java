/*
 * Handles a click on the agree button of the dialog that tc builds. The toggle, context and dialog
 * it receives are kept. On a click it stores the agreement through tc.saveAgreement and closes the
 * dialog, but only when the toggle is checked.
 */
package com.zy.zytc;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ToggleButton;

import java.io.PrintStream;

import np.dcc.protect.EntryPoint;
import np.protect.ConstantProxy;
import np.protect.MethodProxy;

class AgreeClickListener implements View.OnClickListener {
    private final ToggleButton toggleAgree;
    private final Context context;
    private final Dialog dialog;

    static {
        EntryPoint.stub(22);
    }

    AgreeClickListener(ToggleButton toggleButton, Context ctx, Dialog dlg) {
        int channel = (int) ConstantProxy.n(9798, null, new Object[]{(String) MethodProxy.n(44311, null, new Object[]{(String) ConstantProxy.n(55206)})});
        ConstantProxy.n(88471, (PrintStream) MethodProxy.n(96383), new Object[]{channel});

        this.toggleAgree = toggleButton;
        this.context = ctx;
        this.dialog = dlg;
    }

    @Override
    public void onClick(View v) {
        // An unchecked toggle makes the click do nothing, so the non-cancelable dialog stays open
        // until the slide switch has been turned on.
        if (toggleAgree.isChecked()) {
            tc.saveAgreement(context);
            dialog.dismiss();
        }
    }

}
