package com.talmetec;

/**
 * Entry into the app's native library (not in this build): asks it to refresh the remote
 * config that RemoteConfig reads.
 */
public final class NativeBridge {

    private NativeBridge() {
    }

    public static native void jCOHES();
}
