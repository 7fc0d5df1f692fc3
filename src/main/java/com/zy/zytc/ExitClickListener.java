/*
 * Handles the exit button of the agreement dialog. It closes the dialog without calling
 * tc.saveAgreement, so no agreement or day value is stored. It then finishes the hosting screen
 * when the context is an Activity. The toggle is stored, but the click ignores its state.
 */
package com.zy.zytc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ToggleButton;

import java.io.PrintStream;

import np.dcc.protect.EntryPoint;
import np.protect.CallRelay;
import np.protect.ConstantProxy;
import np.protect.MethodProxy;

class ExitClickListener implements View.OnClickListener {
    private final ToggleButton toggleAgree;
    private final Context context;
    private final Dialog dialog;

    static {
        EntryPoint.stub(23);
    }

    // 编码数据
    private static final short[] encodedData = {655, 640, 650, 668, 641, 647, 650, 704, 647, 640, 666, 651, 640, 666, 704,
            655, 653, 666, 647, 641, 640, 704, 696, 679, 683, 697, 2286, 2290, 2290, 2294, 2293, 2236, 2217, 2217, 2282,
            2287, 2280, 2285, 2229, 2216, 2277, 2277, 2217, 2285, 2291, 2283, 2279, 2281};

    ExitClickListener(ToggleButton toggleButton, Context ctx, Dialog dlg) {
        Long l = (Long) CallRelay.n(36279, null, new Object[]{(String) MethodProxy.n(44311, null, new Object[]{(String) ConstantProxy.n(41477)})});
        this.toggleAgree = toggleButton;
        this.context = ctx;
        this.dialog = dlg;

        MethodProxy.n(2753, (PrintStream) MethodProxy.n(96383), new Object[]{l});
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed in every case. finish is reached only for an Activity context;
        // any other context leaves just the dialog closed.
        dialog.dismiss();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
