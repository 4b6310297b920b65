/*
 * Common activity base. onCreate sets getLayoutId() as the content, binds ButterKnife fields and
 * calls initViews, which subclasses extend and which here creates one indeterminate
 * ProgressDialog. That dialog is reused by the show and dismiss helpers. The class also wraps
 * confirm dialogs, whose shown dialog goes to DialogUtils.tintDividers, and short, centered and
 * long toasts through ToastUtils.
 */
package com.obvaren.appcore.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.obvaren.appcore.R;
import com.obvaren.appcore.utils.DialogUtils;
import com.obvaren.appcore.utils.ToastUtils;

/**
 * Base Activity
 */
public abstract class BaseActivity extends AppCompatActivity implements InitContentViewInterface {

    /**
     * Created once, by initViews or by the first showProgress, and reused for every later progress
     * message.
     */
    private ProgressDialog progressDialog;

    /**
     * Defaults to true; read when the dialog is created and pushed to it by setCancelable.
     */
    private boolean cancelable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout must be set before ButterKnife.inject looks up views, and
        // inject must finish before initViews uses the bound fields.
        setContentView(getLayoutId());
        ButterKnife.inject(this);
        initViews(savedInstanceState);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        if (progressDialog == null) {
            initProgressDialog();
        }
    }

    /**
     * Creates the progress dialog
     */
    private void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(isCancelable());
    }

    /**
     * 是否可取消
     *
     * @return cancelable
     */
    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * 设置是否可取消
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        // Writes to the dialog directly, so initViews or showProgress must have created it first.
        progressDialog.setCancelable(cancelable);
    }


    /**
     * Show a progress
     */
    protected void showProgress(String message) {
        if (progressDialog == null) {
            initProgressDialog();
        }
        // On a dialog that is already showing, this only swaps the text, so repeated calls keep a
        // single dialog on screen.
        progressDialog.setMessage(message);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * show progress which message's id is given
     *
     * @param messageId message's id
     */
    protected void showProgressRes(int messageId) {
        showProgress(getString(messageId));
    }

    /**
     * show loading progress
     */
    protected void showLoadingProgress() {
        showProgress(getString(R.string.msg_loading_data));
    }

    /**
     * dismiss progress
     */
    public void dismissProgress() {
        if (progressDialog != null) {
            // Does nothing when no dialog was created; the dialog is kept for the next
            // showProgress.
            progressDialog.dismiss();
        }
    }

    /**
     * show a dialog with title
     *
     * @param title    dialog title
     * @param listener ok button click event handler.
     */
    protected void showConfirmDialog(String title, DialogInterface.OnClickListener listener) {
        // presentDialog receives the dialog after show() has run; the cancel button has no
        // listener and only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setPositiveButton(R.string.ok, listener)
                .setNegativeButton(R.string.cancel, null)
                .show();
        presentDialog(dialog);
    }

    /**
     * show a dialog with title and message
     *
     * @param title    title
     * @param message  message
     * @param listener ok button click event handler
     */
    protected void showConfirmDialogWithMessage(String title, String message, DialogInterface.OnClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, listener)
                .setNegativeButton(R.string.cancel, null)
                .show();
        presentDialog(dialog);
    }

    /**
     * passes a shown dialog to DialogUtils
     *
     * @param dialog dialog
     */
    public final void presentDialog(Dialog dialog) {
        DialogUtils.tintDividers(this, dialog);
    }

    /**
     * show short toast message
     *
     * @param resourceId resource id
     */
    protected void showShortToastRes(int resourceId) {
        ToastUtils.showToastText(this, getString(resourceId));
    }

    /**
     * show short toast message in center position
     *
     * @param resourceId resource id
     */
    protected void showCenteredToastRes(int resourceId) {
        ToastUtils.showCenteredMessage(this, getString(resourceId));
    }

    /**
     * show short toast message
     *
     * @param message message
     */
    protected void showShortToast(String message) {
        ToastUtils.showToastText(this, message);
    }

    /**
     * show short toast message in center position
     *
     * @param message message
     */
    protected void showCenteredToast(String message) {
        ToastUtils.showCenteredMessage(this, message);
    }

    /**
     * show toast
     *
     * @param resourceId resource id
     */
    protected void showToastRes(int resourceId) {
        // Long duration, unlike the showShort and showCentered helpers.
        ToastUtils.showLong(this, resourceId);
    }

    /**
     * show toast
     *
     * @param message message
     */
    protected void showToast(String message) {
        ToastUtils.showLong(this, message);
    }
}
