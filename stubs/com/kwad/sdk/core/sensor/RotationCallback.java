// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.sensor.RotationCallback (SDK not served): what RotationDetector
// tells its listener (a rotation past the configured degrees, with the angles reached; or that the gyroscope could not
// be registered); the members the tree's Kuaishou code calls and implements.
package com.kwad.sdk.core.sensor;

public interface RotationCallback {
    void onRotated(String angles);

    void onRotateSensorFailed();
}
