// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.api.model.KSAdInfoData (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.api.model;

public class KSAdInfoData {
    public static com.kwad.sdk.api.model.KSAdInfoData obtain() { return null; }
    public void setCreativeId(Object p0) {  }
}
