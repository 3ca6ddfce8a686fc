/*
 * Stand-in for Google Analytics' tracker, under the short names the app calls it by: a() the
 * shared instance, a(Context) its context, a(Activity) / b(Activity) an activity's start and stop,
 * and b() the tracker with e(String) a page view and d(String) a referrer. It sends nothing: each
 * call is written to the log under the tag "GoogleAnalytics".
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public final class n {
    private static final String TAG = "GoogleAnalytics";
    private static final n instance = new n();
    private static final Tracker tracker = new Tracker();

    public static n a() {
        return instance;
    }

    public static Tracker b() {
        return tracker;
    }

    public void a(Context context) {
        Log.i(TAG, "context " + context.getPackageName());
    }

    public void a(Activity activity) {
        Log.i(TAG, "activityStart " + activity.getClass().getName());
    }

    public void b(Activity activity) {
        Log.i(TAG, "activityStop " + activity.getClass().getName());
    }

    public static final class Tracker {
        public void e(String path) {
            Log.i(TAG, "view " + path);
        }

        public void d(String referrer) {
            Log.i(TAG, "referrer " + referrer);
        }
    }
}
