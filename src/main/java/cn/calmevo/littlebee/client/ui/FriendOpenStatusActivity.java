/*
 * Shows a list of friends' open statuses loaded by FriendOpenStatusPagePresenter, with an
 * empty-state message and a coloured alert text. initViews prepares the list, creates the
 * presenter and starts the load. From then on the presenter drives the screen through showLoading,
 * hideLoading, showFriendList, showLoadError and onTokenInvalid.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.FriendOpenStatusPagePresenter;
import cn.calmevo.littlebee.client.view.IFriendOpenStatusPageView;

import com.obvaren.appcore.utils.ColorPhrase;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class FriendOpenStatusActivity extends LittleBeeActionToolbarActivity implements IFriendOpenStatusPageView {

    @InjectView(R.id.rv_super_recyclerview_list) SuperRecyclerView mFriendOpenStatusListView;

    FriendOpenStatusPagePresenter friendOpenStatusPresenter;

    @Override public int getToolbarTitle() {
        return R.string.title_activity_friend_open_status;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_friend_open_status;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The casts require the list's empty view to be a TextView inside a RelativeLayout. Its
        // top margin is set to zero and it shows str_no_data while the list has no items.
        TextView emptyView = (TextView) mFriendOpenStatusListView.getEmptyView();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) emptyView.getLayoutParams();
        params.topMargin = 0;
        emptyView.setLayoutParams(params);
        emptyView.setText(R.string.str_no_data);
        // The layout manager is set before any adapter, so the list can lay out rows as soon as
        // showFriendList attaches one.
        mFriendOpenStatusListView.setLayoutManager(new LinearLayoutManager(this));
        // The presenter is created here and loads immediately. The adapter is attached only later,
        // in showFriendList.
        friendOpenStatusPresenter = new FriendOpenStatusPagePresenter(this, this);
        friendOpenStatusPresenter.loadOpenStatus();
        TextView alertText = ButterKnife.findById(this, R.id.tv_friend_open_status_alert_text);
        // Text between {} separators in the alert string is drawn in the gossamer text colour.
        CharSequence pointText = ColorPhrase.from(getString(R.string.str_recommend_friend_integral_alert_text))
                .withSeparator("{}").innerColor(getResources().getColor(R.color.color_gossamer_text)).format();
        alertText.setText(pointText);
    }

    @OnClick(R.id.btn_friend_open_status_recommend_friend)
    public void clickRecommendFriendButton() {
        // The recommend button only closes this screen. No recommendation is sent from here.
        finish();
    }

    @Override
    public void showLoading() {
        // Progress is shown on the list itself, not in a dialog.
        mFriendOpenStatusListView.showProgress();
    }

    @Override
    public void hideLoading() {
        mFriendOpenStatusListView.hideProgress();
    }

    @Override
    public void showFriendList() {
        mFriendOpenStatusListView.setAdapter(friendOpenStatusPresenter.getAdapter());
    }

    @Override
    public void showLoadError(String msg) {
        showShortToast(msg);
    }

    @Override
    public void onTokenInvalid() {
        // The login screen opens on top, and this activity stays in the back stack.
        startActivity(new Intent(this, LoginAndSignInActivity.class));
    }
}
