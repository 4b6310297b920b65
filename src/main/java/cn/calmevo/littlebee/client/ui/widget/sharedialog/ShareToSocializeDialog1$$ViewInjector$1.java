/*
 * Routes clicks on the list dialog's cancel button to clickCancelButton. As a debouncing listener,
 * it drops a repeat click that arrives before clicks are re-enabled.
 */
package cn.calmevo.littlebee.client.ui.widget.sharedialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends cancel-button clicks to clickCancelButton. Fast repeat clicks are debounced.
 */
final class ShareToSocializeDialog1$$ViewInjector$1 extends DebouncingOnClickListener {
  final ShareToSocializeDialog1 dialog;

  ShareToSocializeDialog1$$ViewInjector$1(ShareToSocializeDialog1 dialog) {
    this.dialog = dialog;
  }

  @Override public void doClick(View view) {
    dialog.clickCancelButton();
  }
}
