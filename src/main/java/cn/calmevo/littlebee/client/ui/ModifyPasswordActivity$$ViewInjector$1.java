/*
 * Click listener for the password submit button; each debounced click calls
 * clickModifyPasswordButton on the held activity.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ModifyPasswordActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    ModifyPasswordActivity$$ViewInjector$1(ModifyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.clickModifyPasswordButton();
    }

    final ModifyPasswordActivity activity;
}
