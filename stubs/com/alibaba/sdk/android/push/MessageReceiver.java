// Stand-in for the Aliyun push SDK's MessageReceiver (not served). A push reaches it as a broadcast:
// ACTION_MESSAGE with the extras title, content and messageId goes to onMessage; ACTION_NOTIFICATION
// with title, summary and extraMap (a HashMap<String, String>) goes to onNotification.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

/**
 * Dispatches only the message and notification broadcasts, reading their extras as they stand, so
 * a missing extra arrives as null. Any other action calls nothing in this stub, while the SDK's
 * receiver also passes opened, removed and in-app notifications on to their callbacks.
 */
public abstract class MessageReceiver extends BroadcastReceiver {
    public static final String ACTION_MESSAGE = "com.alibaba.sdk.android.push.RECEIVE_MESSAGE";
    public static final String ACTION_NOTIFICATION = "com.alibaba.sdk.android.push.RECEIVE_NOTIFICATION";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_MESSAGE_ID = "messageId";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_MAP = "extraMap";

    @Override
    @SuppressWarnings("unchecked")
    public void onReceive(Context context, Intent intent) {
        if (ACTION_MESSAGE.equals(intent.getAction())) {
            onMessage(context, new CPushMessage(intent.getStringExtra(EXTRA_MESSAGE_ID),
                    intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_CONTENT)));
        } else if (ACTION_NOTIFICATION.equals(intent.getAction())) {
            onNotification(context, intent.getStringExtra(EXTRA_TITLE), intent.getStringExtra(EXTRA_SUMMARY),
                    (Map<String, String>) intent.getSerializableExtra(EXTRA_MAP));
        }
    }

    public abstract void onMessage(Context context, CPushMessage message);

    public abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    public abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    public abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    public abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                                     int openType, String openActivity, String openUrl);

    public abstract void onNotificationRemoved(Context context, String messageId);
}
