/*
 * Keeps one fragment per tab tag in tabs and switches between them in a single transaction
 * whenever the TabHost reports a change. The previous tab's fragment is detached, and the new one
 * is attached or, on first use, created. The TabHost's own content is an empty view per tab, while
 * the visible content lives in containerId. addTab must register a tab, under a unique tag, before
 * that tab is selected.
 */
package com.obvaren.appcore.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TabHost;

import java.util.HashMap;

/**
 * Binds a TabHost to fragments: on tab change the tab's fragment is swapped into the container.
 */
public class TabBarManager implements TabHost.OnTabChangeListener {
    private final AbsTabBarActivity activity;
    private final TabHost tabHost;
    private final int containerId;
    private final HashMap<String, TabInfo> tabs = new HashMap<String, TabInfo>();
    /**
     * The tab whose fragment is currently attached, or null before the first change.
     */
    private TabInfo lastTab;

    static final class TabInfo {
        private final String tag;
        private final Class<?> clss;
        private final Bundle args;
        private Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    static class DummyTabFactory implements TabHost.TabContentFactory {
        private final Context context;

        DummyTabFactory(Context context) {
            this.context = context;
        }

        @Override
        public View createTabContent(String tag) {
            // TabHost requires content for every tab. A zero-size empty view satisfies that while
            // the fragments fill containerId.
            View v = new View(context);
            v.setMinimumWidth(0);
            v.setMinimumHeight(0);
            return v;
        }
    }

    public TabBarManager(AbsTabBarActivity activity, TabHost tabHost, int containerId) {
        this.activity = activity;
        this.tabHost = tabHost;
        this.containerId = containerId;
        tabHost.setOnTabChangedListener(this);
    }

    public void addTab(TabHost.TabSpec tabSpec, Class<?> fragmentClass, Bundle args) {
        tabSpec.setContent(new DummyTabFactory(activity));
        String tag = tabSpec.getTag();

        TabInfo info = new TabInfo(tag, fragmentClass, args);

        // A fragment left over from a saved state is detached, so the tab starts hidden.
        FragmentManager fm = activity.getSupportFragmentManager();
        info.fragment = fm.findFragmentByTag(tag);
        if (info.fragment != null && !info.fragment.isDetached()) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.detach(info.fragment);
            ft.commit();
        }

        // A later tab with the same tag replaces the earlier entry.
        tabs.put(tag, info);
        tabHost.addTab(tabSpec);
    }

    @Override
    public void onTabChanged(String tabId) {
        TabInfo newTab = tabs.get(tabId);
        // Reselecting the current tab does nothing, and so does an unknown tag while no tab is
        // attached.
        if (lastTab != newTab) {
            FragmentManager fm = activity.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            if (lastTab != null && lastTab.fragment != null) {
                ft.detach(lastTab.fragment);
            }
            if (newTab != null) {
                if (newTab.fragment == null) {
                    // The first selection creates the fragment with args and adds it under the tab
                    // tag, which is how addTab finds it again after a state restore.
                    newTab.fragment = Fragment.instantiate(activity, newTab.clss.getName(), newTab.args);
                    ft.add(containerId, newTab.fragment, newTab.tag);
                } else {
                    ft.attach(newTab.fragment);
                }
            }
            lastTab = newTab;
            ft.commit();
            // Runs the transaction at once, so the new fragment's views exist when onTabChanged
            // returns.
            fm.executePendingTransactions();
        }
    }
}
