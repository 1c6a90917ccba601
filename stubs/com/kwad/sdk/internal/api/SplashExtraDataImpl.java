// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.internal.api.SplashExtraDataImpl (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.internal.api;

public class SplashExtraDataImpl extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public boolean disableShake;
    public boolean disableRotate;
    public boolean disableSlide;
}
