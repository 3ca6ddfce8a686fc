package com.quanorex.callerinfo.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

/**
 * Shows the choice array for one position with its current index checked. A pick goes to
 * SettingChoiceListener; cancel only dismisses.
 */
class SingleChoiceDialog extends android.support.v4.app.DialogFragment {
    private final SummaryViewHolder item;
    private final int position;

    final SettingsFragment fragment;

    SingleChoiceDialog(SettingsFragment f, SummaryViewHolder item, int position) {
        super();

        fragment = f;
        this.item = item;
        this.position = position;
    }

    @Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The array and checked index both come from the fragment's switches, so this position
        // must be a choice item.
        return new AlertDialog.Builder(
            SingleChoiceDialog.this.getActivity()
        ).setTitle(item.getTitle()).setSingleChoiceItems(
            fragment.getChoiceArrayRes(position),
            fragment.getChoiceIndex(position),
            new SettingChoiceListener(this, position, item)
        ).setNegativeButton(android.R.string.cancel, new DismissClickListener(SingleChoiceDialog.this)).create();
    }
}
