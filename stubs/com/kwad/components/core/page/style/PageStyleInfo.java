// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.page.style.PageStyleInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.components.core.page.style;

public class PageStyleInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int adStyle;
    public int pageType;
}
