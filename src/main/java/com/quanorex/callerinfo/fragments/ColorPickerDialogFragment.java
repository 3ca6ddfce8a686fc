package com.quanorex.callerinfo.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.quanorex.callerinfo.ResourceIds;
import com.quanorex.colorpicker.ColorPicker;

/**
 * Colour-with-alpha dialog. OK stores the picked colour, reset stores null, and cancel leaves the
 * value unchanged.
 */
class ColorPickerDialogFragment extends DialogFragment {
	final SettingsFragment settings;
	private final SummaryViewHolder setting;
	private final int settingId;

	ColorPickerDialogFragment(SettingsFragment settings, int settingId,
			SummaryViewHolder setting) {
		this.settings = settings;
		this.settingId = settingId;
		this.setting = setting;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		ColorPicker picker = new ColorPicker(getActivity());
		picker.setAlphaSliderVisible(true);
		// An unset (null) colour opens the picker at white.
		picker.setColor((settings.getColorValue(settingId) == null) ? Color.WHITE : settings.getColorValue(settingId));
		
		return new AlertDialog.Builder(getActivity())
				.setView(picker)
				.setTitle(setting.getTitle())
				.setPositiveButton(android.R.string.ok,
						new ColorConfirmListener(this, picker, setting, settingId))
				.setNeutralButton(ResourceIds.reset,
						new ColorResetListener(this, setting, settingId))
				.setNegativeButton(android.R.string.cancel,
						new ColorDismissListener(this)).create();
	}
	
	/**
	 * Null marks the colour as unset. Only ids 14 and 15 are stored; other ids are ignored.
	 */
	void setColorValue(Integer value) {
		switch(settingId){
		case 14:
			settings.app.toastBgColor = value;
			break;
		case 15:
			settings.app.toastTextColor = value;
			break;
		}
	}
}
