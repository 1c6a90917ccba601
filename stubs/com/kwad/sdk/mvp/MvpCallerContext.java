// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.mvp.MvpCallerContext (SDK not served): the base of a page's caller
// context: the ad it shows.
package com.kwad.sdk.mvp;

import com.kwad.sdk.core.response.model.AdTemplate;

public class MvpCallerContext {
    public AdTemplate mAdTemplate;
}
