/*
 * Handles the OK button of the color dialog: it stores the picker's current color through the
 * dialog fragment, rebinds the row's color summary, then closes the dialog.
 */
package com.quanorex.callerinfo.fragments;

import android.content.DialogInterface;

import com.quanorex.colorpicker.ColorPicker;

class ColorConfirmListener implements DialogInterface.OnClickListener {
	final ColorPickerDialogFragment owner;
	private final ColorPicker picker;
	private final SummaryViewHolder setting;
	private final int settingId;

	ColorConfirmListener(ColorPickerDialogFragment owner,
			ColorPicker picker, SummaryViewHolder setting, int settingId) {
		this.owner = owner;
		this.picker = picker;
		this.setting = setting;
		this.settingId = settingId;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// setColorValue writes only for setting ids 14 and 15; any other id leaves the stored
		// colors unchanged.
		owner.setColorValue(picker.getColor());
		owner.settings.bindColorText(setting, settingId);
		dialog.dismiss();
	}
}
