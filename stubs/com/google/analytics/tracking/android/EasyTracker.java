/*
 * Stand-in for Google Analytics' EasyTracker (the SDK is not served by any registry here): the
 * shared instance with its context and each activity's start and stop, and the tracker's campaign
 * and referrer. It sends nothing: each call is written to the log under the tag "GoogleAnalytics".
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class EasyTracker {
    private static final String TAG = "GoogleAnalytics";
    private static final EasyTracker instance = new EasyTracker();
    private static final Tracker tracker = new Tracker();

    public static EasyTracker getInstance() {
        return instance;
    }

    public static Tracker getTracker() {
        return tracker;
    }

    public void setContext(Context context) {
        Log.i(TAG, "context " + context.getPackageName());
    }

    public void activityStart(Activity activity) {
        Log.i(TAG, "activityStart " + activity.getClass().getName());
    }

    public void activityStop(Activity activity) {
        Log.i(TAG, "activityStop " + activity.getClass().getName());
    }

    public static final class Tracker {
        public void setCampaign(String campaign) {
            Log.i(TAG, "campaign " + campaign);
        }

        public void setReferrer(String referrer) {
            Log.i(TAG, "referrer " + referrer);
        }
    }
}
