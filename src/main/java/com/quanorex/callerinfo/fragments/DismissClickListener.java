/*
 * Handles a single-choice dialog's cancel button: it only closes the dialog, leaving the setting
 * unchanged.
 */
package com.quanorex.callerinfo.fragments;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
	final SingleChoiceDialog host;

	DismissClickListener(SingleChoiceDialog host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
