// Stand-in for the Umeng social SDK, which no registry serves: a share service's settings (SSO handlers, platform list).
package com.umeng.socialize.bean;

import android.util.SparseArray;

import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocializeConfig {

    private final SparseArray<UMSsoHandler> ssoHandlers = new SparseArray<UMSsoHandler>();
    private final List<SHARE_MEDIA> removedPlatforms = new ArrayList<SHARE_MEDIA>();
    private final List<SHARE_MEDIA> platformOrder = new ArrayList<SHARE_MEDIA>();

    public void setSsoHandler(UMSsoHandler handler) {
        ssoHandlers.put(handler.getRequestCode(), handler);
    }

    /** The handler whose authorisation activity answers with this request code, or null. */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return ssoHandlers.get(requestCode);
    }

    /** The handler set for the platform, or null. */
    public UMSsoHandler getSsoHandler(SHARE_MEDIA platform) {
        for (int i = 0; i < ssoHandlers.size(); i++) {
            if (ssoHandlers.valueAt(i).getPlatform() == platform) {
                return ssoHandlers.valueAt(i);
            }
        }
        return null;
    }

    /**
     * Both lists are only stored here; in the real SDK they drop and order the platforms on the
     * share board.
     */
    public void removePlatform(SHARE_MEDIA... platforms) {
        removedPlatforms.addAll(Arrays.asList(platforms));
    }

    public void setPlatformOrder(SHARE_MEDIA... platforms) {
        platformOrder.clear();
        platformOrder.addAll(Arrays.asList(platforms));
    }
}
