// Stand-in for the Kuaishou ad SDK model com.kwad.components.ad.draw.view.model.DrawViewStatus (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.ad.draw.view.model;

public class DrawViewStatus extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public boolean isShown;
}
