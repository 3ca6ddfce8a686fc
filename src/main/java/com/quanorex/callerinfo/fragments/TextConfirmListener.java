/*
 * Handles the OK button of the number dialog: it strips the input down to digits, parses it,
 * stores the number and rebinds the row's summary, then closes the dialog.
 */
package com.quanorex.callerinfo.fragments;

import android.content.DialogInterface;
import android.widget.TextView;

class TextConfirmListener implements DialogInterface.OnClickListener {
	final TextInputDialogFragment owner;
	private final int settingId;
	private final TextView input;
	private final SummaryViewHolder setting;

	TextConfirmListener(TextInputDialogFragment owner, int settingId,
			TextView input, SummaryViewHolder setting) {
		this.owner = owner;
		this.settingId = settingId;
		this.input = input;
		this.setting = setting;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			// Setting 16 keeps only digits, while the others also keep minus signs; "-1 2a"
			// becomes "12" for 16 and "-12" for the rest.
			String regex = 16 == settingId ? "[^0-9]"
					: "[^\\-0-9]";
			String raw = this.input.getText().toString().replaceAll(regex, "");
			owner.setNumberValue(Integer.valueOf(raw));
			owner.settings.bindNumberText(setting, settingId);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		dialog.dismiss();
	}
}
