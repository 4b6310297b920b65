package cn.calmevo.littlebee.client.ui.widget.sharedialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends clicks on the third share item to clickShareItem. Fast repeat clicks are debounced.
 */
final class ShareToSocializeDialog$$ViewInjector$4 extends DebouncingOnClickListener {
  final ShareToSocializeDialog dialog;

  ShareToSocializeDialog$$ViewInjector$4(ShareToSocializeDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.clickShareItem(view);
  }
}
