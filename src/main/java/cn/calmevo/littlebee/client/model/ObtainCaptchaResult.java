/*
 * Captcha response: the inherited status plus the code the server sent.
 */
package cn.calmevo.littlebee.client.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;

/**
 * The server returns the SMS code it sent, and the client checks the typed code against it.
 */
public class ObtainCaptchaResult extends Result {

    @Expose
    private String code;

    public String getCode() {
        return code;
    }

    /**
     * Data exists only when code is non-empty, even if resultCode is OK.
     */
    @Override
    public boolean isExistData() {
        return !TextUtils.isEmpty(code);
    }
}
