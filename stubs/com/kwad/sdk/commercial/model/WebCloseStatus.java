// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.commercial.model.WebCloseStatus (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.commercial.model;

public class WebCloseStatus extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public boolean interactSuccess;
    public int closeType;
}
