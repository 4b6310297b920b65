/*
 * A system notice, read through Gson for the notice list and passed between screens as a
 * Parcelable. It has only title, content and createTime and no setters, so instances come from
 * parsing or a Parcel. writeToParcel writes title, content, createTime, and the Parcel constructor
 * must read them back in that same order.
 */
package cn.calmevo.littlebee.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * A system message. createTime is shown as sent.
 */
public class Notice implements Parcelable {

    @Expose
    private String title;
    @Expose
    private String content;
    @Expose
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.createTime);
    }

    public Notice() {
    }

    protected Notice(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.createTime = in.readString();
    }

    public static final Creator<Notice> CREATOR = new Creator<Notice>() {
        @Override
        public Notice createFromParcel(Parcel source) {
            return new Notice(source);
        }

        @Override
        public Notice[] newArray(int size) {
            return new Notice[size];
        }
    };
}
