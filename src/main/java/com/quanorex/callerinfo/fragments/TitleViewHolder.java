/*
 * Caches a row's title view and keeps the last title string set, which the dialogs read back as
 * their title.
 */
package com.quanorex.callerinfo.fragments;

import android.view.View;
import android.widget.TextView;

class TitleViewHolder {
	private final TextView titleView;
	private String title;

	public TitleViewHolder(View view) {
		this.titleView = (TextView) view.findViewById(android.R.id.title);
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.titleView.setText(this.title = title);
	}
}
