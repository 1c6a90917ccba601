// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.adevent.AdEventReporter (SDK not served) while the
// first-commit src/main/java/com/kwad/components/core/adevent/AdEventReporter.java stays out of the build (P10, it
// needs report types the tree lacks): remove this file when that one comes in. Only the members the tree's Kuaishou
// code uses; it reports nothing.
package com.kwad.components.core.adevent;

import com.kwad.sdk.core.response.model.AdTemplate;

public final class AdEventReporter {
    private static final AdEventReporter INSTANCE = new AdEventReporter();

    public static AdEventReporter getInstance() {
        return INSTANCE;
    }

    public final void reportTimeSpent(AdTemplate adTemplate, long timeSpent) {
    }
}
