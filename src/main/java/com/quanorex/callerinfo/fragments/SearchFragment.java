package com.quanorex.callerinfo.fragments;

import android.database.Cursor;
import android.database.MergeCursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.quanorex.callerinfo.LayoutResourceIds;
import com.quanorex.callerinfo.PhoneUtils;
import com.quanorex.callerinfo.Provider;
import com.quanorex.callerinfo.ViewResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches the numbering database as the user types: 1-2 digits list the matching area codes,
 * 3-10 digits the number ranges they fall in. Ranges come 5000 rows a page; page n has loader id
 * n, and reaching the end of a full page loads the next one.
 */
public class SearchFragment extends Fragment implements
		LoaderManager.LoaderCallbacks<Cursor>, TextWatcher,
		AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
	static final int PAGE_SIZE = 5000;

	private EditText edit;
	private ListView list;
	private SearchAdapter adapter;
	ViewGroup infoView;
	private String prefix;
	private final List<Cursor> pages = new ArrayList<Cursor>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// With no container the fragment is not shown, so nothing is inflated.
		if (container == null) {
			return super.onCreateView(inflater, container, savedInstanceState);
		}

		ViewGroup view = (ViewGroup) inflater.inflate(LayoutResourceIds.search,
				container, false);
		edit = (EditText) view.findViewById(ViewResourceIds.edit);
		list = (ListView) view.findViewById(ViewResourceIds.list);
		infoView = (ViewGroup) view.findViewById(ViewResourceIds.info);
		infoView.setVisibility(View.GONE);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		adapter = new SearchAdapter(getActivity());
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		list.setOnScrollListener(this);
		edit.addTextChangedListener(this);
	}

	@Override
	public void afterTextChanged(Editable s) {
		String digits = PhoneUtils.digitsOnly(s.toString());
		// Letters and spaces change nothing while the digits stay the same.
		if (digits == null ? prefix == null : digits.equals(prefix)) {
			return;
		}
		prefix = digits;

		adapter.swapCursor(null);
		// Also drops the page still loading past the last one loaded, so it can't join the new pages.
		for (int page = pages.size(); page >= 0; page--) {
			getLoaderManager().destroyLoader(page);
		}
		pages.clear();

		if (prefix == null) {
			infoView.setVisibility(View.GONE);
		} else {
			loadPage(0);
		}
	}

	private void loadPage(int page) {
		Bundle args = new Bundle();
		args.putString("prefix", prefix);
		args.putInt("offset", page * PAGE_SIZE);
		getLoaderManager().restartLoader(page, args, this);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		if (id == 0) {
			infoView.getChildAt(0).setVisibility(View.VISIBLE);
			infoView.getChildAt(1).setVisibility(View.GONE);
			infoView.setVisibility(View.VISIBLE);
		}
		String text = args.getString("prefix");
		// Area codes have up to two digits typed; longer prefixes look up ranges.
		if (text.length() <= 2) {
			return new CursorLoader(getActivity().getApplicationContext(),
					Provider.ndcUri, null, null, new String[] { text }, null);
		}
		return new CursorLoader(getActivity().getApplicationContext(),
				Provider.numbersUri, null, null, new String[] { text,
						String.valueOf(args.getInt("offset")) }, null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		int page = loader.getId();
		if (page > pages.size()) {
			return;
		}
		if (page == pages.size()) {
			pages.add(data);
		} else {
			pages.set(page, data);
		}

		if (page == 0 && (data == null || data.getCount() == 0)) {
			infoView.getChildAt(0).setVisibility(View.GONE);
			infoView.getChildAt(1).setVisibility(View.VISIBLE);
		} else {
			infoView.setVisibility(View.GONE);
		}

		List<Cursor> loaded = new ArrayList<Cursor>();
		for (Cursor cursor : pages) {
			if (cursor != null) loaded.add(cursor);
		}
		adapter.swapCursor(loaded.isEmpty() ? null : new MergeCursor(loaded.toArray(new Cursor[0])));
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
		// The page's cursor is about to be released, so the list lets go of every page.
		adapter.swapCursor(null);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The last page loaded was full and its end is on screen: ask for the next page.
		if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
				&& totalItemCount == pages.size() * PAGE_SIZE && prefix != null
				&& prefix.length() >= 3) {
			loadPage(pages.size());
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Cursor cursor = (Cursor) adapter.getItem(position);
		// Picking an area code puts it into the input, which then lists its ranges.
		if (cursor.getColumnCount() == 2) {
			edit.setText(cursor.getString(1));
			edit.setSelection(edit.length());
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
