package com.quanorex.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.widget.CursorTreeAdapter;

/**
 * Cursor tree adapter made from a fragment: it works in the fragment's activity and keeps that
 * context and an inflater for the subclasses' row views. It starts with no group cursor.
 */
public abstract class FragmentCursorTreeAdapter extends CursorTreeAdapter {
    public final Context context;
    protected final LayoutInflater inflater;

    public FragmentCursorTreeAdapter(Fragment fragment) {
        super(null, fragment.getActivity());
        this.context = fragment.getActivity();
        this.inflater = LayoutInflater.from(context);
    }
}
