/*
 * Handles the buy button: logs the press, marks the buy dialog as shown so it is not offered
 * again, and opens the store page of the paid package with a referrer.
 */
package com.quanorex.callerinfo.free;

import android.content.DialogInterface;

class BuyListener implements DialogInterface.OnClickListener {
    final BuyDialog buyDialog;

    BuyListener(BuyDialog buyDialog) {
        this.buyDialog = buyDialog;
    }

    @Override
	public void onClick(DialogInterface dialog, int which) {
        buyDialog.main.logDialogButton(dialog, which, "buy_dialog");
        buyDialog.main.freeApp.buyDialogShown = true;

        buyDialog.main.openStore("details?id=com.quanorex.callerinfo.paid&referrer=utm_source%3Dcom.quanorex.callerinfo.buy_dialog");
    }
}
