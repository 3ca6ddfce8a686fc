/*
 * Shows numbers in an expandable list, with a status panel shown while NumbersLoader runs, and
 * maps message and call types to list icons. onCreateView finds the list and the panel.
 * onActivityCreated then attaches a NumbersAdapter and starts the loader, whose cursor becomes the
 * adapter's group cursor. The panel's first child shows while loading and its second when the
 * result is empty; the panel is hidden once rows arrive.
 */
package com.quanorex.callerinfo.fragments;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.CallLog.Calls;
import android.provider.Telephony.Sms;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.quanorex.callerinfo.DrawableResourceIds;
import com.quanorex.callerinfo.LayoutResourceIds;
import com.quanorex.callerinfo.ViewResourceIds;

public class NumbersFragment extends Fragment implements
		LoaderManager.LoaderCallbacks<Cursor> {
	NumbersAdapter adapter;
	private ExpandableListView numbersList;
	ViewGroup infoView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Without a container nothing is inflated; the superclass view is returned and the list
		// fields stay unset.
		if (container == null) {
			return super.onCreateView(inflater, container, savedInstanceState);
		}

		ViewGroup numbersView = (ViewGroup) inflater.inflate(
				LayoutResourceIds.numbers, container, false);
		numbersList = (ExpandableListView) numbersView
				.findViewById(ViewResourceIds.list);
		infoView = (ViewGroup) numbersView.findViewById(ViewResourceIds.info);
		return numbersView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		adapter = new NumbersAdapter(this);
		numbersList.setAdapter(adapter);
		getLoaderManager().initLoader(-1, null, this);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id,
			Bundle args) {
		// Every new query puts the panel back into its loading state before the loader is
		// returned.
		infoView.getChildAt(0).setVisibility(View.VISIBLE);
		infoView.getChildAt(1).setVisibility(View.GONE);
		infoView.setVisibility(View.VISIBLE);
		// Posted, so the layout request runs after these visibility changes have been queued.
		infoView.post(new NumbersLayoutRunnable(this));
		return new NumbersLoader(this, getActivity());
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader,
			Cursor data) {
		// A null or empty result swaps the panel to its second child; otherwise the panel is
		// hidden. Either way the cursor goes to the adapter.
		if (data == null || data.getCount() == 0) {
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

	/**
	 * Returns a drawable id for a source type and subtype. Type 0 is a text message with an Sms
	 * message type, and type 1 is a call with a CallLog type; for example, (1, Calls.MISSED_TYPE)
	 * gives sym_call_missed. Any other pair, such as type 2 or an unlisted call type, returns
	 * null, so callers must handle a missing icon.
	 */
	static Integer iconFor(int type, int subType) {
		switch (type) {
		case 0:
			// text message types
			switch (subType) {
			case Sms.MESSAGE_TYPE_ALL:
				return DrawableResourceIds.ic_list_sms;
			case Sms.MESSAGE_TYPE_INBOX:
				return DrawableResourceIds.ic_list_sms_incoming;
			case Sms.MESSAGE_TYPE_SENT:
			// Sent, draft, outbox, failed and queued all share the outgoing icon.
			case Sms.MESSAGE_TYPE_DRAFT:
			case Sms.MESSAGE_TYPE_OUTBOX:
			case Sms.MESSAGE_TYPE_FAILED:
			case Sms.MESSAGE_TYPE_QUEUED:
				return DrawableResourceIds.ic_list_sms_outgoing;
			}
			// An unlisted message subtype falls through to the null return.
			break;
		case 1:
			switch (subType) {
			case Calls.INCOMING_TYPE:
				return android.R.drawable.sym_call_incoming;
			case Calls.OUTGOING_TYPE:
				return android.R.drawable.sym_call_outgoing;
			case Calls.MISSED_TYPE:
				return android.R.drawable.sym_call_missed;
			}
			break;
		}

		return null;
	}
}
