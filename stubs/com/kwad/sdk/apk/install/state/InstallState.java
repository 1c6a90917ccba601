// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.apk.install.state.InstallState (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.apk.install.state;

public class InstallState {
    public static int getCount() { return 0; }
}
