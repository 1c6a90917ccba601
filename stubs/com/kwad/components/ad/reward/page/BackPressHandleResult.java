// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.page.BackPressHandleResult (SDK not served): what a
// reward page presenter answers to a back press; only the values the tree's Kuaishou code uses.
package com.kwad.components.ad.reward.page;

public enum BackPressHandleResult {
    HANDLED,
    NOT_HANDLED
}
