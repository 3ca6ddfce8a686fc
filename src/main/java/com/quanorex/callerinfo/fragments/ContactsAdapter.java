/*
 * Feeds an expandable list of contacts that have phone numbers. Each group row is a contact name
 * from the group cursor, and each child row is one of that contact's numbers, queried from the
 * phone data table. Binding a child row starts a background lookup keyed by the phone row's id.
 * The row's holder waits in pendingViews until onLoadFinished writes the looked-up text into the
 * row's second line. An AlphabetIndexer built from the names' first letters backs the fast-scroll
 * sections, so setGroupCursor must run before any section method.
 */
package com.quanorex.callerinfo.fragments;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.SectionIndexer;

import java.util.LinkedHashSet;
import java.util.Set;

import com.quanorex.adapter.FragmentCursorTreeAdapter;
import com.quanorex.callerinfo.PhoneUtils;

class ContactsAdapter extends FragmentCursorTreeAdapter implements
		LoaderManager.LoaderCallbacks<Cursor>, SectionIndexer {
	private AlphabetIndexer indexer;
	private final SparseArray<ContactViewHolder> pendingViews;
	private final ContactsFragment host;

	public ContactsAdapter(ContactsFragment fragment) {
		super(fragment);
		this.host = fragment;
		this.pendingViews = new SparseArray<ContactViewHolder>();
	}

	@Override
	public void setGroupCursor(Cursor cursor) {
		// The ordered set keeps first letters in cursor order, one entry per letter; with names
		// sorted, Alex, Anna, Bob gives "AB".
		Set<Character> alphabet = new LinkedHashSet<Character>();
		String name;

		if (cursor != null && cursor.moveToFirst()) {
			do {
				name = cursor.getString(1);
				// Null or empty names add no letter.
				if (name == null || name.length() == 0) {
					continue;
				}
				if (!alphabet.contains(name.charAt(0))) {
					alphabet.add(name.charAt(0));
				}
			} while (cursor.moveToNext());
		}

		// The indexer reads names from column 1 and uses the collected letters, in order, as its
		// sections.
		indexer = new AlphabetIndexer(cursor, 1, TextUtils.join("", alphabet));
		super.setGroupCursor(cursor);
	}

	@Override
	public int getPositionForSection(int sectionIndex) {
		return indexer.getPositionForSection(sectionIndex);
	}

	@Override
	public int getSectionForPosition(int position) {
		// Steps back from a row whose name is null toward an earlier named row, stopping once it
		// reaches 0. For example, with rows 4 and 5 unnamed, position 5 moves to 4, then 3, and
		// takes row 3's section.
		Cursor cursor = getCursor();
		while (cursor != null && cursor.moveToPosition(position)
				&& cursor.getString(1) == null) {
			if (--position <= 0) {
				break;
			}
		}
		return indexer.getSectionForPosition(position);
	}

	@Override
	public Object[] getSections() {
		return indexer.getSections();
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id,
			Bundle args) {
		// Each phone row gets its own loader, whose id is the phone row id and whose args carry
		// the number.
		return new PhoneNumberLoader(this, context, args);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader,
			Cursor data) {
		int loaderId = loader.getId();
		// Destroying the loader on an empty or missing result means a later initLoader with this
		// id builds a new loader instead of reusing this one; null is then passed on to the name
		// lookup.
		if (data == null || !data.moveToFirst()) {
			host.getLoaderManager().destroyLoader(loaderId);
			data = null;
		}

		// pendingViews holds the holder from bindChildView until this point, keyed by loader id.
		ContactViewHolder holder = this.pendingViews.get(loaderId);

		// the view may have been rebound to another number meanwhile
		if (holder.loaderId == loaderId) {
			// The second line gets PhoneUtils' text for the result, with the row's number text
			// passed along as well.
			holder.secondaryText.setText(PhoneUtils.getDisplayName(context,
					data, holder.primaryText.getText().toString()));
		}

		// The entry is removed whether or not the row was rebound, so each loader's entry is
		// cleared once it reports.
		this.pendingViews.delete(loaderId);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}

	@Override
	protected Cursor getChildrenCursor(Cursor groupCursor) {
		// Column 0 of the group cursor is the contact id. The child cursor holds the phone row id
		// at column 0 and the number at column 1, which bindChildView reads by position.
		return context.getContentResolver()
				.query(Phone.CONTENT_URI, new String[] {
						Phone._ID, Phone.NUMBER }, Phone.CONTACT_ID + " = ?",
						new String[] { groupCursor.getString(0) }, null);
	}
	
	@Override
	protected void bindChildView(View view, Context context, Cursor cursor,
			boolean isLastChild) {
		int id = cursor.getInt(0);
		String number = cursor.getString(1);
		ContactViewHolder holder = (ContactViewHolder) view.getTag();
		holder.primaryText.setText(number);
		// The holder records the id before it is parked, so a result for an older id can be told
		// apart after the row is recycled.
		this.pendingViews.append(holder.loaderId = id, holder);
		Bundle params = new Bundle();
		params.putString("number", number);
		// initLoader reuses a loader already present under this id, delivering its existing result
		// instead of querying again.
		host.getLoaderManager().initLoader(id, params, this);
	}

	@Override
	protected View newChildView(Context context, Cursor cursor,
			boolean isLastChild, ViewGroup parent) {
		View view = inflater.inflate(android.R.layout.simple_list_item_2, parent,
				false);
		ContactViewHolder holder = new ContactViewHolder(view);
		// The number line uses the medium text appearance; the holder goes in the view tag for
		// bindChildView to read back.
		holder.primaryText.setTextAppearance(this.context,
				android.R.style.TextAppearance_Medium);
		view.setTag(holder);
		return view;
	}

	@Override
	protected void bindGroupView(View view, Context context, Cursor cursor,
			boolean isExpanded) {
		GroupViewHolder holder = (GroupViewHolder) view.getTag();
		// Column 1 of the group cursor is the contact's display name.
		holder.titleText.setText(cursor.getString(1));
	}

	@Override
	protected View newGroupView(Context context, Cursor cursor,
			boolean isExpanded, ViewGroup parent) {
		View view = inflater.inflate(
				android.R.layout.simple_expandable_list_item_1,
				parent, false);
		GroupViewHolder holder = new GroupViewHolder(view);
		view.setTag(holder);
		return view;
	}
}
