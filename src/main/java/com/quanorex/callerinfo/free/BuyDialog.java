package com.quanorex.callerinfo.free;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

/**
 * Three buttons are offered. No and Buy set buyDialogShown; Later leaves it, so Main may show the
 * dialog again.
 */
class BuyDialog extends android.support.v4.app.DialogFragment {
    final Main main;

    BuyDialog(Main main) {
        super();
        this.main = main;
    }

    @Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The builder is built from main, the activity passed in, not from getActivity().
        return new AlertDialog.Builder(main).setTitle(StringResourceIds.buy_title)
                .setMessage(StringResourceIds.buy_msg)
                .setCancelable(false)
                .setNegativeButton(android.R.string.no, new DeclineListener(this))
                .setPositiveButton(StringResourceIds.buy_btn, new BuyListener(this))
                .setNeutralButton(StringResourceIds.later, new LaterListener(this)).create();
    }
}
