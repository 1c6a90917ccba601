// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.kgeo.KGeoInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.kgeo;

public class KGeoInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public double latitude;
    public double longitude;
    public int range;
    public int rate;
}
