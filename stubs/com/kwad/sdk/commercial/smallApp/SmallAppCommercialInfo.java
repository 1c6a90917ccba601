// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.commercial.smallApp.SmallAppCommercialInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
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
