/*
 * Tests query the app's Provider through the ContentResolver for four URIs: a single number
 * lookup, number ranges by area code, area code completion and a random number. Every input goes
 * in as a selection argument. Results come from a database named "ru": one test leaves an older
 * version of it and expects it to be rebuilt, and another blocks the databases folder and expects
 * a toast and a null cursor.
 */
package com.quanorex.callerinfo;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ProviderTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Projection, selection and sort order stay null; the Provider reads only the arguments.
	 */
	private Cursor query(Uri uri, String... args) {
		return context.getContentResolver().query(uri, null, null, args, null);
	}

	// Column n of every row, joined by "|"; null for a null cursor.
	private String rows(Cursor c, int n) {
		// A null cursor passes through as null, while a cursor with no rows gives the empty
		// string.
		if (c == null) return null;
		StringBuilder b = new StringBuilder();
		while (c.moveToNext()) b.append(b.length() == 0 ? "" : "|").append(c.getString(n));
		c.close();
		return b.toString();
	}

	@Test
	public void numberGivesRegionWithParentsOperatorAndBrand() {
		// Spaces, brackets and dashes are accepted. The single row has the area code at column 1,
		// the place with its parents at 4, the operator at 5 and the brand at 6.
		Cursor c = query(Provider.numberUri, "+7 (916) 301-23-45");
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals("916", c.getString(1));
		assertEquals("Подольск, Подольский р-н, Московская обл., Центральный федеральный округ", c.getString(4));
		assertEquals("ПАО \"Мобильные ТелеСистемы\"", c.getString(5));
		assertEquals("МТС", c.getString(6));
		c.close();
		// 8 for +7; an operator with no brand; outside every range; not Russian
		assertEquals("Санкт-Петербург", rows(query(Provider.numberUri, "88122345678"), 4));
		assertEquals("Екатеринбург, Свердловская обл.", rows(query(Provider.numberUri, "+73432345678"), 4));
		assertEquals("null", rows(query(Provider.numberUri, "+73432345678"), 6));
		// A +7 number outside every range gives an empty place rather than null; a non-Russian
		// number gives no cursor.
		assertEquals("", rows(query(Provider.numberUri, "+79165000000"), 4));
		assertNull(query(Provider.numberUri, "+380441234567"));
	}

	@Test
	public void numbersNdcRandomAndUnknownUri() {
		// With 916, offset 0 returns all three range starts and 1 drops the first.
		assertEquals("1000000|2000000|3000000", rows(query(Provider.numbersUri, "916", "0"), 2));
		assertEquals("2000000|3000000", rows(query(Provider.numbersUri, "916", "1"), 2));
		// Digits after the area code narrow the ranges; ten digits give the number's own range,
		// while 91 or eleven digits give null.
		assertEquals("3000000", rows(query(Provider.numbersUri, "916-30", "0"), 2));
		assertEquals("0000000", rows(query(Provider.numbersUri, "9260000000", "0"), 2));
		assertNull(query(Provider.numbersUri, "91", "0"));
		assertNull(query(Provider.numbersUri, "92600000000", "0"));
		// Completion lists the codes that start with the prefix; a complete code such as 495 gives
		// null.
		assertEquals("900|901|903|916|921|926", rows(query(Provider.ndcUri, "9"), 1));
		assertEquals("495|499", rows(query(Provider.ndcUri, "49"), 1));
		assertNull(query(Provider.ndcUri, "495"));
		Cursor c = query(Provider.randomUri);
		assertEquals(1, c.getCount());
		assertEquals(7, c.getColumnCount());
		c.close();
		// Twenty rounds because the number varies: looking up each random number must return the
		// same _id at column 0.
		for (int i = 0; i < 20; i++) { // the area code is the random number's own
			c = query(Provider.randomUri);
			c.moveToFirst();
			assertEquals(c.getString(0), rows(query(Provider.numberUri, "+7" + c.getString(1) + c.getString(2)), 0));
			c.close();
		}
		try {
			query(Uri.parse("content://com.quanorex.callerinfo.free.provider/other"), "1");
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void olderDatabaseIsMadeAgainFromTheScript() {
		// A version 3 database with a bare ndc table and no rows; the query must rebuild it before
		// returning codes.
		SQLiteDatabase old = context.openOrCreateDatabase("ru", Context.MODE_PRIVATE, null);
		old.execSQL("CREATE TABLE ndc (_id INTEGER PRIMARY KEY, value TEXT)");
		old.setVersion(3);
		old.close();
		assertEquals("900|901|903", rows(query(Provider.ndcUri, "90"), 1));
	}

	@Test
	public void noStorageShowsToastAndGivesNullCursor() throws Exception {
		// A file where the databases folder must be: the database cannot be made.
		File dir = context.getDatabasePath("ru").getParentFile();
		// Empties and deletes the databases folder, then puts a plain file at its path.
		File[] files = dir.listFiles();
		if (files != null) for (File f : files) f.delete();
		dir.delete();
		assertTrue(dir.createNewFile());
		assertNull(query(Provider.numberUri, "+79161234567"));
		assertEquals(context.getString(ResourceIds.no_storage_space), ShadowToast.getTextOfLatestToast());
	}
}
