/*
 * Checks DefaultConnectivityMonitorFactory's choice by permission. With the permission granted,
 * createHandler returns a DefaultConnectivityMonitor that, once started, reports connectivity
 * broadcasts to the changes list. With it denied, createHandler returns a NullConnectivityMonitor.
 * changes collects each Boolean the monitor passes on.
 */
package app.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class DefaultConnectivityMonitorFactoryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Boolean> changes = new ArrayList<>();

    // The permission's name is a hidden string (""), so granting "" grants it here.
    @Test
    public void withThePermissionTheWatcherReportsEachChange() {
        shadowOf(app).grantPermissions("");
        ConnectivityMonitor watcher = new DefaultConnectivityMonitorFactory().createHandler(app, changes::add);
        assertTrue(watcher instanceof DefaultConnectivityMonitor);
        // The watcher is started before the network changes, so the broadcasts below reach it.
        watcher.onStart();

        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // A disconnected Wi-Fi network is made the active one, so the next check reads as not
        // connected.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.DISCONNECTED));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Two identical broadcasts with no change between them yield a single report of false, so
        // a repeated state is not passed on again.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, changes.size());
        assertEquals(false, changes.get(0));
    }

    @Test
    public void withoutThePermissionNothingIsWatched() {
        shadowOf(app).denyPermissions("");
        ConnectivityMonitor watcher = new DefaultConnectivityMonitorFactory().createHandler(app, changes::add);
        assertTrue(watcher instanceof NullConnectivityMonitor);
    }
}
