/*
 * Contract for a push provider kept as a Service. It covers setup through initPush, alias binding
 * and unbinding, showing a PushMessage as a notification, handling a click on one, and returning
 * the registration id.
 */
package com.m.merchant.service;

import android.content.Context;

public interface PushService extends Service{
    void initPush(Context context);

    void bindAlias();
    void unBindAlias();
    void pushMsgClickHandle(Context context,int type,PushMessage message);
    void showNotification(Context context,PushMessage message);
    String getRegisterId();
}
