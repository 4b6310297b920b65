/*
 * Click listener for the positive button. Each click that ButterKnife's debouncing lets through
 * goes to clickCancelOrderButton, which checks the reason and may cancel the order.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CancelOrderAcitvity$$ViewInjector$2 extends DebouncingOnClickListener {
      final CancelOrderAcitvity target;

      CancelOrderAcitvity$$ViewInjector$2(CancelOrderAcitvity activity) {
        target = activity;
      }

      @Override
      public void doClick(View view) {
        target.clickCancelOrderButton();
      }
    }
