package com.quanorex.callerinfo.fragments;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CallLog.Calls;
import android.support.v4.content.CursorLoader;

import com.quanorex.callerinfo.PhoneUtils;
import com.quanorex.callerinfo.Provider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the numbers of the call log and the messages, one row per number in its normalized form,
 * newest first: _id, number, date of the latest call or message, and its caller text.
 */
class NumbersLoader extends CursorLoader {
	static final Uri SMS_URI = Uri.parse("content://sms");

	final NumbersFragment owner;

	NumbersLoader(NumbersFragment owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public Cursor loadInBackground() {
		// Both queries come newest first, so the first date kept for a number is its latest.
		List<Cursor> sources = new ArrayList<Cursor>();
		sources.add(getContext().getContentResolver().query(Calls.CONTENT_URI,
				new String[] { Calls.NUMBER, Calls.DATE }, null, null, Calls.DATE + " DESC"));
		sources.add(getContext().getContentResolver().query(SMS_URI,
				new String[] { "address", "date" }, null, null, "date DESC"));

		Map<String, Long> latest = new LinkedHashMap<String, Long>();
		for (Cursor source : sources) {
			if (source == null) continue;
			while (source.moveToNext()) {
				String number = PhoneUtils.normalizePhone(source.getString(0));
				Long date = latest.get(number);
				if (number != null && (date == null || date < source.getLong(1))) {
					latest.put(number, source.getLong(1));
				}
			}
			source.close();
		}

		List<Map.Entry<String, Long>> entries = new ArrayList<Map.Entry<String, Long>>(latest.entrySet());
		Collections.sort(entries, new NewestFirst());

		MatrixCursor result = new MatrixCursor(new String[] { "_id", "number", "date", "name" });
		long id = 0;
		for (Map.Entry<String, Long> entry : entries) {
			Cursor info = getContext().getContentResolver().query(Provider.numberUri,
					null, null, new String[] { entry.getKey() }, null);
			if (info != null && !info.moveToFirst()) {
				info.close();
				info = null;
			}
			String name = PhoneUtils.getDisplayName(getContext(), info, entry.getKey());
			if (info != null) info.close();
			result.addRow(new Object[] { id++, entry.getKey(), entry.getValue(), name });
		}
		return result;
	}
}
