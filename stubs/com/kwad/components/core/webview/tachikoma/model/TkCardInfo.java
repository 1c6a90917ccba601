// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.webview.tachikoma.model.TkCardInfo (SDK not served): the
// card info a reward page's Tachikoma card is answered with; only the members the tree's Kuaishou code uses.
package com.kwad.components.core.webview.tachikoma.model;

public class TkCardInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public String cardData;
}
