/*
 * Supplies a ViewPager with fragments and tab titles in the order they were registered through
 * addFragment, so page index equals registration order. FragmentStatePagerAdapter calls getItem
 * when it needs a page, and this class returns the stored instance each time instead of building a
 * new one. addFragment sends no notifyDataSetChanged, so pages should be added before the adapter
 * is set on a pager, or the caller should notify afterwards.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class OrderListPagerAdapter extends FragmentStatePagerAdapter {
    private ArrayList<FragmentItem> items = new ArrayList<FragmentItem>();

    public OrderListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return items.get(position).getFragment();
    }

    @Override
    public int getCount() {
        // Counts the registered pages.
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexed the same way as getItem; a position outside the list throws from ArrayList.get.
        return items.get(position).getTitle();
    }

    public void addFragment(Fragment fragment, String tabName) {
        items.add(new FragmentItem(fragment, tabName));
    }

    /**
     * Holds one fragment with its tab title, so that page and title share a single index.
     */
    public static class FragmentItem {
        Fragment fragment;
        String title;

        public FragmentItem(Fragment fragment, String title) {
            this.fragment = fragment;
            this.title = title;
        }

        public Fragment getFragment() {
            return fragment;
        }

        public void setFragment(Fragment fragment) {
            this.fragment = fragment;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
