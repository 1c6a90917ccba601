// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.response.adinfo.AdResultHelper (SDK not served): only the member the
// tree's Kuaishou code calls: the first ad of a load result, or null when it holds none.
package com.kwad.sdk.core.response.adinfo;

import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public final class AdResultHelper {
    public static AdTemplate getAdTemplate(AdResultData adResultData) {
        List<?> templates = adResultData == null ? null : adResultData.getAdTemplateList();
        return templates == null || templates.isEmpty() ? null : (AdTemplate) templates.get(0);
    }
}
