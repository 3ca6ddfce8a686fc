/*
 * Read-only content provider that answers four query paths over NumberDatabase: random, number,
 * numbers and ndc. Storage is opened in onCreate; while it is missing, query reopens it at most
 * once per five seconds. Each query's time is logged, and insert, update, delete and getType do
 * nothing.
 */
package com.quanorex.callerinfo;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

public class Provider extends ContentProvider {
    /**
     * Codes 0 to 3 are the cases in query; an unmatched URI gives NO_MATCH and throws there.
     */
    private static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        uriMatcher.addURI("com.quanorex.callerinfo.free.provider", "random",  0);
        uriMatcher.addURI("com.quanorex.callerinfo.free.provider", "number",  1);
        uriMatcher.addURI("com.quanorex.callerinfo.free.provider", "numbers", 2);
        uriMatcher.addURI("com.quanorex.callerinfo.free.provider", "ndc",     3);
    }

    public static final Uri randomUri = Uri.parse("content://com.quanorex.callerinfo.free.provider/random");
    public static final Uri numberUri = Uri.parse("content://com.quanorex.callerinfo.free.provider/number");
    public static final Uri numbersUri = Uri.parse("content://com.quanorex.callerinfo.free.provider/numbers");
    public static final Uri ndcUri = Uri.parse("content://com.quanorex.callerinfo.free.provider/ndc");

    private Toast toast;
    private NumberDatabase dataSource;
    /**
     * Zero lets the first retry run at once; the attempt made in onCreate does not update it.
     */
    private long lastInitAttempt = 0;

    /**
     * On failure, dataSource stays null and the no-storage-space toast prepared in onCreate is
     * shown.
     */
    private boolean initStorage() {
        try {
            dataSource = new NumberDatabase(getContext());
        } catch (Exception exception) {
            exception.printStackTrace();
            toast.show();
            return false;
        }

        return true;
    }

    // retries opening the storage at most once every 5 seconds
    private boolean retryInitStorage() {
        long now = System.currentTimeMillis();
        // After a failed attempt at time t, a query at t+3000 returns null without trying again,
        // while one at t+6000 tries again.
        if (now - lastInitAttempt > 5000) {
            lastInitAttempt = now;
            return initStorage();
        } else return false;
    }

    @SuppressLint("ShowToast")
    @Override
    public boolean onCreate() {
        toast = Toast.makeText(getContext(), ResourceIds.no_storage_space, Toast.LENGTH_LONG);
        // The result is ignored and true is returned, so the provider stays available and query
        // can retry later.
        initStorage();
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Callers get a null cursor while storage cannot be opened; Service.showCallerInfo handles
        // that case.
        if (dataSource == null && !retryInitStorage()) return null;

        long startTime = System.currentTimeMillis();

        try {
            switch (uriMatcher.match(uri)) {
                case 0: return dataSource.queryRandomNumber();
                // Both number paths read their input from selectionArgs, not from the URI; the
                // numbers path parses its second argument with Integer.valueOf.
                case 1: return dataSource.queryByFullNumber(selectionArgs[0]);
                case 2: return dataSource.queryNumbersByPrefix(selectionArgs[0], Integer.valueOf(selectionArgs[1]));
                case 3: return dataSource.queryNdcPrefix(selectionArgs[0]);
                default: throw new IllegalArgumentException("Unknown URI: " + uri);
            }
        } finally {
            // Also runs when a query throws; elapsed milliseconds are logged as seconds, so 250 ms
            // appears as 0.25.
            Log.e(uri.getPath(), "" + 0.001 * (System.currentTimeMillis() - startTime));
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

}
