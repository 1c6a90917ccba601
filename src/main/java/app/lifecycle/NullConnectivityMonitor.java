/*
 * No-op monitor: onStart registers nothing, so its options never receive a change.
 */
package app.lifecycle;

/** Network watcher used when the app may not read the network state: it watches nothing. */
final class NullConnectivityMonitor implements ConnectivityMonitor {
    @Override
    public void onStart() {
    }
}
