/*
 * Click listener for the negative button. Each click that ButterKnife's debouncing lets through
 * goes to resetCancelOrderCaseContent, which clears the typed reason.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class CancelOrderAcitvity$$ViewInjector$1 extends DebouncingOnClickListener {
      final CancelOrderAcitvity target;

      CancelOrderAcitvity$$ViewInjector$1(CancelOrderAcitvity activity) {
        target = activity;
      }

      @Override
      public void doClick(View view) {
        target.resetCancelOrderCaseContent();
      }
    }
