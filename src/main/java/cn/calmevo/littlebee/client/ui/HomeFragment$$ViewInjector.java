/*
 * Binds HomeFragment's view fields and click handlers to its inflated layout. inject looks up each
 * view by resource id through ButterKnife's Finder, casts and stores it on the fragment, and
 * attaches a DebouncingOnClickListener that forwards clicks to a fragment method. Some views are
 * only wired for clicks and never stored. reset nulls the ten stored fields.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calmevo.littlebee.client.ui.widget.AutoScrollViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public class HomeFragment$$ViewInjector
{
  /**
   * findRequiredView fails when an id is missing; the description string names the field or method
   * for that error.
   */
  public static void inject(ButterKnife.Finder finder, final HomeFragment target, Object source)
  {

    // Reused for each view that needs both a field assignment and a click listener.
    View view;
    view = finder.findRequiredView(source, 2131558645, "field 'userIconView' and method 'onUserIconClick'");
    target.userIconView = ((ImageView)view);
    // ButterKnife's debouncing listener drops rapid repeated clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onUserIconClick();
      }
    });
    target.sliderPager = ((AutoScrollViewPager)finder.findRequiredView(source, 2131558646, "field 'sliderPager'"));
    target.pageIndicator = ((CirclePageIndicator)finder.findRequiredView(source, 2131558647, "field 'pageIndicator'"));
    target.weatherIconView = ((ImageView)finder.findRequiredView(source, 2131558648, "field 'weatherIconView'"));
    target.cityInfoView = ((TextView)finder.findRequiredView(source, 2131558650, "field 'cityInfoView'"));
    target.weatherInfoView = ((TextView)finder.findRequiredView(source, 2131558651, "field 'weatherInfoView'"));
    target.weatherIndexView = ((TextView)finder.findRequiredView(source, 2131558649, "field 'weatherIndexView'"));
    view = finder.findRequiredView(source, 2131558655, "field 'currentLocationView' and method 'openModifyLocation'");
    target.currentLocationView = ((TextView)view);
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.openModifyLocation();
      }
    });
    view = finder.findRequiredView(source, 2131558657, "field 'littleBeeCountView' and method 'openBeeMap'");
    target.littleBeeCountView = ((TextView)view);
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.openBeeMap();
      }
    });
    view = finder.findRequiredView(source, 2131558658, "field 'addOrderButton' and method 'attemptCreateOrder'");
    target.addOrderButton = ((Button)view);
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.attemptCreateOrder();
      }
    });
    // These three views are only clickable targets; the fragment keeps no field for them.
    finder.findRequiredView(source, 2131558653, "method 'refreshLocation'").setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.refreshLocation();
      }
    });
    // openModifyLocation is reachable from this view and from currentLocationView; openBeeMap
    // likewise from two views.
    finder.findRequiredView(source, 2131558654, "method 'openModifyLocation'").setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.openModifyLocation();
      }
    });
    finder.findRequiredView(source, 2131558656, "method 'openBeeMap'").setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.openBeeMap();
      }
    });
  }
  
  /**
   * Only the fields are cleared; the click listeners set in inject are not removed here.
   */
  public static void reset(HomeFragment target)
  {
    target.userIconView = null;
    target.sliderPager = null;
    target.pageIndicator = null;
    target.weatherIconView = null;
    target.cityInfoView = null;
    target.weatherInfoView = null;
    target.weatherIndexView = null;
    target.currentLocationView = null;
    target.littleBeeCountView = null;
    target.addOrderButton = null;
  }
}
