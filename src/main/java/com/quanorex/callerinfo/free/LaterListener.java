package com.quanorex.callerinfo.free;

import android.content.DialogInterface;

/**
 * Handles the Later button.
 */
class LaterListener implements DialogInterface.OnClickListener {
    final BuyDialog dialog;

    LaterListener(BuyDialog buyDialog) {
        dialog = buyDialog;
    }

    @Override
	public void onClick(DialogInterface dialog1, int which) {
        // Only logs. The flag stays false, so the dialog returns on a later launch whose counter
        // is a multiple of 10.
        dialog.main.logDialogButton(dialog1, which, "buy_dialog");
    }
}
