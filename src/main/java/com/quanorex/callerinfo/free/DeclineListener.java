/*
 * Handles the decline button: logs the press and sets the shown flag, so Main never offers the buy
 * dialog again.
 */
package com.quanorex.callerinfo.free;

import android.content.DialogInterface;

class DeclineListener implements DialogInterface.OnClickListener {
    final BuyDialog buyDialog;

    DeclineListener(BuyDialog buyDialog) {
        this.buyDialog = buyDialog;
    }

    @Override
	public void onClick(DialogInterface dialog, int which) {
        buyDialog.main.logDialogButton(dialog, which, "buy_dialog");
        buyDialog.main.freeApp.buyDialogShown = true;
    }
}
