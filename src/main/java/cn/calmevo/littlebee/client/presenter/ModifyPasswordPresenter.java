/*
 * Presenter that sends a password change to the API and shows a loading state while the request
 * runs. Both outcomes are reported through the view. On failure the server's message is used and
 * logged when present; otherwise a generic failure string is shown. The error is then passed to
 * the base class's token handling.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.utils.DebugLog;
import cn.calmevo.littlebee.client.view.IModifyPasswordPageView;

import com.android.volley.VolleyError;

public class ModifyPasswordPresenter extends HandleTokenInvalidPresenter {

	IModifyPasswordPageView view;

	public ModifyPasswordPresenter(Context context,
			IModifyPasswordPageView view) {
		super(context, view);
		this.view = view;
	}

	public void changePassword(String oldPassword, final String newPassword) {
		view.showLoading();

		LittleBeeApiServiceHelper.getInstance().changePassword(context,
				oldPassword, newPassword,
				new LittleBeeResponseListener<Result>(Result.class) {
					@Override
					public void onSuccess(Result result) {
						view.hideLoading();
						// The Result body is not inspected, so any successful response counts as
						// success, including a null result.
						view.showModifySuccess();
					}

					@Override
					public void onError(VolleyError error) {
						String errorMessage = context
								.getString(R.string.msg_modify_password_fail);
						if (error != null
								&& !TextUtils.isEmpty(error.getMessage())) {
							errorMessage = error.getMessage();
							DebugLog.error(errorMessage);
						}
						view.hideLoading();
						view.showPasswordError(errorMessage);
						handleTokenError(error);
					}
				});
	}
}
