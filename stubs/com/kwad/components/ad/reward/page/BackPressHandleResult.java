// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.reward.page.BackPressHandleResult (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.reward.page;

public class BackPressHandleResult {
    public static int HANDLED;
    public static int NOT_HANDLED;
}
