/*
 * Builds the settings list with one row per entry of the title array. The same position indexes
 * the summary array and serves as the setting id used by the dialogs and bind calls. Positions 0,
 * 5, 10 and 17 are disabled category headers, and 11 and 12 are checkbox rows. Every other row
 * shows a title and a summary, and SettingsFragment rebinds that summary by the kind of setting.
 * Each row keeps its holder in the view tag, which the dialog fragments read back when they are
 * re-created.
 */
package com.quanorex.callerinfo.fragments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quanorex.callerinfo.LayoutResourceIds;
import com.quanorex.callerinfo.ArrayResourceIds;

class SettingsAdapter extends BaseAdapter {
	private final String[] summaries;
	private final String[] titles;
	private final SettingsFragment settings;
	private final LayoutInflater inflater;

	public SettingsAdapter(SettingsFragment fragment) {
		this.settings = fragment;
		this.inflater = (LayoutInflater) fragment.getActivity().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);
		titles = fragment.getResources().getStringArray(
				ArrayResourceIds.settings_title);
		summaries = fragment.getResources().getStringArray(
				ArrayResourceIds.settings_summary);
	}

	@Override
	public int getCount() {
		// The count comes from the titles, so the summary array must be at least as long for every
		// non-header position.
		return titles.length;
	}

	@Override
	public Object getItem(int position) {
		// Rows are addressed by position alone, so no item object or id is given.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public boolean isEnabled(int position) {
		// category headers are not selectable
		switch (position) {
		// These positions must match the header cases in getView.
		case 0:
		case 5:
		case 10:
		case 17:
			return false;
		}
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		switch (position) {
		case 0:
		case 5:
		case 10:
		case 17:
			TitleViewHolder titleHolder;
			// A recycled view is reused only when its holder is exactly this class. The holder
			// classes extend one another, so an instanceof test would accept a row built with
			// another layout.
			if (convertView != null
					&& convertView.getTag().getClass()
							.equals(TitleViewHolder.class)) {
				titleHolder = (TitleViewHolder) convertView.getTag();
			} else {
				convertView = inflater.inflate(
						android.R.layout.preference_category, parent, false);
				titleHolder = new TitleViewHolder(convertView);
				convertView.setTag(titleHolder);
			}

			titleHolder.setTitle(titles[position]);
			break;
		case 11:
		case 12:
			CheckBoxViewHolder checkBoxHolder;
			if (convertView != null
					&& convertView.getTag().getClass()
							.equals(CheckBoxViewHolder.class)) {
				checkBoxHolder = (CheckBoxViewHolder) convertView.getTag();
			} else {
				convertView = inflater.inflate(
						LayoutResourceIds.preference_checkbox, parent, false);
				checkBoxHolder = new CheckBoxViewHolder(convertView);
				convertView.setTag(checkBoxHolder);
			}

			checkBoxHolder.setTitle(titles[position]);
			checkBoxHolder.setSummary(summaries[position]);
			// The checkbox state is read from the app flags on each bind, so a recycled view never
			// keeps another row's state.
			switch (position) {
			case 11:
				checkBoxHolder.checkBox
						.setChecked(settings.app.unknownNumberToast);
				break;
			case 12:
				checkBoxHolder.checkBox
						.setChecked(settings.app.toastClosable);
				break;
			}
			break;
		default:
			SummaryViewHolder holder;
			// This is the exact-class match again; a checkbox or header view is never reused for a
			// summary row.
			if (convertView != null
					&& convertView.getTag().getClass()
							.equals(SummaryViewHolder.class)) {
				holder = (SummaryViewHolder) convertView.getTag();
			} else {
				convertView = inflater.inflate(
						LayoutResourceIds.preference, parent, false);
				holder = new SummaryViewHolder(convertView);
				convertView.setTag(holder);
			}

			holder.setTitle(titles[position]);
			holder.setSummary(summaries[position]);
			// Only the first matching kind is bound; a row that is none of the four keeps the
			// summary from the array.
			if (settings.isChoiceItem(position)) {
				settings.bindChoiceText(holder, position);
			} else if (settings.isMultiChoiceItem(position)) {
				settings.bindMultiChoiceText(holder, position);
			} else if (settings.isColorItem(position)) {
				settings.bindColorText(holder, position);
			} else if (settings.isNumberItem(position)) {
				settings.bindNumberText(holder, position);
			}
			break;
		}

		// With a null convertView and parent, as the dialog fragments pass, a fresh row and holder
		// are built each time.
		return convertView;
	}
}
