/*
 * Robolectric tests for the Contacts tab, the fourth page of Main's pager. Contacts and numbers
 * are inserted through the providers registered in phone(), then the activity starts and the tab's
 * loaders are waited out. The adapter groups contacts by name with their numbers as children, and
 * each child gets a caller text loaded under its phone row id. bind() drives one child row
 * directly to check how loader results reach rows. phone() and settle(Fragment) are also used by
 * NumbersFragmentTest.
 */
package com.quanorex.callerinfo.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.MatrixCursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.quanorex.callerinfo.Provider;
import com.quanorex.callerinfo.ResourceIds;
import com.quanorex.callerinfo.ViewResourceIds;
import com.quanorex.callerinfo.free.Main;

import device.PhoneProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ContactsFragmentTest {
	/**
	 * Expected second line for a Moscow mobile number: place and country, then brand and operator.
	 */
	static final String MTS = "Москва, Russia\nМТС / ПАО \"Мобильные ТелеСистемы\"";
	/**
	 * Set by start(); tearDown uses main, so every test must call start() before it ends.
	 */
	ActivityController<Main> main;
	ContactsFragment tab;
	ExpandableListView list;
	ContactsAdapter adapter;

	@Before
	public void setUp() {
		phone();
	}

	/** The phone stand-in's authorities, and the app's Provider made on the main thread as at process start. */
	static void phone() {
		// One PhoneProvider class serves the contacts, call log and SMS authorities.
		for (String authority : new String[] { "com.android.contacts", "call_log", "sms" }) {
			Robolectric.setupContentProvider(PhoneProvider.class, authority);
		}
		// Provider.onCreate makes a toast, which a loader thread can't.
		Robolectric.setupContentProvider(Provider.class);
	}

	@After
	public void tearDown() {
		main.pause().stop().destroy();
	}

	static void contact(String name, String... numbers) {
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		ContentValues row = new ContentValues();
		row.put("display_name", name);
		// The new contact's id is the last path segment of the returned URI. Each number row links
		// to it through contact_id and stores the number in data1.
		String id = resolver.insert(Contacts.CONTENT_URI, row).getLastPathSegment();
		for (String number : numbers) {
			row = new ContentValues();
			row.put("contact_id", id);
			row.put("data1", number);
			resolver.insert(Phone.CONTENT_URI, row);
		}
	}

	void start() throws InterruptedException {
		main = Robolectric.buildActivity(Main.class).setup();
		// FragmentPagerAdapter tags pages as "android:switcher:<pager id>:<position>", so position
		// 3 is the Contacts page.
		tab = (ContactsFragment) main.get().getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + ViewResourceIds.viewpager + ":3");
		list = (ExpandableListView) tab.getView().findViewById(ViewResourceIds.list);
		adapter = (ContactsAdapter) list.getExpandableListAdapter();
		settle();
	}

	void settle() throws InterruptedException {
		settle(tab);
	}

	/** Waits, bounded, for the tab's loaders to deliver. */
	static void settle(Fragment tab) throws InterruptedException {
		// Polls at most 300 times, 10 ms apart (about three seconds), idling the looper each round
		// so finished loaders can deliver. The final idle delivers results that completed during
		// the last sleep.
		for (int i = 0; i < 300 && tab.getLoaderManager().hasRunningLoaders(); i++) {
			shadowOf(getMainLooper()).idle();
			Thread.sleep(10);
		}
		shadowOf(getMainLooper()).idle();
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Binds a number row, as the list does, to phone row id and number. */
	View bind(View view, int id, String number) {
		// A one-row cursor with the _id and data1 columns a child row binds from. A passed-in view
		// is reused the way a recycled row would be.
		MatrixCursor row = new MatrixCursor(new String[] { "_id", "data1" });
		row.addRow(new Object[] { id, number });
		row.moveToFirst();
		if (view == null) view = adapter.newChildView(adapter.context, row, false, list);
		adapter.bindChildView(view, adapter.context, row, false);
		return view;
	}

	/**
	 * A 1000dp tall screen keeps all seven expanded rows laid out, so getChildAt(i) reaches each
	 * of them.
	 */
	@Test
	@Config(qualifiers = "h1000dp")
	public void listsContactsByNameWithEachNumbersCallerText() throws Exception {
		contact("John Smith", "+1 907 555 1234");
		contact("Anna Petrova", "+79161234567", "8 (495) 123-45-67");
		contact("Boris Ivanov", "12345");
		start();

		assertEquals(View.GONE, tab.infoView.getVisibility());
		// Sections are the first letters of the names in sorted order.
		assertArrayEquals(new String[] { "A", "B", "J" }, adapter.getSections());
		for (int group = 2; group >= 0; group--) list.expandGroup(group);
		settle();
		// Flat order is each name followed by its numbers. The 8 prefix is read as +7, and 12345,
		// with no country code, gets the unknown text.
		String[][] rows = { { "Anna Petrova", null }, { "+79161234567", MTS },
				{ "8 (495) 123-45-67", "Москва, Russia\nПАО \"Ростелеком\"" }, { "Boris Ivanov", null },
				{ "12345", "Unknown number" }, { "John Smith", null }, { "+1 907 555 1234", "United States (Alaska)" } };
		for (int i = 0; i < rows.length; i++) {
			assertEquals(rows[i][0], text(list.getChildAt(i), android.R.id.text1));
			if (rows[i][1] != null) assertEquals(rows[i][1], text(list.getChildAt(i), android.R.id.text2));
		}
	}

	@Test
	public void showsContactsNullWithoutContactsWithNumbers() throws Exception {
		// A contact without numbers is not listed, so the info view shows the contacts_null text
		// and hides its first child.
		contact("Zoe");
		start();

		assertEquals(View.VISIBLE, tab.infoView.getVisibility());
		assertEquals(View.GONE, tab.infoView.getChildAt(0).getVisibility());
		assertEquals(View.VISIBLE, tab.infoView.getChildAt(1).getVisibility());
		assertEquals(main.get().getString(ResourceIds.contacts_null),
				((TextView) tab.infoView.getChildAt(1)).getText().toString());
	}

	@Test
	public void loaderResultsFillOnlyTheirRowsAndSectionsFollowNames() throws Exception {
		start();
		// Numbers with no provider row get their text at bind time and start no loader. Only 103,
		// which has a provider row, gets a loader keyed by its phone row id.
		View empty = bind(null, 101, "+79991234567");
		View none = bind(null, 102, "+1 907 555 1234");
		View known = bind(null, 103, "+79161234567");
		settle();
		assertEquals("Russia", text(empty, android.R.id.text2));
		assertEquals("United States (Alaska)", text(none, android.R.id.text2));
		assertNull(tab.getLoaderManager().getLoader(101));
		assertNull(tab.getLoaderManager().getLoader(102));
		assertNotNull(tab.getLoaderManager().getLoader(103));

		// Rebound to 103, whose loaded result comes at once, before 104's result arrives.
		View rebound = bind(bind(null, 104, "+79035550000"), 103, "+79161234567");
		assertEquals(MTS, text(rebound, android.R.id.text2));
		// After settling, the late result for 104 must not overwrite the row that is now bound to
		// 103.
		settle();
		assertEquals(MTS, text(rebound, android.R.id.text2));
		assertEquals("+79161234567", text(rebound, android.R.id.text1));

		// Names that share first letters give sections A, B and D. Positions 0 and 1 fall in A,
		// and getPositionForSection returns each section's first position.
		MatrixCursor names = new MatrixCursor(new String[] { "_id", "display_name" });
		for (String name : new String[] { "Amy", "Ann", "Bob", "Dan" }) names.addRow(new Object[] { 0, name });
		adapter.setGroupCursor(names);
		assertArrayEquals(new String[] { "A", "B", "D" }, adapter.getSections());
		int[] sections = { 0, 0, 1, 2 };
		for (int position = 0; position < sections.length; position++) {
			assertEquals(sections[position], adapter.getSectionForPosition(position));
		}
		assertEquals(0, adapter.getPositionForSection(0));
		assertEquals(2, adapter.getPositionForSection(1));
		assertEquals(3, adapter.getPositionForSection(2));
	}
}
