/*
 * Stand-in for Flurry's analytics SDK (not served by any registry here). It sends nothing: each
 * call is written to the log under the tag "FlurryAgent".
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    public static void onStartSession(Context context, String apiKey) {
        Log.i(TAG, "onStartSession " + apiKey);
    }

    public static void onEndSession(Context context) {
        Log.i(TAG, "onEndSession");
    }

    public static void logEvent(String eventId) {
        Log.i(TAG, "logEvent " + eventId);
    }

    public static void logEvent(String eventId, boolean timed) {
        Log.i(TAG, "logEvent " + eventId + (timed ? " timed" : ""));
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.i(TAG, "logEvent " + eventId + " " + parameters);
    }

    public static void endTimedEvent(String eventId) {
        Log.i(TAG, "endTimedEvent " + eventId);
    }
}
