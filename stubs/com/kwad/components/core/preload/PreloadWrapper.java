// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.preload.PreloadWrapper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.preload;

import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.ArrayList;
import java.util.List;

public class PreloadWrapper {
    // The ads the preloaded items carry; a stand-in item carries none.
    public static List<AdTemplate> extractTemplates(List<PreloadWrapper> list) {
        return new ArrayList<>();
    }
}
