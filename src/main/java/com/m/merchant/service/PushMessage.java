/*
 * One received push, carrying channel, title, content, message id and receive time, filled through
 * its Builder. The title and content getters turn null or empty into "". getPushContent parses
 * content as JSON into a PushMessageContent on each call. toJsonString serializes the whole object
 * with Gson.
 */
package com.m.merchant.service;

import android.text.TextUtils;

import java.util.Date;

import com.base.library.utils.GsonManage;

public class PushMessage {
    private String pushChannel;
    private String title;
    private String content;
    private String messageId;
    /**
     * Epoch milliseconds taken when the Builder is created, not when build() is called.
     */
    private long receiveTime;

    private PushMessage(String pushChannel) {
        this.pushChannel = pushChannel;
    }

    public String getContent() {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPushChannel() {
        return pushChannel;
    }

    /**
     * Parses anew on every call. Null content makes Gson return null, so a default
     * PushMessageContent is returned with display true and its other fields null.
     */
    public PushMessageContent getPushContent() {
        PushMessageContent messageContent = GsonManage.instance().fromJson(content, PushMessageContent.class);
        if (null == messageContent) {
            messageContent = new PushMessageContent();
        }
        return messageContent;
    }

    public Date getReceiveTime() {
        // Each call wraps the stored millis in a new Date.
        return new Date(receiveTime);
    }

    public String getTitle() {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        return title;
    }

    public String toJsonString() {
        return GsonManage.instance().toJson(this);
    }

    @Override
    public String toString() {
        // Leaves out messageId and prints the raw title and content, nulls included.
        return "PushRawMessage{" +
                "pushChannel=" + pushChannel +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", receiveTime=" + receiveTime +
                '}';
    }

    /**
     * Writes straight into one PushMessage, and build() returns that same object. Setters called
     * after build() still change the built message, and unset fields stay null.
     */
    public static final class Builder {
        public PushMessage message;

        public Builder(String channel) {
            message = new PushMessage(channel);
            message.receiveTime = System.currentTimeMillis();
        }

        public Builder content(String content) {
            message.content = content;
            return this;
        }

        public PushMessage build() {
            return message;
        }

        public Builder messageId(String messageId) {
            message.messageId = messageId;
            return this;
        }

        public Builder title(String title) {
            message.title = title;
            return this;
        }

    }
}
