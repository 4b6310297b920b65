/*
 * Shows the account page and acts as the view side of MyAccontPagePersenter.
 * MyAccountFragment$$ViewInjector fills the view fields and routes clicks. Every click handler
 * except the about one sends only the tapped view's id to the presenter. The presenter then calls
 * back into the set* methods to fill text and into the open* methods to start activities. The
 * presenter is created in onActivityCreated and asked to refresh on every onResume, so a click or
 * resume before onActivityCreated would find no presenter. The about view is the one exception: it
 * starts AboutActivity itself.
 */
package cn.calmevo.littlebee.client.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.MyAccontPagePersenter;
import cn.calmevo.littlebee.client.view.IMyAccountPageView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 我的帐户
 */
public class MyAccountFragment extends LittleBeeToolbarFragment implements IMyAccountPageView {

    /**
     * Package-private so the injector can assign them; reset sets them back to null, after which
     * the set* methods would fail.
     */
    CircleImageView avatarView;
    TextView nickNameView;
    TextView levelView;

    TextView carCountView;
    TextView addressCountView;

    /**
     * Created in onActivityCreated; every handler below except openAboutActivity dereferences it.
     */
    MyAccontPagePersenter presenter;

    @Override
    public int getToolbarTitle() {
        return R.string.app_name_account;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_layout;
    }

    /**
     * The text view and the container both land here with different ids, so the presenter's
     * onViewClick must accept either id for the car action.
     */
    public void onCarCountClick(View view) {
        presenter.onViewClick(view.getId());
    }

    public void onAddressClick(View view) {
        presenter.onViewClick(view.getId());
    }

    public void onRecommendClick(View view) {
        presenter.onViewClick(view.getId());
    }

    public void onSettingClick(View view) {
        presenter.onViewClick(view.getId());
    }

    public void onWalletClick(View view) {
        presenter.onViewClick(view.getId());
    }

    public void onMessageClick(View view) {
        presenter.onViewClick(view.getId());
    }

    public void openAboutActivity() {
        startActivity(new Intent(getActivity(), AboutActivity.class));
    }

    @Override
    public void setNickName(String nickName) {
        this.nickNameView.setText(nickName);
    }

    @Override
    public void setCarCountText(String count) {
        // The count is substituted into the format string from home_my_car_count. For example, a
        // count of "3" fills that string's placeholder before the text is set.
        this.carCountView.setText(String.format(getString(R.string.home_my_car_count), count));
    }

    @Override
    public void setAddressCountText(String count) {
        // Same formatting as the car count, using the home_my_address_count string.
        this.addressCountView.setText(String.format(getString(R.string.home_my_address_count), count));
    }


    @Override
    public void setUserAvatar(String avatar) {
    }

    @Override
    public void setLevel(int level, int resId) {
        // A positive level shows levelView with resId as its right-hand drawable. Zero or less
        // hides it and clears the drawable, so no earlier icon is left behind.
        if (level > 0) {
            levelView.setVisibility(View.VISIBLE);
            levelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        } else {
            levelView.setVisibility(View.GONE);
            levelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The presenter gets the hosting activity as its context and this fragment as its view.
        super.onActivityCreated(savedInstanceState);
        //初始化
        presenter = new MyAccontPagePersenter(getActivity(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so values changed on screens opened from here are reloaded on
        // return.
        presenter.refresh();
    }

    @Override
    public void openSettings() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void openWalletDetail() {
        Intent intent = new Intent(getActivity(), MyWalletDetailActivity.class);
        startActivity(intent);
    }

    @Override
    public void openMyCarList() {
        // Sends isShowArrow as true to MyCarListActivity, which reads that extra.
        Intent intent = new Intent(getActivity(), MyCarListActivity.class).putExtra("isShowArrow", true);
        startActivity(intent);
    }

    @Override
    public void openAddressList() {
        Intent intent = new Intent(getActivity(), MyAddressListActivity.class);
        startActivity(intent);
    }

    @Override
    public void openMessageList() {
        Intent intent = new Intent(getActivity(), MyMessageListActivity.class);
        startActivity(intent);
    }

    @Override
    public void openRecommendFriend() {
        Intent intent = new Intent(getActivity(), RecommendToFriendActivity.class);
        startActivity(intent);
    }

    @Override
    public void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.dialog_must_login_hint);
        builder.setPositiveButton(R.string.login, new MyAccountFragment$2(this));
        builder.setNegativeButton(R.string.cancel, new MyAccountFragment$1(this));
        builder.create().show();
    }

    /**
     * Package-private so the positive-button listener MyAccountFragment$2 can call it.
     */
    final void startLoginActivity() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }
}
