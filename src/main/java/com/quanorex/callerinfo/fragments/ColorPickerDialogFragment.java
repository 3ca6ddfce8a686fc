package com.quanorex.callerinfo.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.quanorex.callerinfo.ResourceIds;
import com.quanorex.colorpicker.ColorPicker;

/**
 * Colour-with-alpha dialog. OK stores the picked colour, reset stores null, and cancel leaves the
 * value unchanged.
 */
public class ColorPickerDialogFragment extends DialogFragment {
	SettingsFragment settings;
	private SummaryViewHolder setting;
	private int settingId;

	/** Used by the framework to make the dialog again after a restart. */
	public ColorPickerDialogFragment() {
	}

	ColorPickerDialogFragment(SettingsFragment settings, int settingId,
			SummaryViewHolder setting) {
		this.settings = settings;
		this.settingId = settingId;
		this.setting = setting;
		setTargetFragment(settings, settingId);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (settings == null) { // made again: the target and its request code keep the row
			settings = (SettingsFragment) getTargetFragment();
			settingId = getTargetRequestCode();
			setting = (SummaryViewHolder) settings.adapter.getView(settingId, null, null).getTag();
		}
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

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// A dialog made again binds a row of its own, so the list's rows are bound again.
		settings.adapter.notifyDataSetChanged();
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
