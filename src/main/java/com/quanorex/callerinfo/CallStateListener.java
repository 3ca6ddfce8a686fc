/*
 * Receives telephony callbacks for a running Service and decides when the caller toast appears and
 * when the service stops. Reaching network service shows the toast. Any other radio state, or an
 * unknown call state, stops the service at once. Answering an incoming call, or reaching service
 * on an outgoing one, may schedule a delayed stop based on the toast settings in the shared app
 * object.
 */
package com.quanorex.callerinfo;

import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.util.Log;

public class CallStateListener extends PhoneStateListener {
    final Service service;

    public CallStateListener(Service service) {
        super();
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber) {
        String stateName;

        switch (state) {
        case TelephonyManager.CALL_STATE_IDLE:
            stateName = "CALL_STATE_IDLE";

            Log.e("onCallStateChanged", stateName + " " + phoneNumber);
            break;

        case TelephonyManager.CALL_STATE_OFFHOOK:
            stateName = "CALL_STATE_OFFHOOK";

            Log.e("onCallStateChanged", stateName + " " + phoneNumber);

            // An incoming setting above 2 keeps the toast for a while after the call is answered:
            // the delay is (setting - 2) * 5000 ms, so 4 gives 10000 ms. Setting 2 is stopped by
            // Receiver on off-hook instead.
            if (!service.outgoing && service.app.incomingToast > 2) {
                service.scheduleStop((service.app.incomingToast - 2) * 5000);
            }
            break;

        case TelephonyManager.CALL_STATE_RINGING:
            stateName = "CALL_STATE_RINGING";

            Log.e("onCallStateChanged", stateName + " " + phoneNumber);
            break;

        default:
            stateName = Integer.toString(state);

            Log.e("onCallStateChanged", stateName);
            service.stopSelf();
            break;
        }
    }

    @Override
    public void onServiceStateChanged(ServiceState serviceState) {
        String stateName;

        switch (serviceState.getState()) {
        case ServiceState.STATE_IN_SERVICE:
            stateName = "STATE_IN_SERVICE";

            Log.e("onServiceStateChanged", stateName);
            // This is the only call that shows the toast; a repeated in-service report builds a
            // new toast, and CallerToast.show removes the previous one.
            service.showCallerInfo(service.number, service.outgoing);
            // The outgoing delay is (setting - 1) * 5000 ms, so setting 3 stops the service 10000
            // ms after service is reached.
            if (service.outgoing && service.app.outgoingToast > 1) {
            	service.scheduleStop((service.app.outgoingToast - 1) * 5000);
            }
            return;

        case ServiceState.STATE_EMERGENCY_ONLY:
            stateName = "STATE_EMERGENCY_ONLY";
            break;

        case ServiceState.STATE_OUT_OF_SERVICE:
            stateName = "STATE_OUT_OF_SERVICE";
            break;

        case ServiceState.STATE_POWER_OFF:
            stateName = "STATE_POWER_OFF";
            break;

        default:
            stateName = Integer.toString(serviceState.getState());
            break;
        }

        Log.e("onServiceStateChanged", stateName);
        // Emergency-only, out of service, powered off or an unknown state ends the service, and
        // with it the toast.
        service.stopSelf();
    }
}
