// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.sensor.ShakeCallback (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.sensor;

public class ShakeCallback {
    public Object onShakeSensorFailed() { return null; }
    public Object onShaken(Object p0) { return null; }
}
