package com.quanorex.callerinfo.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Checkbox dialog for a multi-choice setting. Each toggle is stored at once by
 * MultiChoiceListener, so OK only closes.
 */
public class MultiChoiceDialogFragment extends DialogFragment {
	SettingsFragment settings;
	private SummaryViewHolder setting;
	private int settingId;

	/** Used by the framework to make the dialog again after a restart. */
	public MultiChoiceDialogFragment() {
	}

	MultiChoiceDialogFragment(SettingsFragment settings,
			SummaryViewHolder setting, int settingId) {
		this.settings = settings;
		this.setting = setting;
		this.settingId = settingId;
		setTargetFragment(settings, settingId);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (settings == null) { // made again: the target and its request code keep the row
			settings = (SettingsFragment) getTargetFragment();
			settingId = getTargetRequestCode();
			setting = (SummaryViewHolder) settings.adapter.getView(settingId, null, null).getTag();
		}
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

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// A dialog made again binds a row of its own, so the list's rows are bound again.
		settings.adapter.notifyDataSetChanged();
	}
}
