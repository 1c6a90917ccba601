/*
 * Implements Robolectric's lifecycle hook to register one binder, typed by INetworkStatsService,
 * under the network-stats service name.
 */
package device.net;

import android.content.Context;
import android.net.INetworkStatsService;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowServiceManager;

/**
 * Publishes a new, empty stand-in of the device's network-statistics service before each Robolectric run's
 * application is set up (listed in META-INF/services), so getSystemService(NetworkStatsManager.class) answers.
 */
public class NetworkStatsServicePlugin implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // The service is built anew on each call rather than shared, so state one setup leaves in
        // it is not seen by the next.
        ShadowServiceManager.addBinderService(Context.NETWORK_STATS_SERVICE, INetworkStatsService.class,
                new NetworkStatsService());
    }
}
