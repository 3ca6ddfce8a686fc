package com.quanorex.callerinfo;

import android.content.DialogInterface;

/**
 * Yes button: marks the like dialog as shown before calling showReviewDialog.
 */
class LikeYesListener implements DialogInterface.OnClickListener {
	final LikeDialogFragment owner;
	LikeYesListener(LikeDialogFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.logDialogButton(dialog, which, "like_dialog");
		owner.activity.app.likeDialogShown = true;
		owner.activity.showReviewDialog();
	}
}
