// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.DeviceState (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class DeviceState {
    public static Object isAlternateMode() { return null; }
}
