/*
 * Loads, off the main thread, the cursor the app's own provider returns for one phone number,
 * which is passed in the loader args under the "number" key.
 */
package com.quanorex.callerinfo.fragments;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.content.CursorLoader;

import com.quanorex.callerinfo.Provider;

class PhoneNumberLoader extends CursorLoader {
	final ContactsAdapter owner;
	private final Bundle args;

	PhoneNumberLoader(ContactsAdapter owner, Context context, Bundle args) {
		super(context);
		this.owner = owner;
		this.args = args;
	}

	@Override
	public Cursor loadInBackground() {
		String number = args.getString("number");
		// The number is the only selection argument; the projection, selection and sort order are
		// left to the provider.
		Cursor cursor = owner.context.getContentResolver().query(Provider.numberUri,
				null, null, new String[] { number }, null);

		if (cursor != null) {
			// runs the query here, off the main thread
			cursor.getCount();
		}
		return cursor;
	}
}
