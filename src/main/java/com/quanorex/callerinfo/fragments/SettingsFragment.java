/*
 * Shows a list of settings rows and reacts to taps by row position: switch statements map each
 * position to an analytics key, an immediate action or a kind of editor dialog. onItemClick logs
 * the key first, then either acts at once (store pages, a test toast, checkbox toggles, a web
 * page) or asks the is*Item predicates which dialog to open. Each dialog gets this fragment, the
 * tapped row's view holder and the position, and reads current values through the value and
 * array-resource lookups; the bind*Text methods write a row's summary from those same values. The
 * values are fields on the shared CallerInfoApp, so one set of position numbers drives both clicks
 * and summaries.
 */
package com.quanorex.callerinfo.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.flurry.android.FlurryAgent;
import com.quanorex.callerinfo.CallerInfoApp;
import com.quanorex.callerinfo.CallerToast;
import com.quanorex.callerinfo.LayoutResourceIds;
import com.quanorex.callerinfo.MainActivity;
import com.quanorex.callerinfo.PhoneUtils;
import com.quanorex.callerinfo.Provider;
import com.quanorex.callerinfo.ArrayResourceIds;

public class SettingsFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Package-private because dialogs reach it through this fragment, e.g. SingleChoiceDialog
     * rebuilds a row and refreshes the list with it.
     */
    SettingsAdapter adapter;
    private ListView listView;

    /**
     * Set in onActivityCreated; every click handler and value lookup reads or writes its fields,
     * so no click may arrive before then.
     */
    CallerInfoApp app;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The inflated root is cast to ListView and kept so onActivityCreated can attach the
		// adapter; with no container the base Fragment returns null and listView stays unset.
		return container == null ? super.onCreateView(inflater, container, savedInstanceState) : (listView = (ListView)inflater.inflate(LayoutResourceIds.settings, container, false));
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The application object must be a CallerInfoApp or this cast fails.
		app = (CallerInfoApp)getActivity().getApplicationContext();

        adapter = new SettingsAdapter(this);

        listView.setAdapter(adapter);
        // The fragment is its own click listener, so every row tap lands in onItemClick with the
        // row index as position.
        listView.setOnItemClickListener(this);
    }

    @Override
	@SuppressLint("NewApi")
	public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Events are sent only in non-debuggable builds.
        if (!app.debuggable) {
            FlurryAgent.logEvent(getItemKey(position));
        }

        switch (position) {
			// Both store links append the row's key as referrer, so this query ends with
			// "more_apps" and the next with "google_play".
			case 19:
                ((MainActivity)getActivity()).openStore("search?q=pub:Quanorex&referrer=utm_source%3Dcom.quanorex.callerinfo." + getItemKey(position));
				break;
			case 18:
                ((MainActivity)getActivity()).openStore("details?id=" + getActivity().getPackageName() + "&referrer=utm_source%3Dcom.quanorex.callerinfo." + getItemKey(position));
                break;
            case 4:
            case 9:
                // Test rows 4 and 9 fetch one contact row from Provider.randomUri to have a sample
                // caller to show.
                Cursor cursor = getActivity().getContentResolver().query(Provider.randomUri, null, null, null, null);

                // An empty result is closed and passed on as null, so getDisplayName handles both
                // "no cursor" and "no rows" as one case.
                if (cursor != null && !cursor.moveToFirst()) {
                    cursor.close();
                    cursor = null;
                }

                // The display name is read before the cursor is closed below; the flag is true
                // only for row 4, telling the toast apart from row 9's.
                new CallerToast(getActivity(), PhoneUtils.getDisplayName(getActivity(), cursor, false), position == 4).show(2000);

                if (cursor != null) {
                    cursor.close();
                }
                break;
            case 11:
                ((CheckBoxViewHolder)view.getTag()).checkBox.setChecked(!((CheckBoxViewHolder)view.getTag()).checkBox.isChecked());
                app.unknownNumberToast = ((CheckBoxViewHolder)view.getTag()).checkBox.isChecked();
                break;
            case 12:
                ((CheckBoxViewHolder)view.getTag()).checkBox.setChecked(!((CheckBoxViewHolder)view.getTag()).checkBox.isChecked());
                app.toastClosable = ((CheckBoxViewHolder)view.getTag()).checkBox.isChecked();
                break;
			case 20:
				getActivity().startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://rossvyaz.ru/activity/num_resurs/registerNum/")));
				// Returning here has the same effect as break, since nothing follows the switch.
				return;
            // Rows that match no predicate, such as 0, 5, 10, 17 or any above 20, do nothing
            // beyond the logging above.
            default:
                if (isChoiceItem(position)) {
                    showChoiceDialog(view, position);
                }

                else if (isMultiChoiceItem(position)) {
                    showMultiChoiceDialog(view, position);
                }

                else if (isColorItem(position)) {
                    showColorDialog(view, position);
                }

                else if (isNumberItem(position)) {
                    showNumberDialog(view, position);
                }

                break;
        }
    }

    /**
     * Positions accepted here must also have an entry in getChoiceIndex and getChoiceArrayRes,
     * which the dialog and summary both use.
     */
    boolean isChoiceItem(int position) {
        switch (position) {
            case 1:
            case 6:
            case 2:
            case 7:
                return true;
            default:
                return false;
        }
    }

    private void showChoiceDialog(View view, int position) {
        new SingleChoiceDialog(this, (SummaryViewHolder)view.getTag(), position).show(getFragmentManager(), getItemKey(position));
    }

    void bindChoiceText(SummaryViewHolder viewHolder, int position) {
        // The stored choice is an index into the string array, e.g. position 2 with
        // outgoingGravity 1 shows the second entry of toast_gravity.
        viewHolder.summaryView.setText(getResources().getStringArray(getChoiceArrayRes(position))[getChoiceIndex(position)]);
    }

    /**
     * Returns the app's stored index for the row; 0 for other positions, so the first array entry
     * is the fallback.
     */
    int getChoiceIndex(int position) {
        switch (position) {
            case 1:
                return app.outgoingToast;
            case 6:
                return app.incomingToast;
            case 2:
                return app.outgoingGravity;
            case 7:
                return app.incomingGravity;
            default:
                return 0;
        }
    }

    /**
     * Rows 2 and 7 share one array, so outgoing and incoming gravity offer the same labels.
     */
    int getChoiceArrayRes(int position) {
        switch (position) {
            case 1:
                return ArrayResourceIds.outgoing_calls;
            case 6:
                return ArrayResourceIds.incoming_calls;
            case 2:
            case 7:
                return ArrayResourceIds.toast_gravity;
            default:
                return 0;
        }
    }

    boolean isMultiChoiceItem(int position) {
        switch (position) {
            case 13:
                return true;
            default:
                return false;
        }
    }

    private void showMultiChoiceDialog(View view, int position) {
        new MultiChoiceDialogFragment(this, (SummaryViewHolder)view.getTag(), position).show(getFragmentManager(), getItemKey(position));
    }

    int getMultiChoiceArrayRes(int position) {
        switch (position) {
            case 13:
                return ArrayResourceIds.toast_data;
            default:
                return 0;
        }
    }

    /**
     * The order of these flags must match the entries of toast_data, since index i of one labels
     * index i of the other.
     */
    boolean[] getMultiChoiceValues(int position) {
        switch (position) {
            case 13:
                return new boolean[] {
                        app.toastRegionOrCountry,
                        app.toastCountry,
                        app.toastBrandOrOperator,
                        app.toastOperator
                };
            default:
                return null;
        }
    }

    void bindMultiChoiceText(SummaryViewHolder viewHolder, int position) {
        boolean[] values = getMultiChoiceValues(position);
        String[] items = getResources().getStringArray(getMultiChoiceArrayRes(position));

        StringBuilder text = new StringBuilder();

        // Joins the labels of the set flags with ", ", e.g. flags true, false, true, false give
        // "first, third"; with none set the summary is empty.
        for (int i = 0; i < values.length; i++) {
            if (values[i]) {
                if (text.length() > 0) {
                    text.append(", ");
                }

                text.append(items[i]);
            }
        }

        viewHolder.summaryView.setText(text.toString());
    }

    boolean isColorItem(int position) {
        switch (position) {
            case 14:
            case 15:
                return true;
            default:
                return false;
        }
    }

    private void showColorDialog(View view, int position) {
        new ColorPickerDialogFragment(this, position, (SummaryViewHolder)view.getTag()).show(getFragmentManager(), getItemKey(position));
    }

    Integer getColorValue(int position) {
        switch (position) {
            case 14:
                return app.toastBgColor;
            case 15:
                return app.toastTextColor;
            default:
                return null;
        }
    }

    void bindColorText(SummaryViewHolder viewHolder, int position) {
        Integer value = getColorValue(position);

        // With no value the row keeps its default summary; otherwise the int is shown as eight
        // uppercase hex digits, e.g. 0xFF000000 becomes "#FF000000".
        if (value == null)
            viewHolder.summaryView.setText(viewHolder.getSummary());
        else
            viewHolder.summaryView.setText(String.format("#%08X", value & 0xffffffff));
    }

    boolean isNumberItem(int position) {
        switch (position) {
            case 3:
            case 8:
            case 16:
                return true;
            default:
                return false;
        }
    }

    private void showNumberDialog(View view, int position) {
        new TextInputDialogFragment(this, position, (SummaryViewHolder) view.getTag()).show(getFragmentManager(), getItemKey(position));
    }

    /**
     * Boxed so positions without a number return null, which bindNumberText treats as "show
     * default summary".
     */
    final Integer getNumberValue(int position) {
        switch (position) {
            case 3:
                return app.outgoingYOffset;
            case 8:
                return app.incomingYOffset;
            case 16:
                return app.toastTextSize;
            default:
                return null;
        }
    }

    void bindNumberText(SummaryViewHolder viewHolder, int position) {
        Integer value = getNumberValue(position);

        if (value == null)
            viewHolder.summaryView.setText(viewHolder.getSummary());
        else
            viewHolder.summaryView.setText(String.valueOf(value));
    }

    /**
     * Serves both as analytics event name and as dialog tag; paired outgoing and incoming rows
     * (2/7, 3/8, 4/9) share a key, so their events are not told apart.
     */
    private String getItemKey(int position) {
        switch (position) {
            case 1:
                return "outgoing_calls_toast";
            case 2:
            case 7:
                return "toast_gravity";
            case 3:
            case 8:
                return "toast_yoffset";
            case 4:
            case 9:
                return "toast_test";
            case 11:
                return "unknown_number";
            case 12:
                return "toast_closable";
            case 6:
                return "incoming_calls_toast";
            case 13:
                return "toast_data";
            case 14:
                return "toast_bgcolor";
            case 15:
                return "toast_color";
            case 16:
                return "toast_size";
            case 18:
                return "google_play";
            case 19:
                return "more_apps";
            case 20:
                return "rossvyaz";
            default:
                return null;
        }
    }
}
