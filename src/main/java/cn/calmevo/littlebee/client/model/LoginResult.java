/*
 * Parsed through Gson and handed to DataCenterManager.saveLoginResult, which copies the token and
 * both counts into the user. The counts stay 0 when the JSON leaves them out.
 */
package cn.calmevo.littlebee.client.model;

import com.google.gson.annotations.Expose;

/**
 * Login and user refresh result. The token and the two counts come beside the user object.
 */
public class LoginResult extends Result {

    @Expose
    private User user;

    @Expose
    private String accessToken;

    @Expose
    private int memberAddressNum;

    @Expose
    private int memberCarNum;

    public User getUser() {
        return user;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public int getMemberAddressNum() {
        return memberAddressNum;
    }

    public int getMemberCarNum() {
        return memberCarNum;
    }
}
