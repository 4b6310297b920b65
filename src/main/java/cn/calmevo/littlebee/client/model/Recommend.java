/*
 * Banner item read from JSON, whose image path is turned into a full URL on request.
 */
package cn.calmevo.littlebee.client.model;

import android.text.TextUtils;

import cn.calmevo.littlebee.client.data.URLConfig;

import com.google.gson.annotations.Expose;
import com.obvaren.appcore.utils.URLUtils;

/**
 * A home banner: a relative image path and the page it opens.
 */
public class Recommend {

    /**
     * Ways to recommend the app to a friend.
     */
    public enum Type {
        SMS,
        WECHAT,
        WECHAT_TIMELINE
    }

    @Expose
    private String img;
    @Expose
    private String clickUrl;

    /**
     * A missing img gives "" instead of the bare base URL, so image loaders get no half-built
     * address.
     */
    public String getAbsoluteImgUrl() {
        return TextUtils.isEmpty(img) ? "" : URLUtils.joinURL(URLConfig.IMAGE_BASE_URL, img);
    }

    public String getClickUrl() {
        return clickUrl;
    }
}
