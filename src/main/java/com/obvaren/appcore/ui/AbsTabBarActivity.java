/*
 * Bottom tab bar screen built on a TabHost. Subclasses supply parallel arrays of fragment classes,
 * title string ids and icon drawable ids, and each index becomes one tab whose tag is its resolved
 * title text. The current tab's tag is saved under "tab_tag" and selected again after the tabs are
 * rebuilt. Back never leaves the screen directly; it asks whether to exit the app.
 */
package com.obvaren.appcore.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.obvaren.appcore.R;

public abstract class AbsTabBarActivity extends BaseActivity {
    private int[] titles;
    private int[] icons;

    TabHost tabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // BaseActivity.onCreate has already run initViews, so tabHost and its tabs exist before
        // the saved tag is selected.
        if (savedInstanceState != null) {
            tabHost.setCurrentTabByTag(savedInstanceState.getString("tab_tag"));
        }

    }

    protected int getTabContentId() {
        return R.id.realtabcontent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bottom_tabbar;
    }

    /**
     * Does not call super.initViews, so the progress dialog is created later, by the first
     * showProgress.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {

        titles = getTabTitles();
        icons = getTabIcons();

        tabHost = findTabHost();

        initTabs();
    }

    protected TabHost findTabHost() {
        return ButterKnife.findById(this, android.R.id.tabhost);
    }

    private void initTabs() {
        // setup() must run before tabs are added, because this TabHost is found by id rather than
        // hosted by a TabActivity.
        tabHost.setup();
        TabBarManager tabBarManager = new TabBarManager(this, tabHost, getTabContentId());

        Class<?>[] fragments = getTabFragments();

        // The loop runs over fragments.length, so titles and icons need at least as many entries;
        // with three fragments it reads titles[0..2] and icons[0..2].
        for (int i = 0, length = fragments.length; i < length; i++) {
            // The tag is the title text, which onSaveInstanceState stores and onCreate selects
            // again.
            tabBarManager.addTab(
                    tabHost.newTabSpec(getString(titles[i])).setIndicator(createTabIndicator(i)),
                    fragments[i], null);
        }
    }

    protected View createTabIndicator(int index) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_widget_view, null);

        TextView title = (TextView) view.findViewById(R.id.tv_tab_item_title);

        title.setText(titles[index]);
        // The second slot is the top, so the icon sits above the title text.
        title.setCompoundDrawablesWithIntrinsicBounds(0, icons[index], 0, 0);

        return view;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("tab_tag", tabHost.getCurrentTabTag());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back is consumed every time and shows the exit dialog instead of finishing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitDialog();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    private void showExitDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.title_exit_dialog)
                .setMessage(R.string.msg_exit_app)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exitApp();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create().show();
    }

    private void exitApp() {
        // Brings the home screen forward in a new task, then ends the process with System.exit(0).
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        System.exit(0);
    }

    protected abstract Class<?>[] getTabFragments();

    protected abstract int[] getTabIcons();

    protected abstract int[] getTabTitles();
}
