// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.sensor.RotationCallback (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.sensor;

public class RotationCallback {
    public Object onRotateSensorFailed() { return null; }
    public Object onRotated(Object p0) { return null; }
}
