/*
 * Fragment counterpart of BaseActivity. It holds one lazily created indeterminate ProgressDialog
 * built on the host activity, plus confirm-dialog and toast helpers that all use getActivity() as
 * their context. It does not inflate or bind views itself. Subclasses such as AbsToolbarFragment
 * do that and then call initViews, which creates the dialog.
 */
package com.obvaren.appcore.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.obvaren.appcore.R;
import com.obvaren.appcore.utils.DialogUtils;
import com.obvaren.appcore.utils.ToastUtils;

/**
 * This's base fragment
 */
public abstract class BaseFragment extends Fragment implements InitContentViewInterface {
    private ProgressDialog progressDialog;
    private boolean cancelable = true;

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (progressDialog == null) {
            initProgressDialog();
        }
    }

    private void initProgressDialog() {
        // getActivity() must be non-null, so the dialog can only be made while the fragment is
        // attached.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(isCancelable());
    }

    /**
     * check is can cancel
     *
     * @return is can cancel
     */
    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * set cancelable
     *
     * @param cancelable is cancel
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Writes to the dialog directly, so initViews or showProgress must have created it first.
        progressDialog.setCancelable(cancelable);
    }

    /**
     * show process
     *
     * @param message message
     */
    protected void showProgress(String message) {
        if (progressDialog == null) {
            initProgressDialog();
        }
        // On a dialog that is already showing, this only swaps the text instead of opening a
        // second one.
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * show progress with message resource id
     *
     * @param resId message resource id
     */
    protected void showProgressRes(int resId) {
        showProgress(getString(resId));
    }

    /**
     * show loading message
     */
    protected void showLoadingProgress() {
        showProgress(getString(R.string.msg_loading_data));
    }

    /**
     * dismiss progress
     */
    protected void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * show dialog
     *
     * @param title    title
     * @param listener response handler
     */
    protected void showConfirmDialog(String title, DialogInterface.OnClickListener listener) {
        // Uses the platform ok and cancel strings, not the app's R.string.ok that BaseActivity
        // uses.
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        presentDialog(dialog);
    }

    /**
     * present a normal dialog with message
     *
     * @param title    dialog title
     * @param message  dialog message
     * @param listener response handler
     */
    protected void showConfirmDialogWithMessage(String title, String message, DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        presentDialog(dialog);
    }

    /**
     * present a dialog
     *
     * @param dialog dialog
     */
    public final void presentDialog(Dialog dialog) {
        DialogUtils.tintDividers(getActivity(), dialog);
    }

    /**
     * short toast with message resource id
     *
     * @param resId message resource id
     */
    protected void showToastRes(int resId) {
        // Plain short toast at the default position.
        showShortToast(getString(resId));
    }

    /**
     * short toast message
     *
     * @param message message
     */
    protected void showShortToast(String message) {
        ToastUtils.showToastText(getActivity(), message);
    }

    /**
     * show short toast with message resource id
     *
     * @param resId message resource id
     */
    protected void showShortToastRes(int resId) {
        // Shows the resource as a centered toast, whereas showToastRes gives the plain short
        // toast.
        ToastUtils.showCenteredResource(getActivity(), resId);
    }

    /**
     * show a short toast in center position
     *
     * @param message message
     */
    protected void showCenteredToast(String message) {
        ToastUtils.showCenteredMessage(getActivity(), message);
    }

    /**
     * show long toast with message resource id
     *
     * @param resId message resource id that need show
     */
    protected void showLongToastRes(int resId) {
        // Long duration, unlike the short and centered helpers above.
        ToastUtils.showLong(getActivity(), resId);
    }

    /**
     * show long toast
     *
     * @param message message
     */
    protected void showToast(String message) {
        ToastUtils.showLong(getActivity(), message);
    }
}
