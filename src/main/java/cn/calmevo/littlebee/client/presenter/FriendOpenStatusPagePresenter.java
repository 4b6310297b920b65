/*
 * Loads the list of friends' open status from the server and gives it to the page through an
 * adapter. loadOpenStatus shows the loading state and sends the request, and hides loading first
 * whatever the outcome. A success builds a new adapter and asks the view to show the list. A null
 * response or a network failure shows an error text from buildErrorMessage. Failures also go to
 * the inherited token check, which may clear the login.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.text.TextUtils;

import cn.calmevo.littlebee.client.R;
import cn.calmevo.littlebee.client.api.LittleBeeApiServiceHelper;
import cn.calmevo.littlebee.client.model.FriendOpenInfoListResult;
import cn.calmevo.littlebee.client.net.LittleBeeResponseListener;
import cn.calmevo.littlebee.client.ui.adapter.FriendOpenStatusListAdapter;
import cn.calmevo.littlebee.client.view.IFriendOpenStatusPageView;

import com.android.volley.VolleyError;

import java.util.ArrayList;

public class FriendOpenStatusPagePresenter extends HandleTokenInvalidPresenter {

    IFriendOpenStatusPageView pageView;

    FriendOpenStatusListAdapter adapter;

    public FriendOpenStatusPagePresenter(Context context, IFriendOpenStatusPageView view) {
        super(context, view);
        this.pageView = view;
    }

    public void loadOpenStatus() {
        pageView.showLoading();
        LittleBeeApiServiceHelper.getInstance().getFriendOpenInfoList(context, new LittleBeeResponseListener<FriendOpenInfoListResult>(FriendOpenInfoListResult.class) {
            @Override
            public void onSuccess(FriendOpenInfoListResult response) {
                pageView.hideLoading();
                if (response != null) {
                    // A response without data still gets an adapter, over an empty list, so the
                    // adapter is never null when showFriendList is called.
                    if (response.isExistData()) {
                        adapter = new FriendOpenStatusListAdapter(context, response.getFriendArray());
                    } else {
                        adapter = new FriendOpenStatusListAdapter(context, new ArrayList<>());
                    }
                    pageView.showFriendList();
                } else {
                    pageView.showLoadError(buildErrorMessage(null));
                }
            }

            @Override
            public void onFailure(VolleyError error) {
                pageView.hideLoading();
                pageView.showLoadError(buildErrorMessage(error));
                // This runs after the error is shown, so the load error message is displayed even
                // when the token is then found invalid.
                handleTokenError(error);
            }
        });
    }

    /**
     * The server's message is used only when the error exists and its message is non-empty; a null
     * error, as passed for a null response, gets the local default text.
     */
    final String buildErrorMessage(VolleyError error) {
        String defaultMsg = context.getString(R.string.msg_load_open_status_fail);
        if (error != null && !TextUtils.isEmpty(error.getMessage())) {
            return error.getMessage();
        }
        return defaultMsg;
    }

    /**
     * Null until the first non-null success response; each later successful load replaces it with
     * a new adapter.
     */
    public FriendOpenStatusListAdapter getAdapter() {
        return adapter;
    }
}
