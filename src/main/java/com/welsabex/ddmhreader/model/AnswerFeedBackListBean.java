/*
 * Represents one feedback entry: the submitted content, its creation time, attached image strings
 * and the reply text. Each is exposed through getters and setters, and none of the values is
 * checked.
 */
package com.welsabex.ddmhreader.model;

import java.util.List;

public class AnswerFeedBackListBean {
    private String content;
    /**
     * The creation time is kept as an unparsed string, so any date parsing or formatting happens
     * in callers.
     */
    private String created_at;
    private List<String> images;
    private String reply;

    public String getContent() {
        return this.content;
    }

    public String getCreated_at() {
        return this.created_at;
    }

    public List<String> getImages() {
        return this.images;
    }

    public String getReply() {
        return this.reply;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(String createdAt) {
        this.created_at = createdAt;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getImages.
     */
    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }
}
