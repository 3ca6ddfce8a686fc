/*
 * Handles the number dialog's reset button: it stores null for the row's setting, rebinds the
 * row's number text, then closes the dialog.
 */
package com.quanorex.callerinfo.fragments;

import android.content.DialogInterface;

class TextResetListener implements DialogInterface.OnClickListener {
	final TextInputDialogFragment owner;
	private final SummaryViewHolder setting;
	private final int settingId;

	TextResetListener(TextInputDialogFragment owner,
			SummaryViewHolder setting, int settingId) {
		this.owner = owner;
		this.setting = setting;
		this.settingId = settingId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only ids 3, 8 and 16 have a field that receives the null.
		owner.setNumberValue(null);
		owner.settings.bindNumberText(setting, settingId);
		dialog.dismiss();
	}
}
