/*
 * Binds the old, new and repeat password fields and attaches a debouncing click listener to the
 * submit button that calls clickModifyPasswordButton. Every lookup is required, so a layout
 * without one of these ids fails at inject time. Reset clears only the three field references.
 */
package cn.calmevo.littlebee.client.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;

public class ModifyPasswordActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, ModifyPasswordActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ed_modify_password_old_password, "field 'mOldPasswordView'");
        target.mOldPasswordView = (EditText) view;
        view = finder.findRequiredView(source, R.id.ed_modify_password_new_password, "field 'mNewPasswordView'");
        target.mNewPasswordView = (EditText) view;
        view = finder.findRequiredView(source, R.id.ed_modify_password_affirm_new_password, "field 'mRepeatPasswordEditView'");
        target.mRepeatPasswordEditView = (EditText) view;
        view = finder.findRequiredView(source, R.id.btn_modify_password_submit, "method 'clickModifyPasswordButton'");
        view.setOnClickListener(new ModifyPasswordActivity$$ViewInjector$1(target));
    }

    public static void reset(ModifyPasswordActivity target) {
        target.mOldPasswordView = null;
        target.mNewPasswordView = null;
        target.mRepeatPasswordEditView = null;
    }
}
