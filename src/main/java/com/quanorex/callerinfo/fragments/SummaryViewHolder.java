/*
 * Adds the summary text view to a title row holder and keeps the last summary string, so it can be
 * read back without touching the view.
 */
package com.quanorex.callerinfo.fragments;

import android.view.View;
import android.widget.TextView;

class SummaryViewHolder extends TitleViewHolder {
	final TextView summaryView;
	private String summary;

	public SummaryViewHolder(View view) {
		super(view);
		this.summaryView = (TextView) view.findViewById(android.R.id.summary);
	}

	public String getSummary() {
		return this.summary;
	}

	public void setSummary(String summary) {
		this.summaryView.setText(this.summary = summary);
	}
}
