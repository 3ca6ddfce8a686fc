package com.quanorex.callerinfo;

import android.content.DialogInterface;

/**
 * No button: logs the choice under "like_dialog"; nothing else happens here.
 */
class LikeNoListener implements DialogInterface.OnClickListener {
    final LikeDialogFragment fragment;

    LikeNoListener(LikeDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.activity.logDialogButton(dialog, which, "like_dialog");
    }
}
