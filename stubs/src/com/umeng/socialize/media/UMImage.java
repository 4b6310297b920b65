// Stand-in for the Umeng social SDK, which no registry serves: a share picture, kept as its drawable id.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final int resourceId;

    public UMImage(Context context, int resourceId) {
        this.resourceId = resourceId;
    }

    public int getResourceId() {
        return resourceId;
    }
}
