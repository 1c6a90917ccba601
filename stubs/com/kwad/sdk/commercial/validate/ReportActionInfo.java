// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.commercial.validate.ReportActionInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.commercial.validate;

public class ReportActionInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String actionType;
    public String actionValue;
}
