package cn.calmevo.littlebee.client.ui.widget.sharedialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends cancel-button clicks to clickCancelButton. Debouncing drops a click that arrives before
 * clicks are re-enabled.
 */
final class ShareToSocializeDialog$$ViewInjector$1 extends DebouncingOnClickListener {
  final ShareToSocializeDialog dialog;

  ShareToSocializeDialog$$ViewInjector$1(ShareToSocializeDialog dialog) {
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.clickCancelButton();
  }
}
