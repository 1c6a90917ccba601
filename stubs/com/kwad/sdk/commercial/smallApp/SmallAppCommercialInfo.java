// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.smallApp.SmallAppCommercialInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.commercial.smallApp;

public class SmallAppCommercialInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public String url;
    public String title;
    public String iconUrl;
    public String subtitle;
    public String buttonText;
    public String extra;
}
