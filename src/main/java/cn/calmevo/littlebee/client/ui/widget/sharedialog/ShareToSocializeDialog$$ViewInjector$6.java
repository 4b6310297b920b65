package cn.calmevo.littlebee.client.ui.widget.sharedialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the fifth share item to clickShareItem. Fast repeat clicks are debounced.
 */
final class ShareToSocializeDialog$$ViewInjector$6 extends DebouncingOnClickListener {
  final ShareToSocializeDialog dialog;

  ShareToSocializeDialog$$ViewInjector$6(ShareToSocializeDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.clickShareItem(view);
  }
}
