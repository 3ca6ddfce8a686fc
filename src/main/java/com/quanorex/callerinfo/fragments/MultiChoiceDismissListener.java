/*
 * Handles the multi-choice dialog's OK button: each toggle was already stored when tapped, so it
 * only closes the dialog.
 */
package com.quanorex.callerinfo.fragments;

import android.content.DialogInterface;

class MultiChoiceDismissListener implements DialogInterface.OnClickListener {
	final MultiChoiceDialogFragment owner;

	MultiChoiceDismissListener(MultiChoiceDialogFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
