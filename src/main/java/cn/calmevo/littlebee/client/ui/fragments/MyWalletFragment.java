/*
 * Wallet page fragment showing balance and points, with a member card entry and a recharge
 * privilege hint. initViews creates the presenter with this fragment as its view and sets the
 * member card text. onResume asks the presenter to refresh. Taps on the balance, points or member
 * card go to the presenter, while the privilege hint opens an in-app browser directly. As the
 * view, the fragment shows progress, errors and values, opens detail screens, and sends the user
 * to login when asked.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.data.URLConfig;
import cn.calmevo.littlebee.client.presenter.MyWalletDetailPersenter;
import cn.calmevo.littlebee.client.ui.InnerBrowerActivity;
import cn.calmevo.littlebee.client.ui.LoginAndSignInActivity;
import cn.calmevo.littlebee.client.ui.MyBalanceActivity;
import cn.calmevo.littlebee.client.ui.MyIntegralActivity;
import cn.calmevo.littlebee.client.ui.WashCarCardRechargeActivity;
import cn.calmevo.littlebee.client.view.IMyWalletDetailView;

import com.obvaren.appcore.ui.AbsToolbarFragment;
import com.obvaren.appcore.utils.ColorPhrase;

public class MyWalletFragment extends AbsToolbarFragment
        implements IMyWalletDetailView {

    @InjectView(R.id.tv_my_wallet_balance)
    TextView mMyWalletBalanceView;

    @InjectView(R.id.tv_my_wallet_integral)
    TextView mMyWalletIntegralView;

    /**
     * Null before initViews, and onResume and the click handlers dereference it.
     */
    MyWalletDetailPersenter presenter;


    @Override
    public int getToolbarTitle() {
        return R.string.title_activity_my_wallet_detail;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_wallet_detail;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Created in initViews so it exists before onResume uses it.
        presenter = new MyWalletDetailPersenter(getActivity(), this);
        // Looked up from rootView, so initViews must run after the root view is inflated.
        TextView memberCardView = ButterKnife.findById(rootView, R.id.tv_my_wallet_member_card);
        // The phrase is built from the member card string resource using "{}" as its separator and
        // color_gossamer_text as the inner color, then formatted into the member card view.
        ColorPhrase phrase = ColorPhrase.from(getActivity(), R.string.str_my_wallet_member_card_favorable_info_text)
                .withSeparator("{}").innerColor(getResources().getColor(R.color.color_gossamer_text));
        memberCardView.setText(phrase.format());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the wallet figures can be reloaded each time the page returns
        // to the front.
        presenter.onResume();
    }

    @OnClick(R.id.tv_my_wallet_member_card)
    public void onMemberCardClick(){
        // The presenter decides whether to call back openWashCarCardRecharge or do something else,
        // such as ask for login.
        presenter.openWashCarCardRecharge();
    }

    @OnClick({R.id.tv_my_wallet_balance, R.id.tv_my_wallet_balance_text})
    protected void onBalanceClick(){
        // The balance amount and its label both land here, and the presenter chooses the
        // follow-up.
        presenter.showWealthDetail();
    }

    @OnClick({R.id.tv_my_wallet_integral, R.id.tv_my_wallet_integral_text})
    protected void onIntegralClick(){
        // The points amount and its label both land here, and the presenter handles the request.
        presenter.showScoreDetail();
    }

    /**
     * Starts the in-app browser with URLConfig.ACTIVITY_PAGE_URL_ALT under the extra key
     * inner_url.
     */
    @OnClick(R.id.tv_my_wallet_recharge_privilege_hint_text)
    protected void onPrivilegeInfoClick(){
        //洗车卡充值优惠活动
        Intent intent = new Intent(getActivity(), InnerBrowerActivity.class)
                .putExtra("inner_url", URLConfig.ACTIVITY_PAGE_URL_ALT);
        startActivity(intent);
    }
    @Override
    public void showLoading() {
        // Shows a progress indicator with the wallet loading message; hideLoading dismisses it.
        showProgressRes(R.string.msg_load_my_wallet_detail);
    }

    @Override
    public void hideLoading() {
        dismissProgress();
    }

    @Override
    public void showLoadError() {
        // A load failure shows only a toast and leaves the amount views holding whatever text they
        // had.
        showToastRes(R.string.msg_load_my_wallet_detail_fail);
    }

    @Override
    public void openWashCarCardRecharge() {
        Intent intent = new Intent(getActivity(), WashCarCardRechargeActivity.class);
        startActivity(intent);
    }

    @Override
    public void openWealthDetail() {
        Intent intent = new Intent(getActivity(), MyBalanceActivity.class);
        startActivity(intent);
    }

    @Override
    public void openScoreDetail() {
        Intent intent = new Intent(getActivity(), MyIntegralActivity.class);
        startActivity(intent);
    }

    @Override
    public void showWealth(String balance) {
        // The balance arrives as a ready-made String and is shown exactly as given.
        mMyWalletBalanceView.setText(balance);
    }

    @Override
    public void showScore(String integral) {
        // The points value is also a preformatted String and is set unchanged.
        mMyWalletIntegralView.setText(integral);
    }

    @Override
    public void showLoginRequired() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(R.string.msg_no_login);
        // "Later" only closes the dialog and leaves the user on the wallet page.
        builder.setPositiveButton(R.string.str_later_on_login, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        // "Go to login" closes the dialog and then opens the login screen.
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

    final void openLoginActivity(){
        Intent intent = new Intent(getActivity(), LoginAndSignInActivity.class);
        startActivity(intent);
    }

    @Override
    public void onTokenInvalid() {
        openLoginActivity();
    }
}
