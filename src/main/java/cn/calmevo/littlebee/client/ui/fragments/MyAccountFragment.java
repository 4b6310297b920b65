/*
 * Account page fragment that shows the user's nickname, avatar, level, car count and address
 * count, and opens related screens. The presenter is built with this fragment as its view once the
 * activity exists. It is told to refresh on each resume, and it receives menu taps as view ids.
 * The fragment implements the view interface: its show methods write into the bound widgets, its
 * open methods start activities, and showLoginRequired asks before going to the login screen.
 * Recommend and about taps bypass the presenter and navigate directly.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.MyAccontPagePersenter;
import cn.calmevo.littlebee.client.ui.AboutActivity;
import cn.calmevo.littlebee.client.ui.LittleBeeToolbarFragment;
import cn.calmevo.littlebee.client.ui.LoginAndSignInActivity;
import cn.calmevo.littlebee.client.ui.MyAddressListActivity;
import cn.calmevo.littlebee.client.ui.MyCarListActivity;
import cn.calmevo.littlebee.client.ui.MyMessageListActivity;
import cn.calmevo.littlebee.client.ui.MyWalletDetailActivity;
import cn.calmevo.littlebee.client.ui.RecommendedPrizeActivity;
import cn.calmevo.littlebee.client.ui.SettingActivity;
import cn.calmevo.littlebee.client.view.IMyAccountPageView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyAccountFragment extends LittleBeeToolbarFragment implements IMyAccountPageView {

    @InjectView(R.id.civ_my_account_avatar)
    CircleImageView mUserAvatarView;

    @InjectView(R.id.tv_my_account_nickname)
    TextView mUserNickNameView;

    @InjectView(R.id.tv_my_account_level)
    TextView mUserLevelView;

    @InjectView(R.id.tv_my_accout_my_car_count)
    TextView mMyCarCountView;

    @InjectView(R.id.tv_my_accout_my_address_count)
    TextView mMyAddressCountView;

    /**
     * Stays null until onActivityCreated runs. onResume and onMenuClick dereference it, so both
     * depend on that lifecycle callback having run first.
     */
    MyAccontPagePersenter presenter;

    @Override
    public int getToolbarTitle() {
        return R.string.title_my_account;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_account;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses the activity as context and this fragment as the view. A fragment's
        // onActivityCreated comes before its onResume, so the presenter exists by the time
        // onResume calls it.
        presenter = new MyAccontPagePersenter(getActivity(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, not only the first, so the presenter can reload the
        // shown account data each time.
        presenter.onResume();
    }

    @OnClick({R.id.v_my_account_avatar_bg, R.id.tv_my_account_my_message, R.id.tv_my_account_my_car,
            R.id.tv_my_account_my_address, R.id.tv_my_accout_my_car_count, R.id.tv_my_accout_my_address_count})
    public void onMenuClick(View view){
        // Only the view id reaches the presenter, which decides the action. For example, a tap on
        // tv_my_account_my_car passes that id, and the presenter picks which open method or login
        // prompt follows.
        presenter.onViewClick(view.getId());
    }

    @OnClick({
            R.id.tv_my_account_recommend_friend,
            R.id.tv_my_accout_recommend_friend_integral})
    public void onRecommendClick(View v){
        // Both recommend ids land here, and the tapped view is not used; the prize screen opens
        // directly without going through the presenter.
        openRecommendedPrizeActivity();
    }

    @OnClick(R.id.tv_my_account_about_bee)
    public void openAboutActivity(){
        Intent intent = new Intent(getActivity(), AboutActivity.class);
        startActivity(intent);
    }

    @Override
    public void showNickname(String nickname) {
        mUserNickNameView.setText(nickname);
    }

    @Override
    public void showAvatar(String avatar) {
        // Picasso loads the avatar string into the circular view asynchronously. The launcher icon
        // appears while loading and also stays if the load fails.
        Picasso.with(getActivity()).load(avatar).placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher).into(mUserAvatarView);
    }

    @Override
    public void showLevel(int level, int resId) {
        // Only a positive level shows the badge, with resId as the right-hand compound drawable.
        // Zero or a negative value hides the view and clears all drawables, so a hidden badge
        // keeps no stale icon. For example, level 3 with a badge resource shows it, while level 0
        // ignores resId.
        if (level > 0){
            mUserLevelView.setVisibility(View.VISIBLE);
            mUserLevelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, resId, 0);
        }else {
            mUserLevelView.setVisibility(View.GONE);
            mUserLevelView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public void openMessageListActivity() {
        Intent intent = new Intent(getActivity(), MyMessageListActivity.class);
        startActivity(intent);
    }

    @Override
    public void showIntegral(String score) {

    }

    @Override
    public void openCarListActivity() {
        Intent intent = new Intent(getActivity(), MyCarListActivity.class)
                .putExtra("isShowArrow", true);
        startActivity(intent);
    }

    @Override
    public void showCarCount(String carCount) {
        // The count is a String placed into the str_liang format resource, so that resource must
        // have exactly one string placeholder.
        mMyCarCountView.setText(String.format(getString(R.string.str_liang), carCount));
    }

    @Override
    public void openAddressListActivity() {
        Intent intent = new Intent(getActivity(), MyAddressListActivity.class);
        startActivity(intent);
    }

    @Override
    public void showAddressCount(String addressCount) {
        // The address count fills the str_ge format resource in the same way, which also needs one
        // string placeholder.
        mMyAddressCountView.setText(String.format(getString(R.string.str_ge), addressCount));
    }

    @Override
    public void openRecommendedPrizeActivity() {
        Intent intent = new Intent(getActivity(), RecommendedPrizeActivity.class);
        startActivity(intent);
    }

    @Override
    public void showLoginRequired() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.msg_no_login);
        // The positive button ("later") only cancels the dialog and does nothing more.
        builder.setPositiveButton(R.string.str_later_on_login, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // The negative button ("go to login") cancels the dialog first and then starts the login
        // screen.
        builder.setNegativeButton(R.string.str_go_to_login, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openLoginActivity();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Also used by the dialog's listener, which reaches it through the enclosing fragment.
     */
    final void openLoginActivity(){
        Intent intent = new Intent(getActivity(), LoginAndSignInActivity.class);
        startActivity(intent);
    }

    @Override
    public void openSettingActivity() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void openWalletDetailActivity() {
        Intent intent = new Intent(getActivity(), MyWalletDetailActivity.class);
        startActivity(intent);
    }
}
