/*
 * Holds a push's extra params as Gson fills them: display settings, share texts, small image,
 * store id and the skip target and its parameters. Gson sets private fields too, so showType,
 * title and showMillisTime come from the JSON like the public ones. showMillisTime is the only
 * field with a setter.
 */
package com.m.merchant.service;

public class PushParams {
    /**
     * Possible values of showType.
     */
    public static final int SHOW_TYPE_NOTIFICATION = 0;
    public static final int SHOW_TYPE_SIMPLE_VIEW = 1;
    private long showMillisTime;
    private int showType;
    private String title;

    public String headline;//消息头条
    public String shareLine;
    public String shareRemark;
    public String shareTitel;
    public String smallImage;
    public String storeId;
    /**
     * A value of 1 makes PushMessageContent.isTakeoutOrderType return false whatever the type.
     */
    public int skipType;
    //跳转地址
    public String skipAddress;
    //跳转参数，json格式
    public String skipParameter;

    public String getHeadline() {
        return headline;
    }

    public String getShareLine() {
        return shareLine;
    }

    public String getShareRemark() {
        return shareRemark;
    }

    public String getShareTitel() {
        return shareTitel;
    }

    public long getShowMillisTime() {
        return showMillisTime;
    }

    public int getShowType() {
        return showType;
    }

    public String getSkipAddress() {
        return skipAddress;
    }

    public String getSkipParameter() {
        return skipParameter;
    }

    public int getSkipType() {
        return skipType;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The only setter. Every other field is set by Gson when the push JSON is parsed.
     */
    public void setShowMillisTime(long showMillisTime) {
        this.showMillisTime = showMillisTime;
    }
}
