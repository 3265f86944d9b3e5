// Stand-in for Flutter's BinaryMessenger (not served): it carries a method call to the Dart side,
// uncoded.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    void send(String channel, String method, Object arguments);
}
