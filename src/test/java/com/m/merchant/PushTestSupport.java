package com.m.merchant;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.m.merchant.service.ServicesManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Starts the app as the Flutter side left its settings, and reads what reached Flutter. */
final class PushTestSupport {

    /**
     * Writes the settings as the Flutter side's shared_preferences plugin does, then runs the app's
     * start again (the runner started it once, from the manifest, with no settings).
     */
    static MyApplication startApp(boolean acceptAgreement, String pushClientId, String alias) {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        ServicesManager.instance().unRegister("push");
        app.getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE).edit()
                .putBoolean("flutter.acceptAgreement", acceptAgreement)
                .putString("flutter.pushClientId", pushClientId)
                .putString("flutter.alias", alias)
                .commit();
        app.onCreate();
        return app;
    }

    /** Opens the Flutter screen, which hands its channel to FlutterChannelHolder. */
    static MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The calls that reached the Dart side's stand-in, in order. */
    static List<String> flutterCalls() {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> calls = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DartExecutor")) {
            calls.add(item.msg);
        }
        return calls;
    }

    static List<String> aliasLog() {
        List<String> changes = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CloudPushService")) {
            changes.add(item.msg);
        }
        return changes;
    }

    private PushTestSupport() {
    }
}
