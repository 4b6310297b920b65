/*
 * Base class for presenters whose requests can fail because the login token is no longer accepted.
 * Subclasses pass failures to handleTokenError. When the error is one of the two token error
 * types, it clears the stored user and then notifies the view; any other error is ignored here.
 * Login state is read from the shared DataCenterManager.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;

import cn.calmevo.littlebee.client.data.DataCenterManager;
import cn.calmevo.littlebee.client.view.IHandleTokenInvalidView;

import com.android.volley.VolleyError;
import com.obvaren.appcore.error.TokenInvalidError;
import com.obvaren.appcore.error.TokenNoEqualsError;

public class HandleTokenInvalidPresenter extends BasePresenter {

    protected IHandleTokenInvalidView view;

    public HandleTokenInvalidPresenter(Context context, IHandleTokenInvalidView view) {
        super(context);
        this.view = view;
    }

    /**
     * This replaces only the view used for token callbacks; subclasses that keep their own page
     * view field still call that one.
     */
    public void setView(IHandleTokenInvalidView view) {
        this.view = view;
    }

    protected void handleTokenError(VolleyError error) {
        if ((error != null && error instanceof TokenInvalidError) || error instanceof TokenNoEqualsError) {
            clearToken();
            view.onTokenInvalid();
        }
    }

    protected boolean isTokenValid() {
        return DataCenterManager.getInstance().isLogin();
    }

    protected void clearToken() {
        DataCenterManager.getInstance().clearUser();
    }

    public IHandleTokenInvalidView getView() {
        return view;
    }
}
