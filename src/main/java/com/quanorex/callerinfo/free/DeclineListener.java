package com.quanorex.callerinfo.free;

import android.content.DialogInterface;

/**
 * Handles the No button.
 */
class DeclineListener implements DialogInterface.OnClickListener {
    final BuyDialog dialog;

    DeclineListener(BuyDialog buyDialog) {
        dialog = buyDialog;
    }

    @Override
	public void onClick(DialogInterface dialog1, int which) {
        dialog.main.logDialogButton(dialog1, which, "buy_dialog");
        // Setting the flag stops Main from showing the buy dialog on later launches.
        dialog.main.app2.buyDialogShown = true;
    }
}
