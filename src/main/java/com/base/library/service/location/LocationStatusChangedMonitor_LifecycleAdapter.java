/*
 * Routes lifecycle events to the monitor. Only ON_DESTROY acts, by calling unwatch, and onAny
 * dispatches return at once. When a MethodCallsLogger is given, unwatch runs only if approveCall
 * allows it, which lets the logger suppress a repeated call for the same event.
 */
package com.base.library.service.location;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * 位置状态变化监听器的生命周期适配器
 */
public class LocationStatusChangedMonitor_LifecycleAdapter implements GeneratedAdapter {

    final LocationStatusChangedMonitor mReceiver;

    LocationStatusChangedMonitor_LifecycleAdapter(LocationStatusChangedMonitor receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("unwatch", 1)) {
                mReceiver.unwatch();
            }
        }
    }
}
