/*
 * Comment screen for an order. onCreate builds the presenter, and initViews then has it read the
 * order from the launching intent before filling the header and adjusting the rating rows. The
 * presenter drives the ICommentPageView callbacks, and the three score getters expose the rating
 * bars to it. Submitting sends the typed text to the presenter, and on success the screen hands
 * off to CommentResultShareActivity and finishes.
 */
package cn.calmevo.littlebee.client.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.presenter.CommentPagePresenter;
import cn.calmevo.littlebee.client.view.ICommentPageView;

public class CommentActivity extends AbsUploadPhotoActivity implements ICommentPageView {

    @InjectView(R.id.tv_comment_order_info)
    TextView orderInfoView;
    @InjectView(R.id.rb_order_service_attitude_rating)
    RatingBar attitudeRatingBar;
    @InjectView(R.id.rb_order_service_speed_rating)
    RatingBar speedRatingBar;
    @InjectView(R.id.rb_order_service_quality_rating)
    RatingBar qualityRatingBar;
    @InjectView(R.id.ed_comment_content)
    EditText commentContentView;

    CommentPagePresenter presenter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // initViews dereferences presenter, so it is created and registered before the superclass
        // lifecycle starts.
        presenter = new CommentPagePresenter(this, this);
        setPresenter(presenter);
        super.onCreate(savedInstanceState);
    }

    @Override public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Extras are read first, so getOrderInfo and isStoreOrder below run against the values
        // taken from this intent.
        presenter.readIntentExtras(getIntent());
        // The shared negative button is relabelled as a reset action; its click clears only the
        // comment text, not the ratings.
        Button resetButton = ButterKnife.findById(this, R.id.btn_negative);
        resetButton.setText(R.string.str_reset);
        orderInfoView.setText(presenter.getOrderInfo());

        // Only the overall score is rated here; speed and quality ratings are hidden
        if (presenter.isStoreOrder()) {
            speedRatingBar.setVisibility(View.GONE);
            qualityRatingBar.setVisibility(View.GONE);

            // The label is swapped to the score string so the one remaining bar reads as a general
            // score.
            TextView attitudeText = ButterKnife.findById(this, R.id.tv_order_service_attitude_text);
            attitudeText.setText(R.string.str_comment_score);

            ButterKnife.findById(this, R.id.tv_order_service_speed_text).setVisibility(View.GONE);
            ButterKnife.findById(this, R.id.tv_order_service_quality_text).setVisibility(View.GONE);
        }
    }

    @Override public int getToolbarTitle() {
        return R.string.title_activity_comment;
    }

    @Override public int getLayoutId() {
        return R.layout.activity_comment;
    }

    @OnClick(R.id.btn_negative) void clickResetButton() {
        commentContentView.getText().clear();
    }

    @OnClick(R.id.btn_positive) void clickSubmitCommentButton() {
        // Empty text is not rejected here, unlike on the complaint screen; the presenter receives
        // the string as typed.
        String commentContentText = commentContentView.getText().toString();
        if (TextUtils.isEmpty(commentContentText)) {
            commentContentText = "";
        }
        presenter.submitComment(commentContentText);
    }

    @Override public void showSubmitting() {
        showProgressRes(R.string.msg_submiting_comment);
    }

    @Override public void hideSubmitting() {
        dismissProgress();
    }

    @Override public void showSubmitSuccess(String message) {
        showShortToast(message);
        // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
        // CommentResultShareActivity in the task, and finish then removes this screen so back does
        // not return to the submitted form.
        startActivity(new Intent(this, CommentResultShareActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }

    @Override public void showSubmitError(String message) {
        showShortToast(message);
    }

    /**
     * Hidden bars still report their value. getRating returns a float, so four stars yields "4.0"
     * and three and a half stars yields "3.5".
     */
    @Override public String getSpeedScore() {
        return String.valueOf(speedRatingBar.getRating());
    }

    @Override public String getQualityScore() {
        return String.valueOf(qualityRatingBar.getRating());
    }

    /**
     * Reads the attitude bar, which is the only bar left visible when isStoreOrder returns
     * true.
     */
    @Override public String getAttitudeScore() {
        return String.valueOf(attitudeRatingBar.getRating());
    }
}
