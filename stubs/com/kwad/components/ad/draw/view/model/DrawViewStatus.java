// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.draw.view.model.DrawViewStatus (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.ad.draw.view.model;

public class DrawViewStatus extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int status;
    public boolean isShown;
}
