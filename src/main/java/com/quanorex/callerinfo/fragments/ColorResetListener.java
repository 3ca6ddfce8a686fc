/*
 * Handles the color dialog's reset button: it stores null as the color for the row's setting,
 * rebinds the row's color text, then closes the dialog.
 */
package com.quanorex.callerinfo.fragments;

import android.content.DialogInterface;

class ColorResetListener implements DialogInterface.OnClickListener {
	final ColorPickerDialogFragment owner;
	private final SummaryViewHolder setting;
	private final int settingId;

	ColorResetListener(ColorPickerDialogFragment owner,
			SummaryViewHolder setting, int settingId) {
		this.owner = owner;
		this.setting = setting;
		this.settingId = settingId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Null is written into the field for id 14 or 15; the picker then opens at white the next
		// time.
		owner.setColorValue(null);
		owner.settings.bindColorText(setting, settingId);
		dialog.dismiss();
	}
}
