/*
 * Checks what an app start does with the settings the Flutter side stores:
 * PushTestSupport.startApp writes the agreement, push client id and alias and reruns
 * MyApplication.onCreate, then the tests read ServicesManager's "push" entry, the alias changes
 * CloudPushService logs and the notification channel. A last test checks that calls on
 * MainActivity's channel reach the DartExecutor log.
 */
package com.m.merchant;

import static com.m.merchant.PushTestSupport.aliasLog;
import static com.m.merchant.PushTestSupport.flutterCalls;
import static com.m.merchant.PushTestSupport.openMain;
import static com.m.merchant.PushTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.m.merchant.service.ServicesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.push.ali.AliPushService;
import channel.FlutterChannelHolder;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void withoutTheAgreementNoPushServiceIsRegistered() {
        // startApp unregisters "push" before rerunning onCreate, so a null here means this start
        // registered nothing.
        startApp(false, "client-1", "shop-1");

        assertNull(ServicesManager.instance().getService("push"));
        assertEquals(Collections.emptyList(), aliasLog());
    }

    @Test
    public void withTheAgreementPushIsRegisteredAndTheAliasBound() {
        MyApplication app = startApp(true, "client-1", "shop-1");

        AliPushService push = (AliPushService) ServicesManager.instance().getService("push");
        // The device id stays null until CloudPushService.register runs, so a non-null id shows
        // that this start registered with the push SDK.
        String deviceId = PushServiceFactory.getCloudPushService().getDeviceId();
        assertNotNull(deviceId);
        assertEquals(deviceId, push.getRegisterId());
        assertEquals(deviceId, app.tag);
        // Each alias change logs "aliases " plus the alias set, so binding shop-1 gives exactly
        // one entry reading "aliases [shop-1]".
        assertEquals(Collections.singletonList("aliases [shop-1]"), aliasLog());
        NotificationChannel channel = ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel(app.getString(R.string.push_channel));
        assertEquals(app.getString(R.string.default_type), channel.getName().toString());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, channel.getImportance());

        push.unBindAlias();
        // The second log entry shows the set is empty after unBindAlias.
        assertEquals("aliases []", aliasLog().get(1));
    }

    @Test
    public void withoutAPushClientIdTheAliasIsNotBound() {
        startApp(true, null, "shop-1");

        assertNotNull(ServicesManager.instance().getService("push"));
        assertEquals(Collections.emptyList(), aliasLog());
    }

    @Test
    public void mainActivityHandsItsChannelToFlutterChannelHolder() {
        openMain();

        FlutterChannelHolder.instance.getChannel().invokeMethod("ping", null);
        // DartExecutor logs the channel, method and arguments joined by spaces, so a null argument
        // shows as "null".
        assertTrue(flutterCalls().contains("com.m.merchant/channel ping null"));
    }
}
