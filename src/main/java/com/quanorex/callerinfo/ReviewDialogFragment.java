package com.quanorex.callerinfo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class ReviewDialogFragment extends DialogFragment {
	MainActivity activity;
	/** Used by the framework to make the dialog again after a restart. */
	public ReviewDialogFragment() {
	}
	ReviewDialogFragment(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (activity == null) { // made again for the new activity
			activity = (MainActivity) getActivity();
		}
		// Not cancelable, so only a button closes it. "No" and rate set reviewDialogShown; "later"
		// leaves it unset.
		return new AlertDialog.Builder(activity)
		.setTitle(ResourceIds.review_title)
		.setMessage(ResourceIds.review_msg)
		.setCancelable(false)
		.setNegativeButton(android.R.string.no, new ReviewCancelListener(this))
		.setPositiveButton(ResourceIds.review_btn, new ReviewRateListener(this))
		.setNeutralButton(ResourceIds.later, new ReviewLaterListener(this))
		.create()
		;
	}
}
