// Stand-in for the Kuaishou ad SDK model com.kwad.components.core.page.style.PageStyleInfo (SDK not served): only the fields
// the JSON parsers in com.kwad.sdk.core.json.parser read and write.
package com.kwad.components.core.page.style;

public class PageStyleInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int adStyle;
    public int pageType;
}
