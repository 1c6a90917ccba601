package app.lifecycle;

/** Watches the network for its owner once the owner starts (made by a HandlerFactory). */
public interface AdError2 extends LifecycleListener {

    /** Told when the device goes on or off line. */
    interface Options {
        void onConnectivityChanged(boolean isConnected);
    }
}
