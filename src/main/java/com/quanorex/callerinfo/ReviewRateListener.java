/*
 * Handles the rate button. It logs the click and sets reviewDialogShown, as No also does, then
 * passes openStore a details path for this app's package with a referrer.
 */
package com.quanorex.callerinfo;

import android.content.DialogInterface;

class ReviewRateListener implements DialogInterface.OnClickListener {
	final ReviewDialogFragment owner;
	ReviewRateListener(ReviewDialogFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.logDialogButton(dialog, which, "review_dialog");
		owner.activity.app.reviewDialogShown = true;
		// The referrer is URL-encoded: %3D is '=', so the store receives
		// utm_source=com.quanorex.callerinfo.review_dialog.
		owner.activity.openStore("details?id=" + owner.activity.getPackageName() + "&referrer=utm_source%3Dcom.quanorex.callerinfo.review_dialog");
	}
}
