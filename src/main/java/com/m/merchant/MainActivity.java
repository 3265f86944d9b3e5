/*
 * The Flutter screen. When its engine is configured, it creates a method channel on the engine's
 * messenger and stores it in FlutterChannelHolder, where other native code picks it up. start
 * opens the screen from any context.
 */
package com.m.merchant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import channel.FlutterChannelHolder;
import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

/**
 * The Flutter screen. Its MethodChannel is how the native side tells Flutter of pushes.
 */
public class MainActivity extends FlutterActivity {
    /**
     * The Dart side must open a channel under this same name to receive the calls.
     */
    private static final String CHANNEL = "com.m.merchant/channel";

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // Starting an activity from a non-activity context, such as the application, requires a
        // new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        super.configureFlutterEngine(flutterEngine);
        // The holder is overwritten on each engine configuration, so it points to the most recent
        // engine's messenger.
        FlutterChannelHolder.instance.setChannel(
                new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), CHANNEL));
    }
}
