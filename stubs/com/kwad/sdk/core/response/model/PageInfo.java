// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.model.PageInfo (SDK not served): only the members the
// tree's Kuaishou code uses (the parsers read and write these fields).
package com.kwad.sdk.core.response.model;

public class PageInfo extends com.kwad.sdk.core.response.model.BaseJsonModel {
    public int pageType;
}
