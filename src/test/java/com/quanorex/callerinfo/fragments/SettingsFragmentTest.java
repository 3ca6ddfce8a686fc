/*
 * Robolectric tests of the settings tab, driven through its list the way a user would: each row is
 * scrolled into view and clicked, its dialog is answered, then the fields on the app object and
 * the row summaries are checked. The helpers share the activity controller, the fragment and its
 * list. start() finds the fragment again after the activity is remade, so reopen() can check that
 * an open dialog survives. Other checks cover how number and colour input is cleaned and reset,
 * where the toast preview is placed, the links started by the last rows, and that values come back
 * when preferences are loaded into a fresh app object.
 */
package com.quanorex.callerinfo.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quanorex.callerinfo.ViewResourceIds;
import com.quanorex.callerinfo.free.CallerInfo;
import com.quanorex.callerinfo.free.Main;
import com.quanorex.colorpicker.ColorPicker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    ActivityController<Main> controller;
    SettingsFragment settings;
    ListView list;

    @Before
    public void start() {
        // Each test runs on a new instance with no controller, so one is built here. reopen()
        // calls start() again after recreate() and keeps that controller.
        if (controller == null) controller = Robolectric.buildActivity(Main.class).setup();
        idle();
        settings = (SettingsFragment) controller.get().getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + ViewResourceIds.viewpager + ":0");
        list = (ListView) ((android.view.ViewGroup) settings.getView()).getChildAt(0);
    }

    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

    View row(int position) {
        list.setSelection(position);
        idle();
        // Only visible rows are children of the list, so after scrolling and layout the position
        // is offset by the first visible one.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    String summary(int position) { return ((SummaryViewHolder) row(position).getTag()).summaryView.getText().toString(); }

    /**
     * Tests that set fields on the app directly call this so the rows bind again and the summaries
     * show the new values.
     */
    void rebind() { ((BaseAdapter) list.getAdapter()).notifyDataSetChanged(); }

    AlertDialog open(int position) {
        View view = row(position);
        list.performItemClick(view, position, 0);
        idle();
        // The dialog raised by the click is taken as the newest one Robolectric has recorded.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    void number(int position, String text, int button) {
        // The text goes into the dialog's message view, then the given button decides whether it
        // is stored, ignored or reset.
        AlertDialog dialog = open(position);
        ((TextView) dialog.findViewById(android.R.id.message)).setText(text);
        dialog.getButton(button).performClick();
        idle();
    }

    void color(int position, int button, int... slidersLeft) {
        AlertDialog dialog = open(position);
        ColorPicker picker = (ColorPicker) shadowOf(dialog).getView();
        for (int slider : slidersLeft) { // the user nudges a slider down by one key step
            // Child 0 is the preview swatch, so slider n is child n+1. The check below confirms
            // the swatch follows the picker's colour.
            picker.getChildAt(1 + slider).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        }
        assertEquals(picker.getColor(), ((ColorDrawable) picker.getChildAt(0).getBackground()).getColor());
        dialog.getButton(button).performClick();
        idle();
    }

    TextView toast() {
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(controller.get().getSystemService("window"))).getViews()) {
            // The toast is found among the window manager's views by its window title. Null means
            // no toast is showing.
            if ("Toast".contentEquals(((WindowManager.LayoutParams) view.getLayoutParams()).getTitle())) return (TextView) view;
        }
        return null;
    }

    @Test
    public void tabRowsAndDialogsStoreSettings() {
        String[] titles = settings.getResources().getStringArray(com.quanorex.callerinfo.ArrayResourceIds.settings_title);
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) row(i).findViewById(android.R.id.title)).getText().toString());
        }
        assertEquals("Until the call ends", summary(1));
        assertEquals("64 dp (default)", summary(3));
        assertEquals("Region, or country if no region, Brand, or operator if no brand", summary(13));

        shadowOf(open(1)).clickOnItem(3);
        shadowOf(open(7)).clickOnItem(2);
        // The letter in 12a is dropped, so 12 is stored.
        number(3, "12a", DialogInterface.BUTTON_POSITIVE);
        // From the picker's starting #FFFFFFFF, one left step on sliders 0 and 1 lowers alpha and
        // red to F2 (255 - 13 = 242), giving 0xF2F2FFFF.
        color(14, DialogInterface.BUTTON_POSITIVE, 0, 1);
        shadowOf(open(13)).clickOnItem(1);
        list.performItemClick(row(11), 11, 0);
        list.performItemClick(row(12), 12, 0);
        // Row 12 is clicked twice, which toggles its box back off, so toastClosable ends false.
        list.performItemClick(row(12), 12, 0);

        CallerInfo app = (CallerInfo) settings.app;
        assertEquals(3, app.outgoingToast);
        assertEquals("10 seconds", summary(1));
        assertEquals(2, app.incomingGravity);
        assertEquals("Centre", summary(7));
        assertEquals(Integer.valueOf(12), app.outgoingYOffset);
        assertEquals("12", summary(3));
        assertEquals(Integer.valueOf(0xF2F2FFFF), app.toastBgColor);
        assertEquals("#F2F2FFFF", summary(14));
        assertTrue(app.toastCountry);
        assertEquals("Region, or country if no region, Country, Brand, or operator if no brand", summary(13));
        assertTrue(app.unknownNumberToast);
        assertTrue(((CheckBoxViewHolder) row(11).getTag()).checkBox.isChecked());
        assertFalse(app.toastClosable);
        assertFalse(((CheckBoxViewHolder) row(12).getTag()).checkBox.isChecked());

        // Row 4 shows a sample toast at the bottom centre. Row 9 then shows one centred, matching
        // the incoming gravity chosen earlier.
        list.performItemClick(row(4), 4, 0);
        assertNotEquals("Unknown number", toast().getText().toString());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((WindowManager.LayoutParams) toast().getLayoutParams()).gravity);
        list.performItemClick(row(9), 9, 0);
        assertEquals(Gravity.CENTER, ((WindowManager.LayoutParams) toast().getLayoutParams()).gravity);

        // Each of the last three rows starts an activity whose data URI is checked.
        // getNextStartedActivity takes each one off the queue in turn.
        list.performItemClick(row(18), 18, 0);
        assertEquals("market://details?id=com.quanorex.callerinfo.free&referrer=utm_source%3Dcom.quanorex.callerinfo.google_play",
                shadowOf(controller.get()).getNextStartedActivity().getDataString());
        list.performItemClick(row(19), 19, 0);
        assertEquals("market://search?q=pub:Quanorex&referrer=utm_source%3Dcom.quanorex.callerinfo.more_apps",
                shadowOf(controller.get()).getNextStartedActivity().getDataString());
        list.performItemClick(row(20), 20, 0);
        assertEquals("http://rossvyaz.ru/activity/num_resurs/registerNum/", shadowOf(controller.get()).getNextStartedActivity().getDataString());

        controller.pause().stop().destroy();
        // A fresh app object over the same base context reads the stored preferences, so the
        // asserts show the choices outlived the activity.
        CallerInfo restarted = new CallerInfo() {{ attachBaseContext(app.getBaseContext()); loadPreferences(); }};
        assertEquals(3, restarted.outgoingToast);
        assertEquals(2, restarted.incomingGravity);
        assertEquals(Integer.valueOf(12), restarted.outgoingYOffset);
        assertEquals(Integer.valueOf(0xF2F2FFFF), restarted.toastBgColor);
        assertTrue(restarted.toastCountry && restarted.unknownNumberToast && !restarted.toastClosable);
    }

    @Test
    public void storedValueRules() {
        // Spaces and letters are dropped but the leading minus is kept, so the offset becomes -12.
        number(3, " -1 2a", DialogInterface.BUTTON_POSITIVE);
        assertEquals(Integer.valueOf(-12), settings.app.outgoingYOffset);
        // A lone sign, empty text and the negative button all leave -12 in place, as the summary
        // check confirms.
        number(3, "-", DialogInterface.BUTTON_POSITIVE);
        number(3, "", DialogInterface.BUTTON_POSITIVE);
        number(3, "5", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("-12", summary(3));
        number(16, "-20", DialogInterface.BUTTON_POSITIVE); // text size takes no sign
        assertEquals("20", summary(16));
        // The neutral button clears the value to null, and the summary falls back to the default.
        number(3, "7", DialogInterface.BUTTON_NEUTRAL);
        assertNull(settings.app.outgoingYOffset);
        assertEquals("64 dp (default)", summary(3));

        settings.app.toastTextColor = 0x0000FF;
        rebind();
        // The summary prints all eight hex digits, so a value with zero alpha shows as #000000FF.
        assertEquals("#000000FF", summary(15));
        color(15, DialogInterface.BUTTON_NEUTRAL);
        assertNull(settings.app.toastTextColor);
        assertEquals("Default", summary(15));

        settings.app.toastRegionOrCountry = settings.app.toastBrandOrOperator = false;
        rebind();
        // With both composite parts off the summary is empty. Turning on the operator alone names
        // just that part.
        assertEquals("", summary(13));
        settings.app.toastOperator = true;
        rebind();
        assertEquals("Operator", summary(13));
    }

    // The screen is made again (as on rotation) while the dialog for this row is open.
    AlertDialog reopen(int position) {
        String title = ((SummaryViewHolder) row(position).getTag()).getTitle();
        open(position);
        // recreate() remakes the activity as on rotation, and start() then finds the new fragment
        // and list.
        controller.recreate();
        start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The newest dialog must carry the same title, which shows the open dialog was restored.
        assertEquals(title, shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void dialogsComeBackWhenTheScreenIsMadeAgain() {
        settings.app.launchCounter = 5; // past the like dialog
        shadowOf(reopen(1)).clickOnItem(3);
        assertEquals(3, settings.app.outgoingToast);
        assertEquals("10 seconds", summary(1));
        shadowOf(reopen(13)).clickOnItem(1);
        assertTrue(settings.app.toastCountry);
        assertEquals("Region, or country if no region, Country, Brand, or operator if no brand", summary(13));
        reopen(14).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the restored colour dialog without changes stores white.
        assertEquals("#FFFFFFFF", summary(14));
        AlertDialog dialog = reopen(16);
        ((TextView) dialog.findViewById(android.R.id.message)).setText("12");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Integer.valueOf(12), settings.app.toastTextSize);
        assertEquals("12", summary(16));
    }
}
