/*
 * Base for Volley response listeners that routes transport errors to one overridable hook.
 */
package cn.calmevo.littlebee.client.net;

import com.android.volley.VolleyError;
import com.obvaren.appcore.net.GenericResponseListener;

/**
 * Listener for the app's API calls. Subclasses override either onError or onFailure for errors.
 */
public abstract class LittleBeeResponseListener<T> extends GenericResponseListener<T> {

    public LittleBeeResponseListener(Class<T> dataType) {
        super(dataType);
    }

    @Override
    public void onError(VolleyError error) {
        onFailure(error);
    }

    /**
     * Does nothing by default, so an error is dropped silently unless a subclass overrides this or
     * onError.
     */
    public void onFailure(VolleyError error) {
    }
}
