// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.mvp.PageContext (SDK not served): a page's caller context; only the members the tree's
// Kuaishou code uses. No ad is ever filled, so no template is set.
package com.kwad.sdk.mvp;

import com.kwad.sdk.core.response.model.AdTemplate;

public class PageContext {
    public AdTemplate mAdTemplate;
}
