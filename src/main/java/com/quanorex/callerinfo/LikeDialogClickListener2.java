package com.quanorex.callerinfo;

import android.content.DialogInterface;

/**
 * Marks the like dialog as shown before calling showReviewDialog, whatever button was pressed.
 */
class LikeDialogClickListener2 implements DialogInterface.OnClickListener {
	final LikeDialogFragment owner;
	LikeDialogClickListener2(LikeDialogFragment owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.activity.logDialogButton(dialog, which, "like_dialog");
		owner.activity.app.likeDialogShown = true;
		owner.activity.showReviewDialog();
	}
}
