/*
 * Plain holder for a push message's title and content, filled by Gson in PushUtils.parseContent
 * from JSON fields of the same names.
 */
package com.obvaren.appcore.utils;

public class PushMessage {

    private String title;
    private String content;


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


}
