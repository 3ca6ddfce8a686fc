/*
 * Turns the rows of NumbersLoader into an expandable list: each group row shows a number and its
 * caller text, and a group's children are built on request by scanning every message and every
 * call, keeping those whose normalized number equals the group's. The kept rows are merged, sorted
 * newest first and handed back as an in-memory cursor whose kind and type columns pick each
 * child's icon. Nothing is cached, so each request for a group's children queries both sources
 * again.
 */
package com.quanorex.callerinfo.fragments;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.provider.CallLog.Calls;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanorex.adapter.FragmentCursorTreeAdapter;
import com.quanorex.callerinfo.PhoneUtils;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Groups are the numbers of NumbersLoader with their caller text; children are that number's
 * calls (type 1) and messages (type 0), newest first, each with its icon and date.
 */
class NumbersAdapter extends FragmentCursorTreeAdapter {

	NumbersAdapter(NumbersFragment fragment) {
		super(fragment);
	}

	@Override
	protected Cursor getChildrenCursor(Cursor groupCursor) {
		// Column 1 of a NumbersLoader row is the number already normalized, so it is compared as
		// it stands.
		String number = groupCursor.getString(1);
		List<Map.Entry<Object[], Long>> rows = new ArrayList<Map.Entry<Object[], Long>>();
		// Messages are added before calls, and the sort is stable, so a message and a call with
		// the same date keep that order.
		addChildren(rows, context.getContentResolver().query(NumbersLoader.SMS_URI,
				new String[] { "address", "date", "type" }, null, null, null), 0, number);
		addChildren(rows, context.getContentResolver().query(Calls.CONTENT_URI,
				new String[] { Calls.NUMBER, Calls.DATE, Calls.TYPE }, null, null, null), 1, number);
		Collections.sort(rows, new NewestFirst());

		// Example: a message at date 200 and a call at 300 give row 0 as kind 1 with date 300 and
		// row 1 as kind 0 with date 200.
		MatrixCursor children = new MatrixCursor(new String[] { "_id", "kind", "type", "date" });
		long id = 0;
		for (Map.Entry<Object[], Long> row : rows) {
			children.addRow(new Object[] { id++, row.getKey()[0], row.getKey()[1], row.getValue() });
		}
		return children;
	}

	/** Adds the rows of one source whose number is the group's number once normalized. */
	private static void addChildren(List<Map.Entry<Object[], Long>> rows, Cursor source, int kind, String number) {
		// A query that returns no cursor adds nothing.
		if (source == null) return;
		while (source.moveToNext()) {
			if (number.equals(PhoneUtils.normalizePhone(source.getString(0)))) {
				rows.add(new AbstractMap.SimpleEntry<Object[], Long>(
						new Object[] { kind, source.getInt(2) }, source.getLong(1)));
			}
		}
		source.close();
	}

	@Override
	protected View newGroupView(Context context, Cursor cursor,
			boolean isExpanded, ViewGroup parent) {
		View view = inflater.inflate(android.R.layout.simple_expandable_list_item_2, parent, false);
		// The caller text has two lines: the row keeps its height at least and grows with the text.
		view.setMinimumHeight(view.getLayoutParams().height);
		view.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
		view.setTag(new ContactViewHolder(view));
		return view;
	}

	@Override
	protected void bindGroupView(View view, Context context, Cursor cursor,
			boolean isExpanded) {
		ContactViewHolder holder = (ContactViewHolder) view.getTag();
		holder.primaryText.setText(cursor.getString(1));
		holder.secondaryText.setText(cursor.getString(3));
	}

	@Override
	protected View newChildView(Context context, Cursor cursor,
			boolean isLastChild, ViewGroup parent) {
		return inflater.inflate(android.R.layout.activity_list_item, parent, false);
	}

	@Override
	protected void bindChildView(View view, Context context, Cursor cursor,
			boolean isLastChild) {
		Integer icon = NumbersFragment.iconFor(cursor.getInt(1), cursor.getInt(2));
		ImageView iconView = (ImageView) view.findViewById(android.R.id.icon);
		// Views are reused, so a kind and type with no icon must clear the icon left by an earlier
		// row.
		if (icon == null) {
			iconView.setImageDrawable(null);
		} else {
			iconView.setImageResource(icon);
		}
		((TextView) view.findViewById(android.R.id.text1)).setText(DateUtils.formatDateTime(
				context, cursor.getLong(3), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME));
	}
}
