/*
 * Binds the order center's tab strip and view pager from its layout; reset clears both fields.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class OrderCenterFragment$$ViewInjector {
  /**
   * Both lookups are required, so a missing id throws with a message naming the field.
   */
  public static void inject(ButterKnife.Finder finder, final cn.calmevo.littlebee.client.ui.fragments.OrderCenterFragment target, Object source) {
    target.mTabLayout = (TabLayout) finder.findRequiredView(source, R.id.tl_order_list_tabs, "field 'mTabLayout'");
    target.mViewPager = (ViewPager) finder.findRequiredView(source, R.id.vp_order_list_viewpager, "field 'mViewPager'");
  }

  public static void reset(cn.calmevo.littlebee.client.ui.fragments.OrderCenterFragment target) {
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
