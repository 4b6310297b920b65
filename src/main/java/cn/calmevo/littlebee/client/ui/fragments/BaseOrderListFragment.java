/*
 * Supplies shared behaviour for fragments that show a scrolling list. It inflates the subclass
 * layout and binds annotated views with ButterKnife, then creates a LinearLayoutManager before
 * handing over to initViews. A load error stops the refresh indicator, shows a toast and moves the
 * list down two rows. The no-more-data callback shows a toast and hides the load-more footer. A
 * login-required callback opens a two-button dialog whose login button goes through onTokenInvalid
 * to the login screen, and the delete-state callbacks do nothing here.
 */
package cn.calmevo.littlebee.client.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.ui.LoginAndSignInActivity;
import cn.calmevo.littlebee.client.view.IOrderListView;

import com.obvaren.appcore.ui.BaseFragment;

/**
 * @description: 显示 Order 列表数据 BaseFragment
 */
public abstract class BaseOrderListFragment extends BaseFragment implements IOrderListView {
    /**
     * Root of the inflated layout and the view ButterKnife searches for annotated ids.
     */
    protected View rootView;
    /**
     * Footer shown while more rows load; it is not assigned in this class, which is why
     * showNoMoreData checks it for null first.
     */
    protected View loadMoreView;
    protected LinearLayoutManager layoutManager;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment adds the returned view to container itself;
        // attaching here as well would fail.
        rootView = inflater.inflate(getLayoutId(), container, false);
        // Must follow the inflate call, since every injected field is looked up inside rootView.
        ButterKnife.inject(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created before initViews so subclasses can attach it to their list there. Calling
        // scrollTwoRowsDown before onActivityCreated hits a null layoutManager.
        layoutManager = new LinearLayoutManager(getActivity());
        initViews(savedInstanceState);
    }

    @Override
    public void showLoadError(String infoText) {
        hideRefreshing();
        showShortToast(infoText);
        scrollTwoRowsDown();
    }


    @Override
    public void showNoMoreData(String errorMsg) {
        showShortToast(errorMsg);
        // 移除显示状态
        if (null != loadMoreView && loadMoreView.isShown()) {
            loadMoreView.setVisibility(View.GONE);
        }
    }

    @Override
    public void scrollDown() {
        scrollTwoRowsDown();
    }

    protected void scrollTwoRowsDown() {
        // Scrolls by adapter position, not pixels: with row 5 first visible it asks for row 7.
        // When nothing is visible, findFirstVisibleItemPosition returns -1
        // (RecyclerView.NO_POSITION), so the target becomes row 1.
        layoutManager.scrollToPosition(layoutManager.findFirstVisibleItemPosition() + 2);
    }

    @Override
    public void showDeleting() {

    }

    @Override
    public void hideDeleting() {

    }

    @Override
    public void showDeleteError(String message) {

    }

    @Override
    public void showDeleteSuccess(String message) {

    }

    @Override
    public void showLoginRequired() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Add the buttons
        builder.setMessage(R.string.msg_no_login);
        // The positive button only closes the dialog; the login action sits on the negative
        // button.
        builder.setPositiveButton(R.string.str_later_on_login, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.setNegativeButton(R.string.str_go_to_login, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                // Goes through onTokenInvalid rather than starting the activity here, so a
                // subclass that overrides it also changes where this button leads.
                onTokenInvalid();
            }
        });
        builder.create().show();
    }

    @Override
    public void onTokenInvalid() {
        startActivity(new Intent(getActivity(), LoginAndSignInActivity.class));
    }
}
