// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.commercial.model.CommercialInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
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
