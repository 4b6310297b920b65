/*
 * Presenter for the wallet page. On each resume it checks the token and either asks for login or
 * fetches the current user. From that response it copies score, wealth and level into
 * DataCenterManager and saves them, then displays the score and wealth read back from there. The
 * display is refreshed from stored values even when the request fails, so the page still shows the
 * last saved figures. The three open actions repeat the same token check before navigating.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;

import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.model.LoginResult;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.view.IMyWalletDetailView;

import com.android.volley.VolleyError;

public class MyWalletDetailPersenter extends HandleTokenInvalidPresenter
		implements LifecycleCallbacks {

	IMyWalletDetailView view;

	public MyWalletDetailPersenter(Context context, IMyWalletDetailView view) {
		super(context, view);
		this.view = view;
	}

	private String getScoreText() {
		double score = DataCenterManager.getInstance().getScoreValue();
		// A zero value is shown as "0" instead of "0.0"; any other value uses Double's string
		// form, so 12.5 gives "12.5" and 3 gives "3.0".
		return score == 0 ? "0" : String.valueOf(score);
	}

	private String getWealthText() {
		double wealth = DataCenterManager.getInstance().getWealthValue();
		return wealth == 0 ? "0" : String.valueOf(wealth);
	}

	@Override
	public void onCreate() {

	}

	@Override
	public void onStart() {
	}

	@Override
	public void onResume() {
		if (this.isTokenValid()) {
			requestWalletDetail();
		} else {
			this.view.showLoginRequired();
		}
	}

	final void updateWalletDisplay() {
		view.showScore(getScoreText());
		view.showWealth(getWealthText());
	}

	private void requestWalletDetail() {
		this.view.showLoading();
		LittleBeeApiServiceHelper.getInstance().getCurrentUser(this.context,
				new LittleBeeResponseListener<LoginResult>(LoginResult.class) {

					@Override
					public void onSuccess(LoginResult t) {
						view.hideLoading();
						// A null response skips the store update, but the display still refreshes
						// from the saved values.
						if (t != null) {
							DataCenterManager
									.getInstance()
									.setScoreFluent(t.getUser().getScore())
									.setWealthFluent(t.getUser().getWealth())
									.updateLevel(t.getUser().getLevel())
									.saveUser();
						}
						updateWalletDisplay();
					}

					@Override
					public void onError(VolleyError error) {
						// On error the view shows the load error and then the stored figures,
						// before token handling runs.
						view.hideLoading();
						view.showLoadError();
						updateWalletDisplay();
						handleTokenError(error);
					}
				});
	}

	public void showScoreDetail() {
		if (this.isTokenValid()) {
			this.view.openScoreDetail();
		} else {
			this.view.showLoginRequired();
		}
	}

	public void showWealthDetail() {
		if (this.isTokenValid()) {
			this.view.openWealthDetail();
		} else {
			this.view.showLoginRequired();
		}
	}

	public void openWashCarCardRecharge() {
		if (this.isTokenValid()) {
			this.view.openWashCarCardRecharge();
		} else {
			this.view.showLoginRequired();
		}
	}

	@Override
	public void onDestroy() {

	}
}
