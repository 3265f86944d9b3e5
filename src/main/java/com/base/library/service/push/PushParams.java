/*
 * Navigation and share data carried in a push body. skipType chooses an external address
 * (skipAddress) or an in-app target (skipParameter). Fields are package-private and read through
 * getters. PushMessageContent.getOrderId parses skipParameter as a JSON object.
 */
package com.base.library.service.push;

public class PushParams {

    /**
     * 跳转类型 0外链 1app
     */
    int skipType;

    /**
     * 跳转内链时,跳转目标参数
     */
    String skipParameter;

    /**
     * 跳转外链时,跳转目标地址
     */
    String skipAddress;

    /**
     * 显示标题 内容
     */
    String headline;

    /**
     * 右侧大图
     */
    String smallImage;

    /**
     * 分享出去显示标题
     */
    String shareTitel;

    /**
     * 分享显示
     */
    String shareLine;

    /**
     * 分享出去显示内容
     */
    String shareRemark;

    public int getSkipType() {
        return skipType;
    }

    public String getSkipParameter() {
        return skipParameter;
    }

    public String getSkipAddress() {
        return skipAddress;
    }

    public String getHeadline() {
        return headline;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public String getShareTitel() {
        return shareTitel;
    }

    public String getShareLine() {
        return shareLine;
    }

    public String getShareRemark() {
        return shareRemark;
    }
}
