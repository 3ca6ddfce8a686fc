/*
 * Extends the main activity with a banner ad added at the top-level layout and an occasional
 * non-cancelable buy dialog. The dialog's listeners read freeApp through this activity, and
 * onDestroy releases the ad view.
 */
package com.quanorex.callerinfo.free;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.quanorex.callerinfo.MainActivity;

public class Main extends MainActivity {
    private AdView adView;

    protected CallerInfo freeApp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application object must be this package's CallerInfo or the cast fails; the
        // buy-dialog check below reads its flags.
        freeApp = (CallerInfo)getApplicationContext();

        // Create the adView
        adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");

        // Add the adView to the activity's root layout
        LinearLayout layout = (LinearLayout)((ViewGroup)findViewById(android.R.id.content)).getChildAt(0);
        // The first child of the content root must be a LinearLayout for this cast; the banner is
        // appended after its existing children.
        layout.addView(adView);

        // Initiate a generic request to load it with an ad
        AdRequest adRequest = new AdRequest();
        adRequest.addTestDevice(AdRequest.TEST_EMULATOR);
        adRequest.addTestDevice("YOUR_TEST_DEVICE_ID");
        adView.loadAd(adRequest);

        // Shows only after the like dialog was shown, before the buy dialog was answered, and when
        // the launch count is a multiple of ten, e.g. 0, 10 or 20.
        if (freeApp.likeDialogShown && !freeApp.buyDialogShown && freeApp.launchCounter % 10 == 0) {
            android.support.v4.app.DialogFragment buyDialog = new BuyDialog(this);
            // Not cancelable, so it closes only through one of its three buttons, each of which
            // logs the choice.
            buyDialog.setCancelable(false);
            buyDialog.show(getSupportFragmentManager(), "buy_dialog");
        }
    }

    /** Called when leaving the activity */
    @Override
    public void onDestroy() {
        // Releases the ad view before the activity itself is torn down.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
