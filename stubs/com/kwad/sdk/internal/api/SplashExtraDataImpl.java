// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.internal.api.SplashExtraDataImpl (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.internal.api;

public class SplashExtraDataImpl extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public boolean disableShake;
    public boolean disableRotate;
    public boolean disableSlide;
}
