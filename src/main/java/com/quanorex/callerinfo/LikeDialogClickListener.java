package com.quanorex.callerinfo;

import android.content.DialogInterface;

/**
 * Negative button: logs the choice under "like_dialog"; nothing else happens here.
 */
class LikeDialogClickListener implements DialogInterface.OnClickListener {
    final LikeDialogFragment fragment;

    LikeDialogClickListener(LikeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.activity.logDialogButton(dialog, which, "like_dialog");
    }
}
