/*
 * Robolectric tests drive the free build's Main activity through its tab host and view pager, the
 * launch-count dialogs, the store fallback, saving and loading preferences, and crash and
 * analytics setup. All tests share one application object, whose public fields hold the current
 * tab, launch counter, dialog flags and toast settings. Tests set those fields before a launch and
 * read them afterwards to see what the activity wrote. Pausing the activity writes preferences and
 * loadPreferences reads them back, so several tests pause, clear fields and reload to check the
 * round trip.
 */
package com.quanorex.callerinfo;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.StrictMode;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import com.google.ads.AdView;
import com.quanorex.callerinfo.free.CallerInfo;
import com.quanorex.callerinfo.free.Main;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Robolectric's application for the test, cast to the free build's CallerInfo; the same
     * instance is cast to CallerInfoApp wherever loadPreferences is called.
     */
    private final CallerInfo app = (CallerInfo) RuntimeEnvironment.getApplication();

    /**
     * Runs Main through its full setup lifecycle, then idles the main looper so work the activity
     * posted, such as a like, review or buy dialog, exists before the caller asserts.
     */
    private ActivityController<Main> launch() {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class).setup();
        shadowOf(getMainLooper()).idle();
        return controller;
    }

    /**
     * The dialog Robolectric saw shown last; the cast expects every dialog these tests reach to be
     * an AlertDialog.
     */
    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the button named by an AlertDialog BUTTON_ constant, then idles the looper so any
     * follow-up dialog or started activity is in place for the next assertion.
     */
    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Only the message text of each captured entry under tag, in logged order, so tests can check
     * for one line with contains.
     */
    private List<String> log(String tag) {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) messages.add(item.msg);
        return messages;
    }

    @Test
    public void mainScreenTabsFollowThePagerBothWaysAndTheLastTabComesBack() {
        Main main = launch().get();
        TabHost tabs = main.findViewById(android.R.id.tabhost);
        ViewPager pager = main.findViewById(ViewResourceIds.viewpager);
        // Indicator titles in tab order; index 2 is Numbers and index 1 is Search, matching the
        // tags asserted below.
        String[] titles = {"Settings", "Search", "Numbers", "Contacts"};
        assertEquals(4, tabs.getTabWidget().getTabCount());
        for (int i = 0; i < 4; i++) {
            View indicator = tabs.getTabWidget().getChildTabViewAt(i);
            assertEquals(titles[i], ((TextView) indicator.findViewById(android.R.id.title)).getText().toString());
            assertNotNull(((ImageView) indicator.findViewById(android.R.id.icon)).getDrawable());
        }
        assertEquals(4, pager.getAdapter().getCount());
        // The layout root is the first child of android.R.id.content, and the AdView must be its
        // last child.
        ViewGroup root = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof AdView);

        // Tab to pager: choosing tab 2 moves the pager to page 2 and stores the tag in
        // app.currentTab.
        tabs.setCurrentTab(2);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("numbers", app.currentTab);

        InputMethodManager imm = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so the idle scroll state below can prove that Main hides it
        // once a page settles.
        imm.showSoftInput(pager, 0);
        // Pager to tab: jumping to page 1 without animation selects tab 1 and stores "search".
        pager.setCurrentItem(1, false);
        assertEquals(1, tabs.getCurrentTab());
        assertEquals("search", app.currentTab);
        main.onPageScrollStateChanged(ViewPager.SCROLL_STATE_IDLE);
        assertFalse(shadowOf(imm).isSoftInputVisible());

        // A paused launch saves the tab; the field is then cleared and reloaded, so the next
        // launch can only get "search" from preferences.
        launch().pause();
        app.currentTab = null;
        ((CallerInfoApp) app).loadPreferences();
        Main next = launch().get();
        assertEquals("search", ((TabHost) next.findViewById(android.R.id.tabhost)).getCurrentTabTag());
        assertEquals(1, ((ViewPager) next.findViewById(ViewResourceIds.viewpager)).getCurrentItem());
    }

    @Test
    public void likeReviewAndBuyDialogsFollowTheLaunchCount() {
        // Launching raises the counter from 4 to 5, and at 5 the like dialog appears.
        app.launchCounter = 4;
        Main main = launch().get();
        assertEquals(5, app.launchCounter);
        assertTrue(shadowOf(dialog()).getTitle().toString().startsWith("Do you like"));
        // Yes on the like dialog sets its flag and leads straight to the rating dialog, whose
        // neutral button leaves reviewDialogShown false.
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(app.likeDialogShown);
        assertEquals("Rate Caller Info", shadowOf(dialog()).getTitle().toString());
        press(dialog(), AlertDialog.BUTTON_NEUTRAL);
        assertFalse(app.reviewDialogShown);

        // With like already shown, launch 15 brings the rating dialog; positive sets the flag and
        // opens the store page with a review referrer.
        app.launchCounter = 14;
        main = launch().get();
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(app.reviewDialogShown);
        assertEquals("market://details?id=com.quanorex.callerinfo.free&referrer=utm_source%3Dcom.quanorex.callerinfo.review_dialog",
                shadowOf(main).getNextStartedActivity().getDataString());

        // Launch 10 offers the paid build; positive sets buyDialogShown and opens that package's
        // store page.
        app.launchCounter = 9;
        main = launch().get();
        assertEquals("Caller Info without ads", shadowOf(dialog()).getTitle().toString());
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(app.buyDialogShown);
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://details?id=com.quanorex.callerinfo.paid"));
    }

    @Test
    public void likeReviewAndBuyDialogsComeBackWhenTheScreenIsMadeAgain() {
        // Uses the same counts as above, but recreates the activity while each dialog is up; the
        // dialog must reappear and its buttons must still set the application flags.
        app.launchCounter = 4;
        ActivityController<Main> controller = launch();
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        assertTrue(shadowOf(dialog()).getTitle().toString().startsWith("Do you like"));
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(app.likeDialogShown);
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        assertEquals("Rate Caller Info", shadowOf(dialog()).getTitle().toString());
        dialog().onBackPressed();
        assertTrue(dialog().isShowing()); // still closed only by a button
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(app.reviewDialogShown);
        // controller.get() now returns the recreated activity, so the store intent is read from
        // the new instance.
        assertTrue(shadowOf(controller.get()).getNextStartedActivity().getDataString().endsWith("review_dialog"));

        app.launchCounter = 9;
        controller = launch();
        controller.recreate();
        shadowOf(getMainLooper()).idle();
        assertEquals("Caller Info without ads", shadowOf(dialog()).getTitle().toString());
        // Negative on the buy dialog also counts as shown.
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(app.buyDialogShown);
    }

    @Test
    public void dialogCountRules() {
        // {stored counter, like shown, review shown, buy shown} -> no dialog on the next launch
        int[][] quiet = {{5, 0, 0, 0}, {14, 0, 0, 0}, {14, 1, 1, 0}, {9, 0, 0, 0}, {19, 1, 1, 1}, {10, 1, 0, 0}};
        // ShadowDialog is reset for each row so a dialog from the row before cannot answer the
        // null check. For example, {14,0,0,0} becomes launch 15, where the rating dialog appeared
        // above, but like was never shown here, so nothing appears.
        for (int[] c : quiet) {
            app.launchCounter = c[0];
            app.likeDialogShown = c[1] == 1;
            app.reviewDialogShown = c[2] == 1;
            app.buyDialogShown = c[3] == 1;
            ShadowDialog.reset();
            launch();
            assertNull("after launch " + c[0], ShadowDialog.getLatestDialog());
        }
        // Review declined is recorded; later on the buy dialog is not
        app.launchCounter = 24;
        app.reviewDialogShown = false;
        launch();
        press(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(app.reviewDialogShown);
        app.launchCounter = 29;
        app.buyDialogShown = false;
        launch();
        press(dialog(), AlertDialog.BUTTON_NEUTRAL);
        assertFalse(app.buyDialogShown);
    }

    @Test
    public void openStoreFallsBackToTheWebPageWithAToastForEachFailure() {
        Main main = launch().get();
        // With checkActivities on, starting an activity that nothing resolves fails. With no store
        // app and no browser, openStore shows two toasts and starts nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.openStore("details?id=x");
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Registering an activity for https VIEW lets the web fallback succeed: one toast for the
        // missing store app, then the web page is started.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(browser, web);
        ShadowToast.reset();
        main.openStore("details?id=x");
        assertEquals("No store app is installed", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("https://play.google.com/store/apps/details?id=x", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void settingsAreSavedOnPauseAndLoadedWithOlderKeysAsFallback() {
        // Only shared keys are stored. loadPreferences turns outgoing_calls false into
        // outgoingToast 0 and incoming_calls true into 1, and copies gravity 2 and y offset 0 to
        // both directions. With no tab saved, the tab is "settings".
        SharedPreferences prefs = app.getSharedPreferences("preferences", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("outgoing_calls", false).putBoolean("incoming_calls", true)
                .putInt("toast_gravity", 2).putInt("toast_yoffset", 0).commit();
        ((CallerInfoApp) app).loadPreferences();
        assertEquals(0, app.outgoingToast);
        assertEquals(1, app.incomingToast);
        assertEquals(2, app.outgoingGravity);
        assertEquals(2, app.incomingGravity);
        assertEquals(Integer.valueOf(0), app.outgoingYOffset);
        assertEquals(Integer.valueOf(0), app.incomingYOffset);
        assertNull(app.toastBgColor);
        assertEquals("settings", app.currentTab);

        // Values changed while the activity runs are written by pause; the fields are then cleared
        // so only the reload can bring them back.
        ActivityController<Main> controller = launch();
        app.incomingToast = 4;
        app.incomingYOffset = 30;
        app.toastBgColor = 0x80112233;
        app.toastTextSize = 0;
        app.buyDialogShown = true;
        ((TabHost) controller.get().findViewById(android.R.id.tabhost)).setCurrentTab(3);
        controller.pause();

        app.incomingToast = 0;
        app.incomingYOffset = null;
        app.toastBgColor = null;
        app.toastTextSize = null;
        app.buyDialogShown = false;
        // Zeroing the counter shows that the reload restores it; the saved 1 comes from the single
        // launch above.
        app.launchCounter = 0;
        ((CallerInfoApp) app).loadPreferences();
        assertEquals(4, app.incomingToast);
        assertEquals(Integer.valueOf(30), app.incomingYOffset);
        // The outgoing offset was never changed, so it keeps the 0 read from toast_yoffset.
        assertEquals(Integer.valueOf(0), app.outgoingYOffset);
        assertEquals(Integer.valueOf(0x80112233), app.toastBgColor);
        assertEquals(Integer.valueOf(0), app.toastTextSize);
        assertTrue(app.buyDialogShown);
        assertEquals(1, app.launchCounter);
        assertEquals("contacts", app.currentTab);
        // A reset value stays reset
        app.toastBgColor = null;
        // Saving a null colour must clear the stored 0x80112233, so the next load gives null and
        // not the old value.
        app.savePreferences();
        ((CallerInfoApp) app).loadPreferences();
        assertNull(app.toastBgColor);
    }

    @Test
    public void releaseBuildsReportCrashesAndAnalyticsDebugBuildsLogStrictMode() {
        // A normal launch sets up ACRA, and the Flurry and Google Analytics log tags record a
        // session start and a timed event named after the opening tab.
        Main main = launch().get();
        assertNotNull(ACRA.getErrorReporter());
        assertTrue(log("FlurryAgent").contains("onStartSession YOUR_FLURRY_API_KEY"));
        assertTrue(log("FlurryAgent").contains("logEvent settings timed"));
        assertTrue(log("GoogleAnalytics").contains("activityStart " + Main.class.getName()));
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        assertTrue(log("FlurryAgent").contains("endTimedEvent settings"));
        assertTrue(log("FlurryAgent").contains("logEvent search timed"));

        // Marking the app debuggable and rerunning onCreate must set a StrictMode thread policy
        // other than LAX. With the log cleared, a full launch through stop then logs nothing under
        // FlurryAgent.
        app.getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        app.onCreate();
        assertTrue(app.debuggable);
        assertNotEquals(StrictMode.ThreadPolicy.LAX.toString(), StrictMode.getThreadPolicy().toString());
        ShadowLog.clear();
        launch().pause().stop();
        assertTrue(log("FlurryAgent").isEmpty());
    }
}
