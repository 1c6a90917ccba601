// Stand-in for the Kuaishou ad SDK model com.kwad.sdk.commercial.model.WebCloseStatus (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.sdk.commercial.model;

public class WebCloseStatus extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public boolean interactSuccess;
    public int closeType;
}
