/*
 * Presenter for changing the user's nickname. It reads the current name from DataCenterManager,
 * validates candidates with a regular expression, and sends changes to the API. A successful
 * change is written back to DataCenterManager so later reads see the new name; errors are logged,
 * shown in the view and passed to the base class's token handling.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.Result;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.utils.DebugLog;
import cn.calmevo.littlebee.client.view.IModifyNickNamePageView;

import com.android.volley.VolleyError;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ModifyNicknamePresenter extends HandleTokenInvalidPresenter {

	IModifyNickNamePageView view;

	public ModifyNicknamePresenter(Context context, IModifyNickNamePageView view) {
		super(context, view);
		this.view = view;
	}

	public String getCurrentNickname() {
		return DataCenterManager.getInstance().getNickName();
	}

	/**
	 * The pattern is compiled on every call. For example, "ab12" matches (a letter followed by
	 * three more), "1abc" fails on its first character, and a 17-character name fails on length.
	 */
	public boolean isValidNickname(String nickname) {
		// starts with a CJK character or letter, 4 to 16 characters in total
		final String REGEX_NICK_NAME = "^[\\u4e00-\\u9fa5a-zA-Z][\\u4e00-\\u9fa5a-zA-Z\\d]{3,15}$";
		Pattern regex = Pattern.compile(REGEX_NICK_NAME);
		Matcher regexMatcher = regex.matcher(nickname);
		return regexMatcher.matches();
	}

	public void modifyNickname(final String nickname) {
		// A name equal to the stored user's nickname is rejected locally with no network call; the
		// nickname argument must be non-null for equals to run.
		if (nickname.equals(DataCenterManager.getInstance().getUser()
				.getNickName())) {
			view.showNickNameError(context
					.getString(R.string.msg_nickname_cannot_same));
		} else {
			view.showLoading();
			LittleBeeApiServiceHelper.getInstance().modifyNickname(
					context,
					nickname,
					new LittleBeeResponseListener<Result>(Result.class) {
						@Override
						public void onSuccess(Result result) {
							// The local copy is updated before the view is notified, so the
							// success screen and any later getCurrentNickname call see the new
							// name.
							DataCenterManager.getInstance()
									.setNickName(nickname);
							view.hideLoading();
							view.showModifySuccess(result.getResultMssage());
						}

						@Override
						public void onError(VolleyError error) {
							String err = context
									.getString(R.string.msg_modifing_nickname_fail);
							if (error != null
									&& !TextUtils.isEmpty(error.getMessage())) {
								err = error.getMessage();
							}
							DebugLog.error(err);
							view.hideLoading();
							view.showNickNameError(err);
							handleTokenError(error);
						}
					});
		}
	}
}
