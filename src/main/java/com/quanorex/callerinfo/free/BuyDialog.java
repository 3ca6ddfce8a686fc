package com.quanorex.callerinfo.free;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

/**
 * Three buttons are offered. No and Buy set buyDialogShown; Later leaves it, so Main may show the
 * dialog again.
 */
public class BuyDialog extends android.support.v4.app.DialogFragment {
    Main main;

    /** Used by the framework to make the dialog again after a restart. */
    public BuyDialog() {
    }

    BuyDialog(Main main) {
        super();
        this.main = main;
    }

    @Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (main == null) { // made again for the new activity
            main = (Main) getActivity();
        }
        // The builder is built from main, the activity passed in (or, when made again, the new
        // one), not from getActivity().
        return new AlertDialog.Builder(main).setTitle(StringResourceIds.buy_title)
                .setMessage(StringResourceIds.buy_msg)
                .setCancelable(false)
                .setNegativeButton(android.R.string.no, new DeclineListener(this))
                .setPositiveButton(StringResourceIds.buy_btn, new BuyListener(this))
                .setNeutralButton(StringResourceIds.later, new LaterListener(this)).create();
    }
}
