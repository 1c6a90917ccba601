// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.SensorHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class SensorHelper {
    public static void getInstance() {  }
    public static class RegisterCallback {
    }
}
