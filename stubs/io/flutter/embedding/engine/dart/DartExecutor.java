// Stand-in for the Flutter engine's DartExecutor (not served). Its messenger is the Dart side's
// stand-in: it logs each call that reaches it through android.util.Log, tag "DartExecutor".
package io.flutter.embedding.engine.dart;

import android.util.Log;

import io.flutter.plugin.common.BinaryMessenger;

public class DartExecutor implements BinaryMessenger {

    public BinaryMessenger getBinaryMessenger() {
        return this;
    }

    @Override
    public void send(String channel, String method, Object arguments) {
        Log.i("DartExecutor", channel + " " + method + " " + arguments);
    }
}
