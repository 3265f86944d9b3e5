/*
 * Relays location status changes inside the process through LocalBroadcastManager on the
 * application context. notify packs an int status into a broadcast, and each monitor created by
 * watch receives it and forwards it to its listener. watch also adds the monitor as a lifecycle
 * observer, so on ON_DESTROY unwatch unregisters the receiver and drops the listener. Before
 * returning, watch reports the current status from the location service, so the listener does not
 * wait for the first change.
 */
package com.base.library.service.location;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.MainThread;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.base.library.LibApplication;

/**
 * 位置状态变化监听器
 */
public final class LocationStatusChangedMonitor extends BroadcastReceiver implements LifecycleObserver {

    /**
     * The action and extra key are private, so notify and onReceive are the only producer and
     * consumer of this broadcast format.
     */
    private static final String LOCAL_BROADCAST_ACTION_LOCATION_STATUS_CHANGED = "LOCAL_BROADCAST_ACTION_LOCATION_STATUS_CHANGED";
    private static final String EXTRA_PARAM_LOCATION_STATUS = "EXTRA_PARAM_LOCATION_STATUS";

    private OnLocationStatusChangedListener listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // listener is null after unwatch, so a broadcast that arrives after destruction is ignored
        // instead of reaching a cleared listener.
        if (LOCAL_BROADCAST_ACTION_LOCATION_STATUS_CHANGED.equals(action) && listener != null) {
            // A broadcast without the extra reports status 0.
            int status = intent.getIntExtra(EXTRA_PARAM_LOCATION_STATUS, 0);

            listener.onLocationStatusChanged(this, status);

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unwatch() {

        LocalBroadcastManager.getInstance(LibApplication.instance()).unregisterReceiver(this);

        // Clearing the listener lets the monitor's owner be released even if this receiver object
        // is still referenced.
        listener = null;


    }

    public static void notify(int status) {

        Intent intent = new Intent(LOCAL_BROADCAST_ACTION_LOCATION_STATUS_CHANGED);

        intent.putExtra(EXTRA_PARAM_LOCATION_STATUS, status);

        LocalBroadcastManager.getInstance(LibApplication.instance()).sendBroadcast(intent);

    }

    /**
     * 添加一个监听器
     *
     * @param lifecycle lifecycle
     * @param listener
     * @return
     */
    public static LocationStatusChangedMonitor watch(LifecycleRegistry lifecycle, OnLocationStatusChangedListener listener) {

        LocationStatusChangedMonitor monitor = new LocationStatusChangedMonitor();
        monitor.listener = listener;

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(LOCAL_BROADCAST_ACTION_LOCATION_STATUS_CHANGED);

        LocalBroadcastManager.getInstance(LibApplication.instance()).registerReceiver(monitor, intentFilter);

        // Without the observer the receiver would stay registered after the owner is destroyed.
        // The next step calls the listener synchronously on the calling thread with the service's
        // current status, so listener must be non-null and, per its contract, watch should run on
        // the main thread.
        lifecycle.addObserver(monitor);

        // 获取当前状态
        listener.onLocationStatusChanged(monitor, LibApplication.instance().locationService().status());

        return monitor;
    }

    /**
     * 位置变化监听
     */
    public interface OnLocationStatusChangedListener {

        /**
         * 位置变化, 需要在主线程中调用
         *
         * @param locationStatusChangedMonitor
         */
        @MainThread
        void onLocationStatusChanged(LocationStatusChangedMonitor locationStatusChangedMonitor, int status);

    }


}
