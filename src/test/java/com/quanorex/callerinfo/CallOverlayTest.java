/*
 * Tests the call overlay end to end under Robolectric at xhdpi: each case sets fields on the
 * application, then drives calls through send, which delivers a broadcast, builds any Service the
 * Receiver asked to start and runs system. radio and after also end in system, so a Service that
 * stops on a radio change or a timer is gone at once. toast reads the single overlay window, and
 * the tests check its text, placement, style and when it disappears.
 */
package com.quanorex.callerinfo;

import static android.telephony.TelephonyManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.ContactsContract;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.FileReader;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import device.PhoneProvider;

/** Plays calls as the phone does: broadcasts to the manifest Receiver, Service run as the system runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class CallOverlayTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The application is the app's CallerInfoApp, whose fields the tests set directly as settings.
	 */
	private final CallerInfoApp settings = (CallerInfoApp) app;
	private final TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
	/**
	 * Set by send, cleared by system when the Service stops, and destroyed in hangUp if a test
	 * ends mid-call.
	 */
	private ServiceController<Service> service;

	@Before
	public void contacts() throws Exception {
		Robolectric.setupContentProvider(PhoneProvider.class, ContactsContract.AUTHORITY);
		PhoneProvider.load(app.getContentResolver(), new FileReader("stubs/phone-sample.txt"));
	}

	@After
	public void hangUp() {
		if (service != null) service.destroy();
	}

	/** Delivers a broadcast; starts a started Service and destroys a stopped one, as the system does. */
	private boolean send(Intent intent) {
		app.sendBroadcast(intent);
		// Runs the receiver; afterwards any Service start it asked for is in the queue.
		shadowOf(Looper.getMainLooper()).idle();
		Intent start = shadowOf(app).getNextStartedService();
		if (start != null) service = Robolectric.buildService(Service.class, start).create().startCommand(0, 1);
		// Checked at once, so a Service that stops itself during its first start command is gone
		// before the caller looks.
		system();
		return start != null;
	}

	/** Destroys the Service once it stopped itself or was stopped (the single | drains the stop queue too). */
	private void system() {
		if (service != null && (shadowOf(service.get()).isStoppedBySelf() | shadowOf(app).getNextStoppedService() != null)) {
			service.destroy();
			service = null;
			shadowOf(phone).setServiceState(null); // the next Service hears the radio after its start, as on a phone
		}
	}

	private boolean dial(String number) {
		return send(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
	}

	/** Call state to the listeners, then the PHONE_STATE broadcast. */
	private boolean call(int callState, String state, String number) {
		shadowOf(phone).setCallState(callState, number);
		return send(new Intent(ACTION_PHONE_STATE_CHANGED).putExtra(EXTRA_STATE, state).putExtra(EXTRA_INCOMING_NUMBER, number));
	}

	private boolean ring(String number) { return call(CALL_STATE_RINGING, EXTRA_STATE_RINGING, number); }
	private void answer() { call(CALL_STATE_OFFHOOK, EXTRA_STATE_OFFHOOK, null); }
	private void idle() { call(CALL_STATE_IDLE, EXTRA_STATE_IDLE, null); }

	private void radio(int state) {
		ServiceState serviceState = new ServiceState();
		serviceState.setState(state);
		shadowOf(phone).setServiceState(serviceState);
		system();
	}

	private void after(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		system();
	}

	private List<View> views() {
		return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
	}

	private TextView toast() {
		// Exactly one window view is required, so any check through toast or params fails when the
		// overlay is missing or doubled.
		assertEquals(1, views().size());
		return (TextView) views().get(0);
	}

	private WindowManager.LayoutParams params() {
		return (WindowManager.LayoutParams) toast().getLayoutParams();
	}

	@Test
	public void incomingCallShowsStyledOverlayUntilIdle() {
		settings.incomingGravity = 1;
		settings.incomingYOffset = 30;
		settings.toastBgColor = 0xFF112233;
		settings.toastTextColor = 0xFFFFEE00;
		settings.toastTextSize = 20;
		assertTrue(ring("+79161234567"));
		// Ringing alone shows nothing; the overlay comes once the radio is in service.
		assertTrue(views().isEmpty());
		radio(ServiceState.STATE_IN_SERVICE);
		assertEquals("Москва\nМТС", toast().getText().toString());
		assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, params().gravity);
		// The 30 offset and the 20 text size come out doubled, 60 and 40 px, under xhdpi.
		assertEquals(60, params().y);
		assertEquals(0xFF112233, ((ColorDrawable) toast().getBackground()).getColor());
		assertEquals(0xFFFFEE00, toast().getCurrentTextColor());
		assertEquals(40f, toast().getTextSize(), 0.01f);
		// With toastClosable not set in this test, the window takes no touches.
		assertTrue((params().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
		answer();
		// A minute after answering the overlay is still there; in this test only idle ends it.
		after(60000);
		assertEquals(1, views().size());
		idle();
		assertNull(service);
		assertTrue(views().isEmpty());
	}

	@Test
	public void outgoingCallShowsClosableOverlayUntilServiceStops() {
		settings.toastClosable = true;
		assertTrue(dial("8 (903) 555-00-00"));
		assertEquals("+79035550000", service.get().number);
		assertTrue(service.get().outgoing);
		answer();
		radio(ServiceState.STATE_IN_SERVICE);
		assertEquals("Москва\nБилайн", toast().getText().toString());
		assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, params().gravity);
		assertEquals(128, params().y);
		// Closable, so the window takes touches, and a click closes the overlay while the Service
		// keeps running until idle.
		assertEquals(0, params().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		after(60000);
		assertTrue(toast().performClick());
		assertTrue(views().isEmpty());
		assertNotNull(service);
		idle();
		assertNull(service);
	}

	@Test
	public void overlayEndsByModeAndRadio() {
		// With incomingToast 2, answering alone stops the Service and removes the overlay.
		settings.incomingToast = 2;
		ring("+79161234567");
		radio(ServiceState.STATE_IN_SERVICE);
		answer();
		assertNull(service);
		assertTrue(views().isEmpty());

		settings.incomingToast = 4;
		ring("+79161234567");
		radio(ServiceState.STATE_IN_SERVICE);
		after(20000);
		answer();
		// With incomingToast 4 the 20 s before the answer don't count: the overlay stays 9999 ms
		// after answering and goes at 10000 ms.
		after(9999);
		assertEquals(1, views().size());
		after(1);
		assertNull(service);
		assertTrue(views().isEmpty());

		// incomingToast goes back to 1 for the rings below; with outgoingToast 3 the dialled
		// call's overlay goes 10000 ms after the radio is in service, with no answer.
		settings.incomingToast = 1;
		settings.outgoingToast = 3;
		dial("+79161234567");
		radio(ServiceState.STATE_IN_SERVICE);
		after(9999);
		assertEquals(1, views().size());
		after(1);
		assertNull(service);
		assertTrue(views().isEmpty());

		// Losing full service, to emergency only or out of service, stops a running Service and
		// removes its overlay.
		for (int state : new int[] {ServiceState.STATE_EMERGENCY_ONLY, ServiceState.STATE_OUT_OF_SERVICE}) {
			ring("+79161234567");
			radio(ServiceState.STATE_IN_SERVICE);
			radio(state);
			assertNull(service);
			assertTrue(views().isEmpty());
		}
	}

	@Test
	public void offModesServiceCodesEmptyNumbersAndContactsStartNothing() {
		settings.outgoingToast = 0;
		assertFalse(dial("+79161234567"));
		settings.incomingToast = 0;
		assertFalse(ring("+79161234567"));
		settings.outgoingToast = 1;
		// A service code and an empty number start nothing even with outgoing overlays on.
		assertFalse(dial("*100#"));
		assertFalse(dial(""));
		// With unknownNumberToast on, two numbers start nothing while +79215550012 does; by the
		// test's name the seeded contacts make the difference.
		settings.unknownNumberToast = true;
		assertFalse(dial("89161234567"));
		assertFalse(dial("+79215550011"));
		assertTrue(dial("+79215550012"));
	}
}
