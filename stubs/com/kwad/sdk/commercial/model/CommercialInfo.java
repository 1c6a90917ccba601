// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.model.CommercialInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.commercial.model;

public class CommercialInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public String url;
    public String tag;
    public String message;
    public String extra;
    public int code;
    public int subCode;
}
