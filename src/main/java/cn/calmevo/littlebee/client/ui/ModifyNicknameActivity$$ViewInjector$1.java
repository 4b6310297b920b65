/*
 * Click listener for the nickname submit button; it forwards each click to
 * attemptSubmitNewNickname, with the base class filtering rapid repeated taps.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ModifyNicknameActivity$$ViewInjector$1 extends DebouncingOnClickListener {
    ModifyNicknameActivity$$ViewInjector$1(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.attemptSubmitNewNickname();
    }

    final ModifyNicknameActivity activity;
}
