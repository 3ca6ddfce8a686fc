package com.quanorex.callerinfo;

import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * Lives for one call. It holds the call's number and direction, shows the toast once the phone
 * reports in service, and stops according to the toast settings.
 */
public class Service extends android.app.Service {
    String number;
    boolean outgoing;

    CallerInfoApp app;

    private CallerToast callerToast;
    private CallStateListener phoneListener;
    private Handler delayHandler;
    private Runnable stopRunnable;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Only stores the call here; CallStateListener shows the toast from these fields later.
        number = intent.getStringExtra("number");
        outgoing = intent.getBooleanExtra("is_outgoing", false);

        Log.e("PhoneService", "onStartCommand " + number + " " + outgoing);

        // If the process is killed, the system restarts the service with this same intent, so the
        // number and direction come back.
        return START_REDELIVER_INTENT;
    }

    final void showCallerInfo(String phoneNumber, boolean outgoing) {

        Cursor cursor = getContentResolver().query(Provider.numberUri, null, null, new String[] {phoneNumber}, null);
        // An empty result is closed and passed on as null, the same as a null result from the
        // provider.
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            cursor = null;
        }

        // build display text

        String displayText = PhoneUtils.buildDisplayText(this, cursor, phoneNumber, false);
        if (cursor != null) cursor.close();

        // show toast

        if (displayText != null) {
            callerToast = new CallerToast(this, displayText, outgoing);
            // Duration 0 schedules no hide, so the toast stays until onDestroy or a tap.
            callerToast.show(0);
        }
    }

    /**
     * Delay is in milliseconds; StopServiceTask then calls stopSelf.
     */
    final void scheduleStop(long delay) {
        delayHandler = new Handler();
        stopRunnable = new StopServiceTask(this);
        delayHandler.postDelayed(stopRunnable, delay);
    }

    @Override
    public void onCreate() {
        Log.e("PhoneService", "onCreate");
        super.onCreate();

        // listen for phone events

        app = (CallerInfoApp) getApplicationContext();
        phoneListener = new CallStateListener(this);

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // One call with both events: a second listen() replaces the events of the first.
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_SERVICE_STATE | PhoneStateListener.LISTEN_CALL_STATE);
    }

    @Override
    public void onDestroy() {
        if (delayHandler != null) {
            delayHandler.removeCallbacks(stopRunnable);
            delayHandler = null; stopRunnable = null;
        }

        // The toast window is removed here, so every way of stopping the service also clears the
        // screen.
        if (callerToast != null) {
            callerToast.hide();
        }

        // stop listening for phone events

        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // LISTEN_NONE unregisters the listener; without it, callbacks would keep reaching this
        // destroyed service.
        telephonyManager.listen(phoneListener, PhoneStateListener.LISTEN_NONE);

        Log.e("PhoneService", "onDestroy");
        super.onDestroy();
    }

}
