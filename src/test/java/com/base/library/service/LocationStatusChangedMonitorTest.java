/*
 * Checks that LocationStatusChangedMonitor.watch delivers the current location status at once,
 * then each notified change, and stops once the owning lifecycle is destroyed. The starting status
 * is set on ExampleApplication.locationStatus, and deliveries are only observed after the main
 * looper is idled.
 */
package com.base.library.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.base.library.LibApplication;
import com.base.library.example.ExampleApplication;
import com.base.library.service.location.LocationStatusChangedMonitor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocationStatusChangedMonitorTest {

    @Test
    public void watchReportsNowAndChangesUntilTheLifecycleEnds() {
        ((ExampleApplication) LibApplication.instance()).locationStatus = 2;
        // The array lets the lambda owner return a registry created after the owner itself, since
        // the registry's constructor needs the owner.
        LifecycleRegistry[] lifecycle = new LifecycleRegistry[1];
        LifecycleOwner owner = () -> lifecycle[0];
        lifecycle[0] = new LifecycleRegistry(owner);
        lifecycle[0].handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        List<Integer> seen = new ArrayList<>();

        LocationStatusChangedMonitor.watch(lifecycle[0], (monitor, status) -> seen.add(status));
        LocationStatusChangedMonitor.notify(3);
        // Idling the main looper runs the queued delivery of status 3 before the lifecycle ends.
        shadowOf(Looper.getMainLooper()).idle();
        lifecycle[0].handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        LocationStatusChangedMonitor.notify(4);
        shadowOf(Looper.getMainLooper()).idle();

        // 2 comes from the initial read and 3 from notify; 4 is sent after ON_DESTROY and is not
        // seen.
        assertEquals(Arrays.asList(2, 3), seen);
    }
}
