/*
 * Tests the Numbers tab, the third pager page, which merges call log and SMS entries into one
 * group per number, newest first, with each call or message as a child row. Rows are inserted
 * through the providers set up by ContactsFragmentTest.phone(), then the activity starts and the
 * shared settle waits out the loaders. Each child holds a kind (1 for a call, 0 for a message), a
 * type and a date. iconFor maps kind and type to a drawable id, or to null.
 */
package com.quanorex.callerinfo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog.Calls;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanorex.callerinfo.DrawableResourceIds;
import com.quanorex.callerinfo.ResourceIds;
import com.quanorex.callerinfo.ViewResourceIds;
import com.quanorex.callerinfo.free.Main;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NumbersFragmentTest {
	/**
	 * add() compares against this exact instance to pick the address column for messages.
	 */
	static final Uri SMS = NumbersLoader.SMS_URI;
	/**
	 * Base time in milliseconds; small offsets set which entry is newest.
	 */
	static final long T = 1765800000000L;
	ActivityController<Main> main;
	NumbersFragment tab;
	ExpandableListView list;

	@Before
	public void setUp() {
		ContactsFragmentTest.phone();
	}

	@After
	public void tearDown() {
		main.pause().stop().destroy();
	}

	static void add(Uri uri, String number, long date, int type) {
		ContentValues row = new ContentValues();
		// Messages keep the number under address and calls under number; both take date and type.
		row.put(uri == SMS ? "address" : "number", number);
		row.put("date", date);
		row.put("type", type);
		RuntimeEnvironment.getApplication().getContentResolver().insert(uri, row);
	}

	void start() throws InterruptedException {
		main = Robolectric.buildActivity(Main.class).setup();
		tab = (NumbersFragment) main.get().getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + ViewResourceIds.viewpager + ":2");
		list = (ExpandableListView) tab.getView().findViewById(ViewResourceIds.list);
		settle();
	}

	void settle() throws InterruptedException {
		ContactsFragmentTest.settle(tab);
	}

	static Integer icon(View row) {
		ImageView view = (ImageView) row.findViewById(android.R.id.icon);
		// Resource id the icon drawable was created from, or null when the row has no icon.
		return view.getDrawable() == null ? null : shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void listsEachNumberOnceNewestFirstWithItsCallsAndMessages() throws Exception {
		// The 8916 call and the +7916 message are one number, so there are three groups. That
		// number's message at T+3 is the newest entry, so its group comes first, shown in +7 form.
		add(Calls.CONTENT_URI, "89161234567", T + 1, Calls.INCOMING_TYPE);
		add(SMS, "+79161234567", T + 3, 2);
		add(Calls.CONTENT_URI, "+1 907 555 1234", T + 2, Calls.MISSED_TYPE);
		add(SMS, "12345", T, 1);
		start();

		assertEquals(View.GONE, tab.infoView.getVisibility());
		assertEquals(3, list.getExpandableListAdapter().getGroupCount());
		list.expandGroup(0);
		settle();
		// Expanded group 0 lists its children newest first: the outgoing message (type 2), then
		// the incoming call. The US number is shown without spaces.
		Object[][] rows = { { "+79161234567", "Москва, Russia\nМТС / ПАО \"Мобильные ТелеСистемы\"" },
				{ DrawableResourceIds.ic_list_sms_outgoing }, { android.R.drawable.sym_call_incoming },
				{ "+19075551234", "United States (Alaska)" }, { "12345", "Unknown number" } };
		for (int i = 0; i < rows.length; i++) {
			View row = list.getChildAt(i);
			if (rows[i].length == 1) {
				assertEquals(rows[i][0], icon(row));
			} else {
				assertEquals(rows[i][0], ContactsFragmentTest.text(row, android.R.id.text1));
				assertEquals(rows[i][1], ContactsFragmentTest.text(row, android.R.id.text2));
				TextView text2 = (TextView) row.findViewById(android.R.id.text2);
				// A layout height equal to the view height means the two-line caller text is not
				// cut off.
				assertEquals("the caller text shows in full", text2.getLayout().getHeight(), text2.getHeight());
			}
		}
	}

	@Test
	public void showsNumbersNullWithoutCallsOrMessages() throws Exception {
		start();

		assertEquals(View.VISIBLE, tab.infoView.getVisibility());
		assertEquals(View.GONE, tab.infoView.getChildAt(0).getVisibility());
		assertEquals(View.VISIBLE, tab.infoView.getChildAt(1).getVisibility());
		assertEquals(main.get().getString(ResourceIds.numbers_null), ((TextView) tab.infoView.getChildAt(1)).getText().toString());
	}

	@Test
	public void mergesNumbersNewestFirstAndPicksIcons() throws Exception {
		add(Calls.CONTENT_URI, "8 (916) 123-45-67", T + 9, Calls.INCOMING_TYPE);
		add(SMS, "+7 916 123 45 67", T + 5, 1);
		// The empty-number call at T+8 is left out, so there are two groups. Both 916 entries
		// merge under +7 form, dated by the newest at T+9.
		add(Calls.CONTENT_URI, "", T + 8, Calls.MISSED_TYPE);
		add(Calls.CONTENT_URI, "+19075551234", T + 7, 4);
		start();

		Cursor groups = tab.adapter.getCursor();
		assertEquals(2, groups.getCount());
		groups.moveToFirst();
		assertEquals("+79161234567", groups.getString(1));
		assertEquals(T + 9, groups.getLong(2));
		groups.moveToNext();
		assertEquals("+19075551234", groups.getString(1));
		long[][] children = { { 1, Calls.INCOMING_TYPE, T + 9 }, { 0, 1, T + 5 } };
		assertEquals(2, tab.adapter.getChildrenCount(0));
		for (int i = 0; i < children.length; i++) {
			Cursor child = tab.adapter.getChild(0, i);
			assertEquals(children[i][0], child.getLong(1));
			assertEquals(children[i][1], child.getLong(2));
			assertEquals(children[i][2], child.getLong(3));
		}
		// Call type 4 maps to no icon, so that child's icon stays empty.
		assertNull(icon(tab.adapter.getChildView(1, 0, true, null, list)));

		// Message types 0, 1 and 2 map to plain, incoming and outgoing, and type 6 also maps to
		// outgoing. Message type 7, call type 4 and any kind 2 give null.
		int[][] icons = { { 0, 0, DrawableResourceIds.ic_list_sms }, { 0, 1, DrawableResourceIds.ic_list_sms_incoming },
				{ 0, 2, DrawableResourceIds.ic_list_sms_outgoing }, { 0, 6, DrawableResourceIds.ic_list_sms_outgoing },
				{ 1, Calls.INCOMING_TYPE, android.R.drawable.sym_call_incoming },
				{ 1, Calls.OUTGOING_TYPE, android.R.drawable.sym_call_outgoing },
				{ 1, Calls.MISSED_TYPE, android.R.drawable.sym_call_missed } };
		for (int[] row : icons) {
			assertEquals((Integer) row[2], NumbersFragment.iconFor(row[0], row[1]));
		}
		assertNull(NumbersFragment.iconFor(0, 7));
		assertNull(NumbersFragment.iconFor(1, 4));
		assertNull(NumbersFragment.iconFor(2, 1));
	}
}
