// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.adinfo.AdStyleHelper (SDK not served): reads of an ad's
// style; the tree's ad model carries no app tags, so an ad has none.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class AdStyleHelper {
    public static List<String> getAppTags(AdTemplate adTemplate) {
        return new ArrayList<>();
    }
}
