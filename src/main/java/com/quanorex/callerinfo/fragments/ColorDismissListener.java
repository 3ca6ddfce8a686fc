/*
 * Handles the color dialog's cancel button: it only closes the dialog, so the stored color stays
 * as it was.
 */
package com.quanorex.callerinfo.fragments;

import android.content.DialogInterface;

class ColorDismissListener implements DialogInterface.OnClickListener {
	final ColorPickerDialogFragment owner;

	ColorDismissListener(ColorPickerDialogFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
