package cn.calmevo.littlebee.client.ui.widget;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.calmevo.littlebee.client.R;

public class ProvinceShortNameSelectDialog$$ViewInjector {
  /**
   * Binds the cancel button to clickCancelButton. findRequiredView throws if the id is missing from
   * source. Debouncing drops rapid repeat taps.
   */
  public static void inject(final ButterKnife.Finder finder, final ProvinceShortNameSelectDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_province_short_name_cancel, "method 'clickCancelButton'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.clickCancelButton();
        }
      });
  }

  public static void reset(ProvinceShortNameSelectDialog target) {
  }
}
