/*
 * Handles the Later button. It only logs the click and leaves reviewDialogShown unset, unlike the
 * other two buttons.
 */
package com.quanorex.callerinfo;

import android.content.DialogInterface;

class ReviewLaterListener implements DialogInterface.OnClickListener {
	final ReviewDialogFragment owner;
	ReviewLaterListener(ReviewDialogFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.logDialogButton(dialog, which, "review_dialog");
	}
}
