/*
 * Handles the number dialog's cancel button: it only closes the dialog, leaving the stored number
 * as it was.
 */
package com.quanorex.callerinfo.fragments;

import android.content.DialogInterface;

class TextDismissListener implements DialogInterface.OnClickListener {
	final TextInputDialogFragment owner;

	TextDismissListener(TextInputDialogFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
