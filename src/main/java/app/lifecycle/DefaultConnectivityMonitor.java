/*
 * Watches connectivity broadcasts and tells its options only when the connected state actually
 * changes. onStart takes a baseline reading and then registers the receiver, at most once per
 * instance. Each broadcast is compared with the stored reading, so repeated broadcasts with the
 * same state produce no callback. The static isConnected helper does the lookup through
 * ConnectivityManager's active network info.
 */
package app.lifecycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

/** Network watcher used when the app may read the network state: reports each change to its options. */
final class DefaultConnectivityMonitor implements ConnectivityMonitor {
    private final Context context;
    private final Options options;
    /**
     * Last known state; starts false until onStart takes its baseline reading.
     */
    private boolean isConnected;
    private boolean isRegistered;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent intent) {
            boolean wasConnected = isConnected;
            // Example: the stored state is false and the broadcast reads true, so the options hear
            // true; a later broadcast that also reads true is dropped.
            isConnected = isConnected(ctx);
            if (wasConnected != isConnected) {
                options.onConnectivityChanged(isConnected);
            }
        }
    };

    DefaultConnectivityMonitor(@NonNull Context context, @NonNull Options options) {
        // The receiver is registered on the application context, so no activity context is kept
        // here.
        this.context = context.getApplicationContext();
        this.options = options;
    }

    @Override
    public void onStart() {
        if (isRegistered) {
            return;
        }
        // The baseline is read before registering, so the first broadcast is compared with a real
        // reading rather than the default false.
        isConnected = isConnected(context);
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        isRegistered = true;
    }

    @SuppressWarnings("deprecation")
    static boolean isConnected(@NonNull Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        // A missing manager or no active network both count as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
