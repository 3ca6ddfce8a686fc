package com.quanorex.callerinfo.fragments;

import android.content.Context;
import android.database.Cursor;
import android.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanorex.callerinfo.PhoneUtils;

/**
 * Search rows: an area code alone, or a number range over its region and operator.
 */
class SearchAdapter extends CursorAdapter {

	SearchAdapter(Context context) {
		super(context, null, 0);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(
				android.R.layout.simple_list_item_2, parent, false);
		view.setTag(new ContactViewHolder(view));
		return view;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ContactViewHolder holder = (ContactViewHolder) view.getTag();
		// Area-code rows have two columns (_id, ndc); range rows add ssn, fsn, region and operator.
		if (cursor.getColumnCount() == 2) {
			holder.primaryText.setText(cursor.getString(1));
			holder.secondaryText.setVisibility(View.GONE);
		} else {
			holder.primaryText.setText(PhoneUtils.formatRussianNumber(cursor));
			holder.secondaryText.setText(PhoneUtils.getDisplayName(context, cursor));
			holder.secondaryText.setVisibility(View.VISIBLE);
		}
	}
}
