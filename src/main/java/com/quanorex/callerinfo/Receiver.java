/*
 * Turns call broadcasts into starts and stops of Service. A dialed or ringing number is
 * normalized, filtered and passed as extras with its direction. The idle state stops the service,
 * and off-hook also stops it for one incoming setting.
 */
package com.quanorex.callerinfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

public class Receiver extends BroadcastReceiver {

    private void startPhoneService(Context context, String phoneNumber, boolean outgoing) {
        CallerInfoApp app = (CallerInfoApp) context.getApplicationContext();

        // Null or service-code numbers start nothing; when unknownNumberToast is set, numbers
        // found in contacts start nothing either.
        phoneNumber = PhoneUtils.normalizePhone(phoneNumber);

        if (phoneNumber == null || PhoneUtils.isServiceCode(phoneNumber)) {
            Log.e("PhoneReceiver", "invalidNumber");
        } else if (app.unknownNumberToast && PhoneUtils.isInContacts(context, phoneNumber)) {
            // skip
        } else {
            Log.e("PhoneReceiver", "startService");
            context.startService(new Intent(context, Service.class).putExtra("number", phoneNumber).putExtra("is_outgoing", outgoing));
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CallerInfoApp app = (CallerInfoApp) context.getApplicationContext();

        String action = intent.getAction();

        // An outgoing setting of 0 disables outgoing toasts entirely.
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(action) && app.outgoingToast != 0) {

            Log.e("PhoneReceiver", action);

            String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            startPhoneService(context, phoneNumber, true);

        } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {

            String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);

            Log.e("PhoneReceiver", action + " " + state);

            // && binds tighter than ||: idle always stops the service, but off-hook stops it only
            // when the incoming setting is exactly 2; larger settings are stopped by the
            // CallStateListener timer.
            if (TelephonyManager.EXTRA_STATE_IDLE.equals(state) ||
                    TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state) && 2 == app.incomingToast) {

                Log.e("PhoneReceiver", "stopService");
                context.stopService(new Intent(context, Service.class));

            } else if (TelephonyManager.EXTRA_STATE_RINGING.equals(state) && app.incomingToast != 0) {

                String phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                startPhoneService(context, phoneNumber, false);
            }
        }
    }

}
