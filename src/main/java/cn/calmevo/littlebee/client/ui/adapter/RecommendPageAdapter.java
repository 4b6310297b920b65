/*
 * Feeds a fragment pager one RecommendImagePageFragment per image URL, each built from the URL and
 * the tag at the same index.
 */
package cn.calmevo.littlebee.client.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import cn.calmevo.littlebee.client.ui.fragments.RecommendImagePageFragment;

import java.util.ArrayList;

public class RecommendPageAdapter extends FragmentPagerAdapter {
    ArrayList<String> imageUrls;
    ArrayList<String> tags;


    public RecommendPageAdapter(FragmentManager fm, ArrayList<String> imageUrls, ArrayList<String> tags) {
        super(fm);
        this.imageUrls = imageUrls;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // tags is read at the same index, so it must be at least as long as imageUrls; the page
        // count follows imageUrls alone.
        return RecommendImagePageFragment.newInstance(imageUrls.get(position), tags.get(position));
    }
}
