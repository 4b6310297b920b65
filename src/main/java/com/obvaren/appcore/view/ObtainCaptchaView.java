/*
 * A text button for requesting a verification code. startCountDown stores the current text,
 * disables the view and runs a 60-second timer whose ticks show the seconds left. resetCountDown,
 * called on finish or by stopCountDown, cancels the timer and restores the stored text.
 * isCountingDown reports whether a timer is held.
 */
package com.obvaren.appcore.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import com.obvaren.appcore.R;

/**
 * 获取验证码按钮：开始倒计时后60秒内显示剩余秒数且不可点击，结束后恢复原文字
 */
public class ObtainCaptchaView extends TextView {

    private static final long COUNT_DOWN_MILLIS = 60 * 1000L;

    private CharSequence label;

    private CountDownTimer countDownTimer;

    public ObtainCaptchaView(Context context) {
        super(context);
    }

    public ObtainCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObtainCaptchaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isCountingDown() {
        return countDownTimer != null;
    }

    public void startCountDown() {
        label = getText();
        setEnabled(false);
        countDownTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 before dividing rounds up, so 57,400 ms left shows 58 rather than 57.
                setText(getContext().getString(R.string.str_captcha_count_down, (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                resetCountDown();
            }
        };
        countDownTimer.start();
    }

    /**
     * 停止倒计时，可立即重新获取
     */
    public void stopCountDown() {
        resetCountDown();
    }

    /**
     * 恢复原文字并可点击
     */
    public void resetCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
            // The text is restored only when a timer was running, so a reset with no countdown
            // keeps whatever text the view has.
            setText(label);
        }
        setEnabled(true);
    }
}
