/*
 * TAG is the class's simple name, so its value is HostApp.
 */
package com.host.core;

/** The host app as the SDK side's logs name it. */
public final class HostApp {

    public static final String TAG = HostApp.class.getSimpleName();

    private HostApp() {
    }
}
