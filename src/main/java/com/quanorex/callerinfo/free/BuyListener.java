package com.quanorex.callerinfo.free;

import android.content.DialogInterface;

class BuyListener implements DialogInterface.OnClickListener {
    final BuyDialog dialog;

    BuyListener(BuyDialog buyDialog) {
        dialog = buyDialog;
    }

    @Override
	public void onClick(DialogInterface dialog1, int which) {
        dialog.main.logDialogButton(dialog1, which, "buy_dialog");
        // The flag is set before the store opens, so the dialog stays hidden whether or not the
        // purchase happens.
        dialog.main.app2.buyDialogShown = true;

        dialog.main.openStore("details?id=com.quanorex.callerinfo.paid&referrer=utm_source%3Dcom.quanorex.callerinfo.buy_dialog");
    }
}
