/*
 * Receives Aliyun push SDK callbacks. Only onMessage acts: it turns the SDK message into an
 * Ali-channel PushMessage with title, content and message id, then asks the application's push
 * service to show it as a notification. onNotification only logs, and the other callbacks do
 * nothing.
 */
package com.m.merchant.receiver;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.m.merchant.MyApplication;
import com.m.merchant.service.PushChannel;
import com.m.merchant.service.PushMessage;

import java.util.Map;

import com.base.library.utils.GsonManage;

import log.Logger;

public class AliPushMessageReceiver extends MessageReceiver {
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
        // Logs the whole SDK message as Gson JSON before any handling, so the raw payload is
        // recorded even when nothing is shown.
        Logger.log("AliPushService","推送，CPushMessage:" + GsonManage.instance().toJson(cPushMessage));
        PushMessage message = new PushMessage.Builder(PushChannel.ALi)
                .title(cPushMessage.getTitle())
                .content(cPushMessage.getContent())
                .messageId(cPushMessage.getMessageId())
                .build();
        // Without an application instance the message is logged but no notification is shown.
        if(MyApplication.instance!=null) {
            Logger.log("AliPushService","MyApplication.application != null 显示通知");
            MyApplication.instance.pushService().showNotification(context,message);
        }
    }
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        Logger.log("AliPushService","推送，onNotification:" + title + ":" + summary + ":" + extraMap);
    }
    @Override
    public void onNotificationOpened(Context context, String s, String s1, String s2) {
    }

    @Override
    public void onNotificationClickedWithNoAction(Context context, String s, String s1, String s2) {

    }

    @Override
    public void onNotificationReceivedInApp(Context context, String s, String s1, Map<String, String> map, int i, String s2, String s3) {

    }

    @Override
    public void onNotificationRemoved(Context context, String s) {

    }
}
