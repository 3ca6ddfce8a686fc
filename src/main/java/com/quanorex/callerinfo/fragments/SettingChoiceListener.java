/*
 * Handles a choice in a single-choice settings dialog: it stores the chosen item index in the app
 * field picked by the setting id, rebinds the row's choice text, and closes the dialog.
 */
package com.quanorex.callerinfo.fragments;

import android.content.DialogInterface;

class SettingChoiceListener implements DialogInterface.OnClickListener {
	final SingleChoiceDialog host;
	private final int settingId;
	private final SummaryViewHolder setting;

	SettingChoiceListener(SingleChoiceDialog host, int id,
			SummaryViewHolder setting) {
		this.host = host;
		this.settingId = id;
		this.setting = setting;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only ids 1, 2, 6 and 7 store the index; any other id stores nothing but still rebinds.
		switch (settingId) {
		case 1:
			host.fragment.app.outgoingToast = which;
			break;
		case 2:
			host.fragment.app.outgoingGravity = which;
			break;
		case 6:
			host.fragment.app.incomingToast = which;
			break;
		case 7:
			host.fragment.app.incomingGravity = which;
			break;
		}

		host.fragment.bindChoiceText(setting, settingId);
		dialog.dismiss();
	}
}
