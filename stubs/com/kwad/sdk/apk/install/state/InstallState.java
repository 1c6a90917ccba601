// Stand-in for the Kuaishou SDK's install state (SDK not served): no install is under way.
package com.kwad.sdk.apk.install.state;

public final class InstallState {
    private InstallState() {
    }

    public static int getCount() {
        return 0;
    }
}
