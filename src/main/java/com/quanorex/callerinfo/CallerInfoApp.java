/*
 * Holds the caller toast settings, plus launch and dialog bookkeeping, as public fields on the
 * application object. The activity, receiver, service and toast all read these fields through
 * getApplicationContext(). onCreate chooses crash reporting or strict-mode checks from the
 * debuggable flag, then loads the fields from the private "preferences" file. savePreferences
 * writes them back, so changes made to the fields live only in memory until it runs.
 */
package com.quanorex.callerinfo;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.StrictMode;

import org.acra.ACRA;
import org.acra.annotation.ReportsCrashes;

@ReportsCrashes(formKey = "YOUR_ACRA_FORM_KEY")
public class CallerInfoApp extends Application {
    public boolean debuggable;

    /**
     * 0 turns outgoing toasts off in Receiver; values above 1 stop the service (value - 1) * 5
     * seconds after the network is in service.
     */
    public int outgoingToast;
    public int outgoingGravity;
    /**
     * Null means no stored offset; CallerToast then uses 64 dp.
     */
    public Integer outgoingYOffset;

    /**
     * 0 turns incoming toasts off, 2 stops the service when the call is answered, and values above
     * 2 keep the toast (value - 2) * 5 seconds after answering.
     */
    public int incomingToast;
    public int incomingGravity;
    public Integer incomingYOffset;

    public boolean unknownNumberToast;

    public boolean toastClosable;
    /**
     * Null keeps the look of the inflated layout; CallerToast applies only non-null values.
     */
    public Integer toastBgColor;
    public Integer toastTextColor;
    public Integer toastTextSize;

    public boolean toastRegionOrCountry;
    public boolean toastCountry;

    public boolean toastBrandOrOperator;
    public boolean toastOperator;

    public int launchCounter;
    public boolean likeDialogShown;
    public boolean reviewDialogShown;

    public String currentTab;

    @Override
    public void onCreate() {
        super.onCreate();

        // FLAG_DEBUGGABLE marks a debug build: crash reports are skipped, and strict mode logs
        // violations instead.
        debuggable = (0 != (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));

        if (!debuggable) {
            ACRA.init(this);
        } else {
            try {
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                        .detectAll()
                        .penaltyLog()
                        .build());

                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                        .detectAll()
                        .penaltyLog()
                        .build());
            } catch (Throwable throwable) {
                // Any Throwable from setting the policies is only printed, so start-up and
                // preference loading still continue.
                throwable.printStackTrace();
            }
        }

        loadPreferences();
    }

    protected void loadPreferences() {
        SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);

        // When the int key is missing, the boolean "outgoing_calls" maps true to 1 and false to 0;
        // true is assumed when neither key exists.
        outgoingToast = prefs.getInt("outgoing_calls_toast", prefs.getBoolean("outgoing_calls", true) ? 1 : 0);
        // Per-direction gravity falls back to the shared "toast_gravity" key, then to 0, which
        // CallerToast places at the bottom.
        outgoingGravity = prefs.getInt("outgoing_calls_toast_gravity", prefs.getInt("toast_gravity", 0));

        // The offset lookup order is the per-direction key, then the shared "toast_yoffset", then
        // null.
        if (prefs.contains("outgoing_calls_toast_yoffset"))
            outgoingYOffset = prefs.getInt("outgoing_calls_toast_yoffset", 0);
        else if (prefs.contains("toast_yoffset"))
            outgoingYOffset = prefs.getInt("toast_yoffset", 0);
        else
            outgoingYOffset = null;

        incomingToast = prefs.getInt("incoming_calls_toast", prefs.getBoolean("incoming_calls", true) ? 1 : 0);
        incomingGravity = prefs.getInt("incoming_calls_toast_gravity", prefs.getInt("toast_gravity", 0));

        if (prefs.contains("incoming_calls_toast_yoffset"))
            incomingYOffset = prefs.getInt("incoming_calls_toast_yoffset", 0);
        else if (prefs.contains("toast_yoffset"))
            incomingYOffset = prefs.getInt("toast_yoffset", 0);
        else
            incomingYOffset = null;

        unknownNumberToast = prefs.getBoolean("unknown_number", false);

        toastClosable = prefs.getBoolean("toast_closable", false);
        toastRegionOrCountry = prefs.getBoolean("toast_region_or_country", true);
        toastCountry = prefs.getBoolean("toast_country", false);

        toastBrandOrOperator = prefs.getBoolean("toast_brand_or_operator", true);
        toastOperator = prefs.getBoolean("toast_operator", false);

        // contains() separates an unset color from a stored 0, which getInt alone could not do.
        toastBgColor = prefs.contains("toast_bgcolor") ? prefs.getInt("toast_bgcolor", 0) : null;
        toastTextColor = prefs.contains("toast_color") ? prefs.getInt("toast_color", 0) : null;

        toastTextSize = prefs.contains("toast_size") ? prefs.getInt("toast_size", 0) : null;

        launchCounter = prefs.getInt("launch_counter", 0);

        likeDialogShown = prefs.getBoolean("like_dialog", false);
        reviewDialogShown = prefs.getBoolean("review_dialog", false);

        currentTab = prefs.getString("current_tab", "settings");
    }

    public void savePreferences() {
        SharedPreferences prefs = getSharedPreferences("preferences", MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();

        // Count and gravity are written under the per-direction keys, so after one save
        // loadPreferences no longer falls back to the older keys for them.
        edit.putInt("outgoing_calls_toast", outgoingToast);
        edit.putInt("outgoing_calls_toast_gravity", outgoingGravity);
        // Null removes the key, so a value the user reset stays unset on the next load.
        if (outgoingYOffset != null) edit.putInt("outgoing_calls_toast_yoffset", outgoingYOffset); else edit.remove("outgoing_calls_toast_yoffset");

        edit.putInt("incoming_calls_toast", incomingToast);
        edit.putInt("incoming_calls_toast_gravity", incomingGravity);
        if (incomingYOffset != null) edit.putInt("incoming_calls_toast_yoffset", incomingYOffset); else edit.remove("incoming_calls_toast_yoffset");

        edit.putBoolean("unknown_number", unknownNumberToast);

        edit.putBoolean("toast_closable", toastClosable);
        edit.putBoolean("toast_region_or_country", toastRegionOrCountry);
        edit.putBoolean("toast_country", toastCountry);

        edit.putBoolean("toast_brand_or_operator", toastBrandOrOperator);
        edit.putBoolean("toast_operator", toastOperator);

        if (toastBgColor != null) edit.putInt("toast_bgcolor", toastBgColor); else edit.remove("toast_bgcolor");
        if (toastTextColor != null) edit.putInt("toast_color", toastTextColor); else edit.remove("toast_color");

        if (toastTextSize != null) edit.putInt("toast_size", toastTextSize); else edit.remove("toast_size");

        edit.putInt("launch_counter", launchCounter);
        edit.putBoolean("like_dialog", likeDialogShown);
        edit.putBoolean("review_dialog", reviewDialogShown);

        edit.putString("current_tab", currentTab);

        // commit() writes synchronously on the calling thread; MainActivity calls this from
        // onPause.
        edit.commit();
    }

    public int dpToPx(float dip) {  // to pixels from device independent pixels
        // Adding 0.5 before the int cast rounds instead of truncating: 3 dp at density 1.5 gives
        // 4.5 + 0.5 = 5.0, so the result is 5, not 4.
        return (int) (dip * getResources().getDisplayMetrics().density + 0.5f);
    }
}
