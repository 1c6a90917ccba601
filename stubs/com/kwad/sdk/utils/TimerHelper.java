// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.utils.TimerHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.utils;

public class TimerHelper {
    public int getTime() { return 0; }
}
