// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.kgeo.KGeoInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.kgeo;

public class KGeoInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public double latitude;
    public double longitude;
    public int range;
    public int rate;
}
