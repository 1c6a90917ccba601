// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.sensor.ShakeCallback (SDK not served): what ShakeDetector
// tells its listener (a shake at or above the threshold, or the end of shake detection); the members the tree's
// Kuaishou code implements.
package com.kwad.sdk.core.sensor;

public interface ShakeCallback {
    void onShakeEnd();

    void onShake(double acceleration);
}
