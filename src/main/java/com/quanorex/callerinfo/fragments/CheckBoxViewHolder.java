/*
 * Extends the summary row holder with the row's checkbox, looked up by the platform checkbox id.
 */
package com.quanorex.callerinfo.fragments;

import android.view.View;
import android.widget.CheckBox;

class CheckBoxViewHolder extends SummaryViewHolder {
	final CheckBox checkBox;

	public CheckBoxViewHolder(View view) {
		super(view);
		this.checkBox = (CheckBox) view.findViewById(android.R.id.checkbox);
	}
}
