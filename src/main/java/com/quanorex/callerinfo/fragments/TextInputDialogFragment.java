/*
 * Shows a dialog for editing one numeric setting of SettingsFragment, identified by the row
 * position given as settingId. The buttons hand the value to the confirm, reset and cancel
 * listeners, which call back into setNumberValue and the settings fragment's bind methods. The
 * target fragment and request code are set to the settings fragment and the setting id. A dialog
 * re-created by the framework starts with empty fields and rebuilds them from these in
 * onCreateDialog.
 */
package com.quanorex.callerinfo.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quanorex.callerinfo.LayoutResourceIds;
import com.quanorex.callerinfo.ResourceIds;

public class TextInputDialogFragment extends DialogFragment {
	SettingsFragment settings;
	private int settingId;
	private SummaryViewHolder setting;

	/** Used by the framework to make the dialog again after a restart. */
	public TextInputDialogFragment() {
	}

	TextInputDialogFragment(SettingsFragment settings, int settingId,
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
			// The holder is rebuilt by asking the adapter for a fresh view at that position, so it
			// is not the holder shown in the list.
			setting = (SummaryViewHolder) settings.adapter.getView(settingId, null, null).getTag();
		}
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated without a parent because the alert dialog hosts the view.
		View view = inflater.inflate(LayoutResourceIds.preference_edittext, null,
				false);
		TextView textView = (TextView) view
				.findViewById(android.R.id.message);
		// setting 16 accepts only non-negative numbers, the others may be negative
		textView.setInputType(16 == settingId ? InputType.TYPE_CLASS_NUMBER
				: InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
		// The current value is shown only when one is set; null leaves the field empty.
		if(settings.getNumberValue(settingId) != null) {
			textView.setText(String.valueOf(settings.getNumberValue(settingId)));	
		}
		
		return new AlertDialog.Builder(getActivity())
				.setView(view)
				.setTitle(setting.getTitle())
				.setPositiveButton(android.R.string.ok,
						new TextConfirmListener(this, settingId, textView, setting))
				.setNeutralButton(ResourceIds.reset,
						new TextResetListener(this, setting, settingId))
				.setNegativeButton(android.R.string.cancel,
						new TextDismissListener(this)).create();
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		// A dialog made again binds a row of its own, so the list's rows are bound again.
		settings.adapter.notifyDataSetChanged();
	}
	
	/**
	 * Stores the value in the app field for setting 3, 8 or 16, and any other id stores nothing;
	 * the reset listener passes null.
	 */
	void setNumberValue(Integer value) {
		switch(settingId){
		case 3:
			settings.app.outgoingYOffset = value;
			break;
		case 8:
			settings.app.incomingYOffset = value;
			break;
		case 16:
			settings.app.toastTextSize = value;
			break;
		}
	}
}
