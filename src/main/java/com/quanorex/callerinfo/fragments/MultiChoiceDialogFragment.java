package com.quanorex.callerinfo.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Checkbox dialog for a multi-choice setting. Each toggle is stored at once by
 * MultiChoiceListener, so OK only closes.
 */
class MultiChoiceDialogFragment extends DialogFragment {
	final SettingsFragment settings;
	private final SummaryViewHolder setting;
	private final int settingId;

	MultiChoiceDialogFragment(SettingsFragment settings,
			SummaryViewHolder setting, int settingId) {
		this.settings = settings;
		this.setting = setting;
		this.settingId = settingId;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The checked states are matched to the labels by index, so both arrays for settingId must
		// have the same length.
		return new AlertDialog.Builder(getActivity())
				.setTitle(setting.getTitle())
				.setMultiChoiceItems(settings.getResources().getStringArray(settings.getMultiChoiceArrayRes(settingId)),
						settings.getMultiChoiceValues(settingId),
						new MultiChoiceListener(this, setting, settingId))
				.setPositiveButton(android.R.string.ok,
						new MultiChoiceDismissListener(this)).create();
	}
}
