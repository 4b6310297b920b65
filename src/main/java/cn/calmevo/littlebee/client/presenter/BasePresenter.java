/*
 * Holds the Android context shared by all presenters and wraps string-resource lookups on it;
 * setContext replaces the context that every later lookup and subclass request uses.
 */
package cn.calmevo.littlebee.client.presenter;

import android.content.Context;
import android.support.annotation.StringRes;

public class BasePresenter {

    protected Context context;

    public BasePresenter(Context context) {
        this.context = context;
    }

    public String getString(@StringRes int resId) {
        return context.getString(resId);
    }

    public String getFormattedString(@StringRes int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
