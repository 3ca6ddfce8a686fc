package com.quanorex.callerinfo.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Shows the choice array for one position with its current index checked. A pick goes to
 * SettingChoiceListener; cancel only dismisses.
 */
public class SingleChoiceDialog extends android.support.v4.app.DialogFragment {
    private SummaryViewHolder item;
    private int position;

    SettingsFragment fragment;

    /** Used by the framework to make the dialog again after a restart. */
    public SingleChoiceDialog() {
    }

    SingleChoiceDialog(SettingsFragment fragment, SummaryViewHolder item, int position) {
        super();

        this.fragment = fragment;
        this.item = item;
        this.position = position;
        setTargetFragment(fragment, position);
    }

    @Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (fragment == null) { // made again: the target and its request code keep the row
            fragment = (SettingsFragment) getTargetFragment();
            position = getTargetRequestCode();
            item = (SummaryViewHolder) fragment.adapter.getView(position, null, null).getTag();
        }
        // The array and checked index both come from the fragment's switches, so this position
        // must be a choice item.
        return new AlertDialog.Builder(
            getActivity()
        ).setTitle(item.getTitle()).setSingleChoiceItems(
            fragment.getChoiceArrayRes(position),
            fragment.getChoiceIndex(position),
            new SettingChoiceListener(this, position, item)
        ).setNegativeButton(android.R.string.cancel, new DismissClickListener(this)).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // A dialog made again binds a row of its own, so the list's rows are bound again.
        fragment.adapter.notifyDataSetChanged();
    }
}
