/*
 * Handles the later button: only logs the press, leaving the shown flag false so the dialog can
 * appear on a later launch.
 */
package com.quanorex.callerinfo.free;

import android.content.DialogInterface;

class LaterListener implements DialogInterface.OnClickListener {
    final BuyDialog buyDialog;

    LaterListener(BuyDialog buyDialog) {
        this.buyDialog = buyDialog;
    }

    @Override
	public void onClick(DialogInterface dialog, int which) {
        buyDialog.main.logDialogButton(dialog, which, "buy_dialog");
    }
}
