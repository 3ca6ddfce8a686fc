/*
 * Handles a tap on one item of the multi-choice dialog: it stores the item's checked state in the
 * matching app flag, rebinds the row's summary, and closes the dialog.
 */
package com.quanorex.callerinfo.fragments;

import android.content.DialogInterface;

class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
	final MultiChoiceDialogFragment owner;
	private final SummaryViewHolder setting;
	private final int settingId;

	MultiChoiceListener(MultiChoiceDialogFragment owner,
			SummaryViewHolder setting, int settingId) {
		this.owner = owner;
		this.setting = setting;
		this.settingId = settingId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		// Item positions 0 to 3 each map to one flag; any other position changes no flag but still
		// rebinds.
		switch (which) {
		case 0:
			owner.settings.app.toastRegionOrCountry = isChecked;
			break;
		case 1:
			owner.settings.app.toastCountry = isChecked;
			break;
		case 2:
			owner.settings.app.toastBrandOrOperator = isChecked;
			break;
		case 3:
			owner.settings.app.toastOperator = isChecked;
			break;
		}

		owner.settings.bindMultiChoiceText(setting, settingId);
		// Closing here means each opening of the dialog changes at most one item.
		dialog.dismiss();
	}
}
