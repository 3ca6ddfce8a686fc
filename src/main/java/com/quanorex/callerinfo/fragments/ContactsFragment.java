/*
 * Shows the contacts that have a phone number in an expandable list, with a status panel shown
 * while they load. onCreateView finds the list and the panel. onActivityCreated then attaches a
 * ContactsAdapter and starts the contacts loader, whose cursor becomes the adapter's group cursor.
 * The panel's first child shows while loading and its second when no contacts were found; the
 * whole panel is hidden once rows arrive.
 */
package com.quanorex.callerinfo.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.quanorex.callerinfo.LayoutResourceIds;
import com.quanorex.callerinfo.ViewResourceIds;

public class ContactsFragment extends Fragment implements
	LoaderManager.LoaderCallbacks<Cursor> {
	private ContactsAdapter adapter;
	private ExpandableListView contactsList;
	ViewGroup infoView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		// With no container nothing is inflated; the superclass view is returned and the list
		// fields stay unset.
		if(container == null) {
		return super.onCreateView(inflater, container, savedInstanceState);
		}
		
		ViewGroup view = (ViewGroup)inflater.inflate(
				LayoutResourceIds.contacts, container, false);
		contactsList = (ExpandableListView) view
				.findViewById(ViewResourceIds.list);
		infoView = (ViewGroup) view.findViewById(ViewResourceIds.info);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		this.adapter = new ContactsAdapter(this);
		contactsList.setAdapter(adapter);
		// The adapter starts its number lookups on this same loader manager under phone row ids,
		// so the contacts query uses -1.
		getLoaderManager().initLoader(-1, null, this);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Each new query puts the panel back into its loading state.
		infoView.getChildAt(0).setVisibility(View.VISIBLE);
		infoView.getChildAt(1).setVisibility(View.GONE);
		infoView.setVisibility(View.VISIBLE);
		// Posted, so the layout request runs on a later pass of the main thread's queue, after
		// these visibility changes.
		infoView.post(new RequestLayoutRunnable(this));
		// The projection puts the contact id at column 0 and the name at column 1, where the
		// adapter reads them; sorting by name keeps the alphabet sections in order.
		return new CursorLoader(getActivity()
				.getApplicationContext(), ContactsContract.Contacts.CONTENT_URI,
				new String[] { Phone._ID, Phone.DISPLAY_NAME },
				Phone.HAS_PHONE_NUMBER + " = ?", new String[] { "1" },
				Phone.DISPLAY_NAME + " ASC");
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// A null or empty result swaps the panel to its second child; otherwise the panel is
		// hidden. Either way the cursor goes to the adapter.
		if(data == null || data.getCount() == 0) {
			infoView.getChildAt(0).setVisibility(View.GONE);
			infoView.getChildAt(1).setVisibility(View.VISIBLE);
		} else {
			infoView.setVisibility(View.GONE);
		}
		this.adapter.setGroupCursor(data);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// The adapter lets go of the cursor when the loader resets its data.
		this.adapter.setGroupCursor(null);
	}
}
