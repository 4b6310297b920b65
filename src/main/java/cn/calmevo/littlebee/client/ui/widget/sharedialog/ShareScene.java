/*
 * Holds one share target for the grid: a media value plus the label text and icon resource that
 * the adapter draws. The setters return the same object, so calls can be chained.
 */
package cn.calmevo.littlebee.client.ui.widget.sharedialog;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareScene {
    SHARE_MEDIA media;
    String text;
    int iconResId;

    public ShareScene(SHARE_MEDIA media, String text, int iconResId) {
        this.media = media;
        this.text = text;
        this.iconResId = iconResId;
    }

    public String getText() {
        return text;
    }

    public ShareScene setText(String text) {
        this.text = text;
        return this;
    }

    public int getIconResId() {
        return iconResId;
    }

    public ShareScene setIconResId(int iconResId) {
        this.iconResId = iconResId;
        return this;
    }
}
