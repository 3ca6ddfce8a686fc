/*
 * Robolectric tests of the search tab: text typed into the edit field drives loads through the
 * registered content provider, and the tests read back the list rows and the state of the info
 * panel. Loads finish off the main thread, so each check first polls until loading stops or enough
 * rows are present, idling the main looper between short sleeps. The tests cover three things:
 * area-code suggestions leading to number ranges, how the length and characters of the input pick
 * the query, and paging of large results in pages of 5000 rows, where a new search drops a page
 * still loading.
 */
package com.quanorex.callerinfo.fragments;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.LoaderManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.quanorex.callerinfo.NumberDatabase;
import com.quanorex.callerinfo.Provider;
import com.quanorex.callerinfo.ViewResourceIds;
import com.quanorex.callerinfo.free.Main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchFragmentTest {
	private ActivityController<Main> controller;
	private EditText edit;
	private ListView list;
	private ViewGroup info;

	@Before
	public void setUp() {
		// Android makes providers on the main thread at start; Robolectric would make it on the loader's thread.
		Robolectric.setupContentProvider(Provider.class, "com.quanorex.callerinfo.free.provider");
		controller = Robolectric.buildActivity(Main.class).setup();
		((TabHost) controller.get().findViewById(android.R.id.tabhost)).setCurrentTabByTag("search");
		shadowOf(getMainLooper()).idle();
		edit = controller.get().findViewById(ViewResourceIds.edit);
		// The edit field's grandparent holds the list and the info panel, so they are looked up
		// from there rather than from the whole activity.
		View root = (View) edit.getParent().getParent();
		list = root.findViewById(ViewResourceIds.list);
		info = root.findViewById(ViewResourceIds.info);
	}

	@After
	public void tearDown() {
		controller.pause().stop().destroy();
	}

	private boolean loading() {
		// The info panel shown with its child at index 1 hidden counts as loading; nothing()
		// counts the same panel with that child shown as an empty result.
		return info.getVisibility() == View.VISIBLE && info.getChildAt(1).getVisibility() != View.VISIBLE;
	}

	private void poll(int rows) throws InterruptedException {
		// 500 rounds of 20 ms bound the wait at about ten seconds. With rows of 0 it waits only
		// for loading to end, since the count is never below zero.
		for (int i = 0; i < 500 && (loading() || list.getCount() < rows); i++) {
			shadowOf(getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	private boolean nothing() {
		return info.getVisibility() == View.VISIBLE && info.getChildAt(1).getVisibility() == View.VISIBLE;
	}

	private List<String> type(String text) throws InterruptedException {
		edit.setText(text);
		return rows();
	}

	private List<String> rows() throws InterruptedException {
		poll(0);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			// A null convert view makes the adapter build a fresh row for each position, so rows
			// off screen can be read too.
			View row = list.getAdapter().getView(i, null, list);
			TextView second = row.findViewById(android.R.id.text2);
			rows.add(((TextView) row.findViewById(android.R.id.text1)).getText()
					+ (second.getVisibility() == View.VISIBLE ? "|" + second.getText() : ""));
		}
		return rows;
	}

	@Test
	public void areaCodeLeadsToItsRanges() throws InterruptedException {
		List<String> codes = type("9");
		assertEquals(Arrays.asList("900", "901", "903", "916", "921", "926"), codes);
		// Position 3 of the codes just listed is 916. Clicking it fills the edit field and starts
		// a range search.
		list.performItemClick(null, 3, list.getItemIdAtPosition(3));
		assertEquals("916", edit.getText().toString());
		List<String> ranges = rows();
		assertEquals(3, ranges.size());
		assertEquals("(916) 100-00-00 \u2013 199-99-99|Москва, Russia\nМТС / ПАО \"Мобильные ТелеСистемы\"", ranges.get(0));
	}

	@Test
	public void prefixLengthPicksTheQuery() throws InterruptedException {
		assertEquals(Arrays.asList("921", "926"), type("92"));
		// Spaces, letters and dashes are dropped, leaving 9162, which matches a single range.
		List<String> ranges = type("9 1a6-2");
		assertEquals(1, ranges.size());
		assertTrue(ranges.get(0), ranges.get(0).startsWith("(916) 200-00-00 \u2013 299-99-99|Московская обл., Центральный"));
		assertEquals(1, type("9163012345").size());
		assertTrue(type("99").isEmpty());
		assertTrue(nothing());
		assertTrue(type("91630123456").isEmpty());
		assertTrue(nothing());
		assertTrue(type("9169").isEmpty());
		assertTrue(nothing());
		assertTrue(type("abc").isEmpty());
		assertEquals(View.GONE, info.getVisibility());
	}

	@Test
	public void endOfFullPageLoadsTheNext() throws Exception {
		SQLiteDatabase db = new NumberDatabase(controller.get()).getWriteDatabase();
		db.beginTransaction();
		for (int i = 0; i < 5100; i++) {
			db.execSQL("INSERT INTO number (ndc_id, ssn, fsn, region_id, operator_id) VALUES (8, ?, ?, 2, 1)",
					new Object[] { 4000000 + i, 4000000 + i });
		}
		db.setTransactionSuccessful();
		db.endTransaction();
		db.close();
		edit.setText("916");
		poll(0);
		assertEquals(5000, list.getCount());
		list.setSelection(4999);
		poll(5001);
		// 5103 is the three ranges 916 already had plus the 5100 rows inserted above, reached once
		// the second page is appended.
		assertEquals(5103, list.getCount());
		edit.setText("9164");
		poll(0);
		assertEquals(5000, list.getCount());
		// A new search while the next page is still loading drops that page too.
		LoaderManager loaders = controller.get().getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + ViewResourceIds.viewpager + ":1").getLoaderManager();
		list.setSelection(4999);
		// Selecting the last row starts the next-page loader. Idling until it exists makes the new
		// search below arrive mid-load.
		for (int i = 0; i < 100 && loaders.getLoader(1) == null; i++) {
			shadowOf(getMainLooper()).idle();
		}
		edit.setText("9161");
		assertNull(loaders.getLoader(1));
		assertEquals(1, rows().size());
	}
}
