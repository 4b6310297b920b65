/*
 * Binds the nickname edit field and wires the submit button to attemptSubmitNewNickname through a
 * debouncing listener. Reset clears only the field reference and leaves the button listener
 * attached.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class ModifyNicknameActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ModifyNicknameActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ed_modify_nickname_name, "field 'mNewNickNameView'");
        target.mNewNickNameView = (EditText) view;
        view = finder.findRequiredView(source, R.id.btn_modify_nickname_submit, "method 'attemptSubmitNewNickname'");
        view.setOnClickListener(new ModifyNicknameActivity$$ViewInjector$1(target));
    }

    public static void reset(ModifyNicknameActivity target) {
        target.mNewNickNameView = null;
    }
}
