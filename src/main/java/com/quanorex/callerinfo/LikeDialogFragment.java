/*
 * Non-cancelable dialog asking whether the user likes the app; its no and yes listeners use the
 * fragment's activity field to report back. MainActivity passes the activity in when it shows the
 * dialog. When the framework rebuilds the fragment through the empty constructor, the activity is
 * taken from getActivity() instead.
 */
package com.quanorex.callerinfo;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

public class LikeDialogFragment extends android.support.v4.app.DialogFragment {
    MainActivity activity;

    /** Used by the framework to make the dialog again after a restart. */
    public LikeDialogFragment() {
    }

    LikeDialogFragment(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (activity == null) { // made again for the new activity
            activity = (MainActivity) getActivity();
        }
        return new AlertDialog.Builder(activity)
                .setTitle(ResourceIds.like_title)
                .setMessage(ResourceIds.like_msg)
                .setCancelable(false)
                .setNegativeButton(android.R.string.no, new LikeNoListener(this))
                .setPositiveButton(ResourceIds.like_btn, new LikeYesListener(this))
                .create();
    }
}
