/*
 * Adds one saved flag, whether the buy dialog was answered, to the app's preferences, loading and
 * saving it after the base settings in the same "preferences" file.
 */
package com.quanorex.callerinfo.free;

import android.content.SharedPreferences;

import com.quanorex.callerinfo.CallerInfoApp;

public class CallerInfo extends CallerInfoApp {
    public boolean buyDialogShown;

    @Override
	protected void loadPreferences() {
        super.loadPreferences();

        // Defaults to false, so a fresh install is still eligible for the buy dialog.
        buyDialogShown = getSharedPreferences("preferences", MODE_PRIVATE).getBoolean("buy_dialog", false);
    }

    @Override
	public void savePreferences() {
        super.savePreferences();

        SharedPreferences.Editor editor = getSharedPreferences("preferences", MODE_PRIVATE).edit();

        editor.putBoolean("buy_dialog", buyDialogShown);

        // commit writes synchronously, so the flag is on disk when this returns.
        editor.commit();
    }
}
