// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.DeviceState (SDK not served): only the member the tree's Kuaishou
// code calls. The SDK state behind the alternate display mode is not in the tree: off.
package com.kwad.sdk.utils;

public final class DeviceState {
    public static boolean isAlternateMode() {
        return false;
    }
}
