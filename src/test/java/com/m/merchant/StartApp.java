package com.m.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.push.MessageReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric, its host here (README: "Start the app"): MyApplication from
 * the manifest, with the agreement accepted as the Flutter side stores it, then MainActivity. With
 * -Dpush.content a message push is fed to it. What the app logs, Flutter's calls among it, goes to
 * the console. The test run leaves it out (its name ends in no "Test").
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        MyApplication app = PushTestSupport.startApp(true,
                System.getProperty("push.clientId", "client-1"), System.getProperty("push.alias", "shop-1"));
        PushTestSupport.openMain();
        String content = System.getProperty("push.content");
        if (content != null) {
            app.sendBroadcast(new Intent(MessageReceiver.ACTION_MESSAGE)
                    .putExtra(MessageReceiver.EXTRA_TITLE, System.getProperty("push.title", ""))
                    .putExtra(MessageReceiver.EXTRA_CONTENT, content));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
