/*
 * Shows the order center as two swipeable order lists, visit orders and store orders, with a tab
 * strip kept in step with the pager.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.ui.LittleBeeToolbarFragment;
import cn.calmevo.littlebee.client.ui.adapter.OrderListPagerAdapter;

public class OrderCenterFragment extends LittleBeeToolbarFragment {
    @InjectView(R.id.tl_order_list_tabs)
    TabLayout mTabLayout;

    @InjectView(R.id.vp_order_list_viewpager)
    ViewPager mViewPager;

    @Override
    public int getToolbarTitle() {
        return R.string.title_order_center;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_center;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The adapter must be set before setupWithViewPager, which builds one tab per adapter page
        // from that page's title.
        setupPages();
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setupPages(){
        // The child fragment manager makes the two list fragments owned by this fragment rather
        // than by the activity.
        OrderListPagerAdapter adapter = new OrderListPagerAdapter(getChildFragmentManager());
        // Page order sets tab order: visit orders at index 0, store orders at index 1.
        adapter.addFragment(new VisitOrderListFragment(),getString(R.string.str_mobile));
        adapter.addFragment(new StoreOrderListFragment(),getString(R.string.str_store));
        mViewPager.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is destroyed, so the code does not reach into a
        // dead layout.
        ButterKnife.reset(this);
    }
}
