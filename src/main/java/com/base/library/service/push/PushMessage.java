/*
 * A received push message, created through Builder, which fixes the channel and stamps receiveTime
 * with the current time when the builder is made, not when build is called. Title and content hold
 * raw strings. getPushContent parses content as JSON into a PushMessageContent, and toJsonString
 * serializes the whole message with the shared Gson instance.
 */
package com.base.library.service.push;

import android.text.TextUtils;

import com.base.library.utils.GsonManage;

import java.util.Date;

/**
 * 推送消息
 */

public class PushMessage {

    /**
     * 通道
     */
    private String pushChannel;
    /**
     * 标题
     */
    private String title;

    /**
     * 原始信息
     */
    private String content;

    /**
     * 接收时间
     */
    private long receiveTime;

    private PushMessage(String pushChannel) {
        this.pushChannel = pushChannel;
    }

    /**
     * Returns "" instead of null or empty, so callers can show the text directly.
     */
    public String getTitle() {
        if (TextUtils.isEmpty(title)) {
            return "";
        }
        return title;
    }

    public String getContent() {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        return content;
    }

    /**
     * 获取推消息内容
     *
     * @return 推送消息内容
     */
    public PushMessageContent getPushContent() {
        // When the parse yields null, for example for null content, an empty PushMessageContent is
        // returned, so callers need no null check.
        PushMessageContent pushMessageContent = GsonManage.instance().fromJson(content, PushMessageContent.class);

        if (pushMessageContent == null) {
            pushMessageContent = new PushMessageContent();
        }

        return pushMessageContent;
    }

    public Date getReceiveTime() {
        // receiveTime is milliseconds since the epoch, taken from System.currentTimeMillis in the
        // builder.
        return new Date(receiveTime);
    }

    public String getPushChannel() {
        return pushChannel;
    }

    @Override
    public String toString() {
        return "PushRawMessage{" +
                "pushChannel=" + pushChannel +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", receiveTime=" + receiveTime +
                '}';
    }

    public String toJsonString() {
        return GsonManage.instance().toJson(this);
    }

    public static final class Builder {

        /**
         * build returns this same instance, so setter calls made after build still change the
         * returned message.
         */
        PushMessage message;

        public Builder(String pushChannel) {
            message = new PushMessage(pushChannel);
            message.receiveTime = System.currentTimeMillis();
        }

        /**
         * 添加标题
         *
         * @param title 标题
         * @return 当前构造器
         */
        public Builder title(String title) {
            message.title = title;
            return this;
        }

        /**
         * 添加内容
         *
         * @param content 内容
         * @return 当前构造器
         */
        public Builder content(String content) {
            message.content = content;
            return this;
        }

        /**
         * 构建{@link PushMessage}
         *
         * @return 当前推送消息
         */
        public PushMessage build() {
            return message;
        }

    }
}
