/*
 * Presenter for the account page. Each time the page resumes, it fills the view with the logged-in
 * user's nickname, car and address counts and level from DataCenterManager, or with neutral
 * defaults when nobody is logged in. Clicks go through onViewClick, which asks for login first and
 * otherwise opens the page tied to the clicked view id.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.view.IMyAccountPageView;

public class MyAccontPagePersenter extends BasePresenter implements
		LifecycleCallbacks {

	private IMyAccountPageView view;
	Context pageContext;

	public MyAccontPagePersenter(Context context, IMyAccountPageView view) {
		super(context);
		this.view = view;
	}

	@Override
	public void onCreate() {

	}

	@Override
	public void onStart() {

	}

	@Override
	public void onResume() {
		// Defaults shown when logged out: an empty name, "0" for the counts, and -1 for both level
		// and icon id, which the view receives as they are.
		String nickName = "";
		String carCount = "0";
		String addressCount = "0";
		int level = -1;
		String score = "0";
		int levelIconResId = -1;
		if (DataCenterManager.getInstance().isLogin()) {
			nickName = DataCenterManager.getInstance().getUser().getNickName();
			carCount = DataCenterManager.getInstance().getUser()
					.getMemberCarNumString();
			addressCount = DataCenterManager.getInstance().getUser()
					.getMemberAddressNumString();
			level = DataCenterManager.getInstance().getUser().getLevel();
			levelIconResId = DataCenterManager.getInstance().getUser().getLevelIcon();
		}
		view.showNickname(nickName);
		// score is never read from the user, so "0" is shown in both the logged-in and logged-out
		// cases.
		view.showIntegral(score);
		view.showCarCount(carCount);
		view.showAddressCount(addressCount);
		view.showLevel(level, levelIconResId);
	}

	@Override
	public void onDestroy() {

	}

	public void onViewClick(int viewId) {
		if (!DataCenterManager.getInstance().isLogin()) {
			this.view.showLoginRequired();
			return;
		} else {
			// Ids not listed here take no action. The avatar, car, address, message and
			// recommend-friend entries each open their page, and each count label shares the
			// handler of its row.
			switch (viewId) {
			case R.id.v_my_account_avatar_bg:
				this.view.openSettingActivity();
				break;
			case R.id.tv_my_account_my_car:
			case R.id.tv_my_accout_my_car_count:
				this.view.openCarListActivity();
				break;
			case R.id.tv_my_account_my_address:
			case R.id.tv_my_accout_my_address_count:
				this.view.openAddressListActivity();
				break;
			case R.id.tv_my_account_my_message:
				this.view.openMessageListActivity();
				break;
			case R.id.tv_my_account_recommend_friend:
			case R.id.tv_my_accout_recommend_friend_integral:
				this.view.openRecommendedPrizeActivity();
				break;
			}
		}
	}
}
