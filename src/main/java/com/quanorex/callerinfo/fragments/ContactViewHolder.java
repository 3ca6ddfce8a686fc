/*
 * Caches a phone number row's two text views and the id of its latest lookup.
 */
package com.quanorex.callerinfo.fragments;

import android.view.View;
import android.widget.TextView;

class ContactViewHolder {
	final TextView primaryText;
	final TextView secondaryText;
	/**
	 * Set in bindChildView; a finished lookup whose id differs from this one is ignored.
	 */
	int loaderId;

	public ContactViewHolder(View view) {
		this.primaryText = (TextView) view.findViewById(android.R.id.text1);
		this.secondaryText = (TextView) view.findViewById(android.R.id.text2);
	}
}
