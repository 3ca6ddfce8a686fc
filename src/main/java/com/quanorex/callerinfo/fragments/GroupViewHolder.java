/*
 * Caches the title text view of a contact group row, found by the platform text1 id.
 */
package com.quanorex.callerinfo.fragments;

import android.view.View;
import android.widget.TextView;

class GroupViewHolder {
	final TextView titleText;

	public GroupViewHolder(View view) {
		this.titleText = (TextView) view.findViewById(android.R.id.text1);
	}
}
