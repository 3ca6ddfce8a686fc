/*
 * Logs the No button of the review dialog and sets reviewDialogShown, without opening the store.
 */
package com.quanorex.callerinfo;

import android.content.DialogInterface;

class ReviewCancelListener implements DialogInterface.OnClickListener {
	final ReviewDialogFragment owner;
	ReviewCancelListener(ReviewDialogFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.logDialogButton(dialog, which, "review_dialog");
		owner.activity.app.reviewDialogShown = true;
	}
}
