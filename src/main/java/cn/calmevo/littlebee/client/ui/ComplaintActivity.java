/*
 * Complaint screen for an order. onCreate builds and registers the presenter, and initViews loads
 * the order from the intent and fills the header. The submit button sends non-empty text to the
 * presenter. The view callbacks show progress and toasts, and on success they return to the main
 * tab bar.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.ComplaintPagePresenter;
import cn.calmevo.littlebee.client.view.IComplaintPageView;

public class ComplaintActivity extends AbsUploadPhotoActivity implements IComplaintPageView {

    @InjectView(R.id.tv_complaint_order_info)
    TextView orderInfoView;
    @InjectView(R.id.ed_complaint_content)
    EditText complaintContentView;

    ComplaintPagePresenter presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, since initViews dereferences it.
        presenter = new ComplaintPagePresenter(this, this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
    }

    @Override public int getToolbarTitle() {
        return R.string.title_activity_complaint;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_complaint;
    }

    @Override public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Extras are read before getOrderInfo is used for the order info text.
        presenter.readIntentExtras(getIntent());
        // The negative button doubles as reset, clearing only the complaint text.
        Button resetButton = ButterKnife.findById(this, R.id.btn_negative);
        resetButton.setText(R.string.str_reset);
        orderInfoView.setText(presenter.getOrderInfo());
    }

    @OnClick(R.id.btn_positive) void clickSubmitComplaintButton() {
        String complaintContentText = complaintContentView.getText().toString();
        // Blank input stops here with a prompt toast, so the presenter only receives non-empty
        // text from this path.
        if (TextUtils.isEmpty(complaintContentText)) {
            showShortToastRes(R.string.msg_please_input_complaint_content);
            return;
        }
        presenter.submitComplaint(complaintContentText);
    }

    @OnClick(R.id.btn_negative) void clickResetComplaintButton() {
        complaintContentView.getText().clear();
    }

    /**
     * showSubmitting shows the submitting progress and hideSubmitting dismisses it. Both are driven
     * by the presenter.
     */
    @Override public void showSubmitting() {
        showProgressRes(R.string.msg_submiting_complaint);
    }

    @Override public void hideSubmitting() {
        dismissProgress();
    }

    @Override public void showSubmitSuccess(String message) {
        showShortToast(message);
        // CLEAR_TOP drops any activities stacked above an existing MainTabBarActivity, and finish
        // then removes this screen.
        startActivity(new Intent(this, MainTabBarActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    /**
     * Only a toast is shown; the typed text stays so the user can retry.
     */
    @Override public void showSubmitError(String message) {
        showShortToast(message);
    }
}
