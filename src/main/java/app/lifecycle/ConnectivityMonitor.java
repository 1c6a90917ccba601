package app.lifecycle;

/** Watches the network for its owner once the owner starts (made by a ConnectivityMonitorFactory). */
public interface ConnectivityMonitor extends LifecycleListener {

    /** Told when the device goes on or off line. */
    interface Options {
        void onConnectivityChanged(boolean isConnected);
    }
}
