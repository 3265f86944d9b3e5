/*
 * Follows a push from arrival to Flutter. setUp starts the app with the agreement accepted, opens
 * MainActivity so FlutterChannelHolder holds a channel, and clears the log so that only the test's
 * own Flutter calls count. The tests send a message broadcast, open PushActivity as a notification
 * tap would, and open AliPushActivity as a vendor notification would. They then check the posted
 * notification, the next started activity and the calls DartExecutor logged.
 */
package com.m.merchant;

import static com.m.merchant.PushTestSupport.flutterCalls;
import static com.m.merchant.PushTestSupport.openMain;
import static com.m.merchant.PushTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.m.merchant.push.AliPushActivity;
import com.m.merchant.push.PushActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushFlowTest {
    private static final String CONTENT = "{\"message\":\"新订单\",\"type\":\"MERCHANT_ACCEPT\"}";

    private MyApplication app;

    @Before
    public void setUp() {
        app = startApp(true, "client-1", "shop-1");
        openMain();
        // Clearing after openMain drops whatever setup logged, so flutterCalls returns only what
        // each test causes.
        ShadowLog.clear();
    }

    @Test
    public void aMessagePushPostsANotificationAndTellsFlutter() {
        // onReceive routes ACTION_MESSAGE to onMessage with the message id, title and content
        // extras.
        app.sendBroadcast(new Intent(MessageReceiver.ACTION_MESSAGE)
                .putExtra(MessageReceiver.EXTRA_TITLE, "订单")
                .putExtra(MessageReceiver.EXTRA_CONTENT, CONTENT)
                .putExtra(MessageReceiver.EXTRA_MESSAGE_ID, "m-1"));

        List<String> calls = flutterCalls();
        assertEquals(1, calls.size());
        assertTrue(calls.get(0).startsWith("com.m.merchant/channel pushMsgShowHandle {"));
        // The arguments print as a map, so the JSON fields of CONTENT show as type=MERCHANT_ACCEPT
        // and message=新订单.
        assertTrue(calls.get(0).contains("type=MERCHANT_ACCEPT") && calls.get(0).contains("message=新订单"));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("订单", shadowOf(notification).getContentTitle());
        // The notification text is the message field parsed from CONTENT, not the raw JSON.
        assertEquals("新订单", shadowOf(notification).getContentText());
        // The tap target is PushActivity, carrying the title and the raw JSON under key_title and
        // key_content.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(PushActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("订单", tap.getStringExtra("key_title"));
        assertEquals(CONTENT, tap.getStringExtra("key_content"));
    }

    @Test
    public void tappingTheNotificationOpensMainAndTellsFlutter() {
        Activity activity = Robolectric.buildActivity(PushActivity.class,
                PushActivity.createIntent(app, "订单", CONTENT)).create().get();

        // PushActivity finishes itself on create after starting MainActivity, and only the type
        // reaches Flutter as a click.
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Collections.singletonList("com.m.merchant/channel pushMsgClickHandle {type=MERCHANT_ACCEPT}"),
                flutterCalls());
    }

    @Test
    public void aTapWithoutTitleDropsTheContentToo() {
        // An empty title makes the click report type=null, although CONTENT has a type.
        Robolectric.buildActivity(PushActivity.class, PushActivity.createIntent(app, "", CONTENT)).create();

        assertEquals(Collections.singletonList("com.m.merchant/channel pushMsgClickHandle {type=null}"),
                flutterCalls());
    }

    @Test
    public void aVendorNotificationOpenedTellsFlutter3200msLater() {
        HashMap<String, String> extras = new HashMap<>();
        // HashMap is Serializable, so the map survives putExtra and is read back as the extraMap
        // extra.
        extras.put("_ALIYUN_NOTIFICATION_MSG_ID_", "m-2");
        Activity activity = Robolectric.buildActivity(AliPushActivity.class, new Intent(app, AliPushActivity.class)
                .putExtra(MessageReceiver.EXTRA_TITLE, "订单")
                .putExtra(MessageReceiver.EXTRA_SUMMARY, CONTENT)
                .putExtra(MessageReceiver.EXTRA_MAP, extras)).create().get();

        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The click is posted with a delay. After 3199 ms nothing has arrived, because
        // flutterCalls only runs tasks that are already due. One more millisecond delivers it,
        // which pins the delay at 3200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3199));
        assertEquals(Collections.emptyList(), flutterCalls());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Collections.singletonList("com.m.merchant/channel pushMsgClickHandle {type=MERCHANT_ACCEPT}"),
                flutterCalls());
    }
}
