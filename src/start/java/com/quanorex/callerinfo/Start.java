/*
 * Runs the app on the host under Robolectric with native graphics: registers the app's provider
 * and a stub phone provider, seeds them, brings the launcher activity up and saves a screenshot.
 * When a call number is given, call plays the call through broadcasts and telephony state, builds
 * the Service the app asked to start, and after each step runs system to destroy it once it has
 * stopped; settle advances the main looper's clock between steps. overlay finds the call overlay
 * among the window manager's views, and screenshot draws it over the activity.
 */
package com.quanorex.callerinfo;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.quanorex.callerinfo.free.Main;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start on its host: launches the launcher activity free.Main with the real application
 * class, the phone's contacts, call log and messages seeded from stubs/phone-sample.txt, and saves
 * a screenshot under target/. With -Dcall=NUMBER (and -Ddirection=incoming or outgoing) it then
 * plays one call as the phone would and saves a screenshot with the call overlay.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    private Main main;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The system makes the app's providers on the main thread when the process starts.
        Robolectric.setupContentProvider(Provider.class, "com.quanorex.callerinfo.free.provider");
        // One stub provider answers the contacts, call log and sms authorities, and load is handed
        // the resolver, so all three are registered before the seeding.
        Robolectric.setupContentProvider(device.PhoneProvider.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(device.PhoneProvider.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(device.PhoneProvider.class, "sms");
        device.PhoneProvider.load(app.getContentResolver(), new FileReader("stubs/phone-sample.txt"));

        // setup runs the activity through create, start and resume and makes it visible; the two
        // seconds of clock let its posted work and loads finish before the screenshot.
        main = Robolectric.buildActivity(Main.class).setup().get();
        settle(2000);
        screenshot("target/start.png", null);

        String number = System.getProperty("call");
        // Any direction other than exactly outgoing, including none, plays an incoming call.
        if (number != null && !number.isEmpty()) call(app, number, !"outgoing".equals(System.getProperty("direction")));
    }

    private void call(Application app, String number, boolean incoming) throws Exception {
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        if (incoming) {
            phoneState(app, TelephonyManager.EXTRA_STATE_RINGING, number);
        } else {
            app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
        }
        // Runs the broadcast's delivery on the main looper so that any Service start it asks for
        // is queued.
        settle(0);
        Intent started = shadowOf(app).getNextStartedService();
        if (started == null) {
            System.out.println("Call " + number + ": no service started (off in the settings, a service code or skipped)");
            return;
        }
        // The Service is created and sent its start command with flags 0 and start id 1, as the
        // system would after a start request.
        ServiceController<Service> service = Robolectric.buildService(Service.class, started).create().startCommand(0, 1);
        // Call state and then an in-service radio are set only after the Service exists, as on a
        // phone; the settle that follows lets it react before the overlay is read.
        shadowOf(phone).setCallState(incoming ? TelephonyManager.CALL_STATE_RINGING : TelephonyManager.CALL_STATE_OFFHOOK, number);
        ServiceState inService = new ServiceState();
        inService.setState(ServiceState.STATE_IN_SERVICE);
        shadowOf(phone).setServiceState(inService);
        settle(0);
        System.out.println("Call " + number + " (" + (incoming ? "incoming" : "outgoing") + "): in service, overlay: " + overlayText());
        screenshot("target/call.png", overlay());

        // An incoming call is answered before the timed steps, so the prints follow the overlay
        // past the answer.
        if (incoming) {
            phoneState(app, TelephonyManager.EXTRA_STATE_OFFHOOK, number);
            shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, number);
            system(app, service);
            System.out.println("Answered, overlay: " + overlayText());
        }
        // Four steps of five seconds, 5 to 20 s, each printing whether a timed mode has removed
        // the overlay yet.
        for (int seconds = 5; seconds <= 20; seconds += 5) {
            settle(5000);
            system(app, service);
            System.out.println(seconds + " s later, overlay: " + overlayText());
        }
        // Hanging up: the idle broadcast carries no number.
        phoneState(app, TelephonyManager.EXTRA_STATE_IDLE, null);
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE, null);
        system(app, service);
        System.out.println("Call ended, overlay: " + overlayText());
    }

    private static void phoneState(Application app, String state, String number) {
        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, state).putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number));
    }

    /** Does what the system does with a service that stopped itself or was stopped. */
    private static void system(Application app, ServiceController<Service> service) {
        settle(0);
        if (shadowOf(app).getNextStoppedService() != null || shadowOf(service.get()).isStoppedBySelf()) {
            service.destroy();
        }
    }

    private static void settle(long millis) {
        // idleFor moves the clock forward by millis, running tasks that fall due; idle then runs
        // what is due now, so settle(0) only drains pending work.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        shadowOf(getMainLooper()).idle();
    }

    private View overlay() {
        WindowManager windowManager = (WindowManager) main.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(windowManager)).getViews();
        for (View view : views) {
            // Only a TextView whose window title is Toast counts; the first one found is returned,
            // and null means no overlay.
            if (view instanceof TextView && view.getLayoutParams() instanceof WindowManager.LayoutParams
                    && "Toast".contentEquals(((WindowManager.LayoutParams) view.getLayoutParams()).getTitle())) return view;
        }
        return null;
    }

    private String overlayText() {
        View view = overlay();
        // Newlines become " | " so each overlay prints on one line.
        return view == null ? "none" : "\"" + ((TextView) view).getText().toString().replace("\n", " | ") + "\"";
    }

    /** Draws the activity and, over it, the overlay where its gravity and offset put it. */
    private void screenshot(String path, View overlay) throws Exception {
        View decor = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (overlay != null) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) overlay.getLayoutParams();
            // Measured at most the window size, then Gravity.apply places that size inside the
            // window by the overlay's gravity and x, y offsets; the canvas moves to that frame's
            // corner before drawing.
            overlay.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.AT_MOST));
            overlay.layout(0, 0, overlay.getMeasuredWidth(), overlay.getMeasuredHeight());
            Rect frame = new Rect();
            Gravity.apply(params.gravity, overlay.getMeasuredWidth(), overlay.getMeasuredHeight(),
                    new Rect(0, 0, decor.getWidth(), decor.getHeight()), params.x, params.y, frame);
            canvas.translate(frame.left, frame.top);
            overlay.draw(canvas);
        }
        // The relative path resolves against the working directory, and the absolute file is
        // printed.
        File file = new File(path).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
