/*
 * Main screen with four tabs kept in step with a ViewPager, one fragment class per tab. It
 * restores the last tab from the app object, saves all settings in onPause, and counts launches to
 * decide when to show the like and review dialogs. Analytics sessions, tab timing events and
 * dialog button logging run only in non-debuggable builds. openStore falls back from the store app
 * to the web store.
 */
package com.quanorex.callerinfo;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.google.analytics.tracking.android.EasyTracker;
import com.quanorex.callerinfo.fragments.ContactsFragment;
import com.quanorex.callerinfo.fragments.NumbersFragment;
import com.quanorex.callerinfo.fragments.SearchFragment;
import com.quanorex.callerinfo.fragments.SettingsFragment;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends android.support.v4.app.FragmentActivity implements OnPageChangeListener, TabHost.OnTabChangeListener {
    protected CallerInfoApp app;

    private TabHost tabHost;
    private ViewPager viewPager;
    private FragmentClassPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResourceIds.main);

        app = (CallerInfoApp) getApplicationContext();
        // Counted in memory here and persisted by savePreferences in onPause.
        app.launchCounter++;

        pagerAdapter = new FragmentClassPagerAdapter(this, savedInstanceState);

        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();

        viewPager = (ViewPager) findViewById(ViewResourceIds.viewpager);
        viewPager.setAdapter(pagerAdapter);

        // Each addTab adds a fragment class to the adapter and a tab in one call, so tab index and
        // pager position match; this call order is the tab order.
        addTab("settings", ResourceIds.settings_title, DrawableResourceIds.ic_tab_settings, SettingsFragment.class);
        addTab("search", ResourceIds.search_title, DrawableResourceIds.ic_tab_search, SearchFragment.class);
        addTab("numbers", ResourceIds.numbers_title, DrawableResourceIds.ic_tab_numbers, NumbersFragment.class);
        addTab("contacts", ResourceIds.contacts_title, DrawableResourceIds.ic_tab_contacts, ContactsFragment.class);

        // From Honeycomb on, horizontal padding is removed from each tab indicator, and its title
        // is set to a normal typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {
                final View tabView = tabHost.getTabWidget().getChildAt(i);
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
                ((TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title)).setTypeface(null, Typeface.NORMAL);
            }
        }

        // If the stored tag matches a tab, that tab becomes current, and the pager is moved to the
        // same index.
        tabHost.setCurrentTabByTag(app.currentTab); // restore current tab
        viewPager.setCurrentItem(tabHost.getCurrentTab());

        // Listeners are set only after the restore, so restoring fires no tab change or Flurry
        // timing.
        tabHost.setOnTabChangedListener(this);
        viewPager.setOnPageChangeListener(this);

        // google analytics

        EasyTracker.getInstance().setContext(this);

        // A launch URI with utm_source gives the campaign from its path; otherwise its "referrer"
        // parameter, if present, is the referrer.
        Uri targetUri = getIntent().getData();

        if (null != targetUri) {
            String utmSource = targetUri.getQueryParameter("utm_source");
            if (null != utmSource) {
                EasyTracker.getTracker().setCampaign(targetUri.getPath());
            } else {
                String referrer = targetUri.getQueryParameter("referrer");
                if (null != referrer) EasyTracker.getTracker().setReferrer(referrer);
            }
        }

        // show dialogs if needed

        if (5 == app.launchCounter) {
            showLikeDialog();
        } else if (app.likeDialogShown && !app.reviewDialogShown &&
                (app.launchCounter + 5) % 10 == 0) {
            showReviewDialog();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        if (!app.debuggable) {
            FlurryAgent.onStartSession(this, getResources().getString(ResourceIds.flurry_trackingId));
            EasyTracker.getInstance().activityStart(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Starts a timed event named after the current tab; onPause or a tab change ends it.
        if (!app.debuggable)
            FlurryAgent.logEvent(app.currentTab, true);
    }

    @Override
    protected void onPause() {

        if (!app.debuggable) {
            FlurryAgent.endTimedEvent(app.currentTab);
        }

        // Saving on every pause keeps the launch count and current tab even if the process is
        // later killed.
        app.savePreferences();
        super.onPause();
    }

    @Override
    protected void onStop() {

        if (!app.debuggable) {
            FlurryAgent.onEndSession(this);
            EasyTracker.getInstance().activityStop(this);
        }

        super.onStop();
    }

    private void addTab(String tag, int titleId, int iconId, Class<?> fragmentClass) {
        pagerAdapter.addFragment(fragmentClass);

        tabHost.addTab(tabHost.newTabSpec(tag)
                .setIndicator(getResources().getString(titleId), getResources().getDrawable(iconId))
                .setContent(new TabContentFactory(this)));

        // Keeps every page except the visible one alive offscreen; with four tabs the limit
        // becomes 3, so no fragment is torn down while swiping.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
    }

    @Override
    public void onTabChanged(String tabId) {

        if (!app.debuggable) {
            // Timing for the tab being left must end before the new tab's timing starts, which is
            // why currentTab is updated only afterwards.
            FlurryAgent.endTimedEvent(app.currentTab);
            FlurryAgent.logEvent(tabId, true);
        }

        app.currentTab = tabId;
        // Moves the pager to the tapped tab; the pager's onPageSelected then sets the same tab on
        // the host.
        viewPager.setCurrentItem(tabHost.getCurrentTab());
    }

    @Override
    public void onPageSelected(int position) {
        // called when a page becomes selected
        TabWidget tabWidget = tabHost.getTabWidget();
        int oldFocusability = tabWidget.getDescendantFocusability();
        // Blocking descendant focus while the tab changes keeps a swipe from moving focus onto the
        // tab indicators; the previous setting is restored right after.
        tabWidget.setDescendantFocusability(TabWidget.FOCUS_BLOCK_DESCENDANTS);

        tabHost.setCurrentTab(position);
        tabWidget.setDescendantFocusability(oldFocusability);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // called when the scrolling state changes
        // idle (0), dragging (1) or settling (2)
        // hide keyboard once scrolling is idle
        if (ViewPager.SCROLL_STATE_IDLE == state) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(viewPager.getWindowToken(), 0);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // called while scrolling or settling
    }

    private void showLikeDialog() {
    	android.support.v4.app.DialogFragment dialog = new LikeDialogFragment(this);
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "like_dialog");
    }

    final void showReviewDialog() {
    	android.support.v4.app.DialogFragment dialog = new ReviewDialogFragment(this);
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager(), "review_dialog");
    }

    public void logDialogButton(DialogInterface dialog, int which, String dialogName) {
        // The label is read from the dialog button with code which; Flurry receives the code and
        // label under dialogName only in non-debuggable builds.
        Log.e(String.valueOf(which), ((AlertDialog) dialog).getButton(which).getText().toString());

        if (!app.debuggable) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("code", String.valueOf(which));
            map.put("text", ((AlertDialog) dialog).getButton(which).getText().toString());

            FlurryAgent.logEvent(dialogName, map);
        }
    }

    public void openStore(String links) {
        Intent intent = new Intent(Intent.ACTION_VIEW);

        try {
            // links is appended to both prefixes, so the same path opens in the store app or, when
            // no app handles market links, in a browser; a toast explains each failed step.
            intent.setData(Uri.parse("market://" + links));
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            Toast.makeText(this, ResourceIds.market_not_set, Toast.LENGTH_LONG).show();

            try {
                intent.setData(Uri.parse("https://play.google.com/store/apps/" + links));
                startActivity(intent);
            } catch (ActivityNotFoundException ignored2) {
                Toast.makeText(this, ResourceIds.browser_not_set, Toast.LENGTH_LONG).show();
            }
        }
    }
}
