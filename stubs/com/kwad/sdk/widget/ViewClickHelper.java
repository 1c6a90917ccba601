// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.widget.ViewClickHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.widget;

public class ViewClickHelper {
    public ViewClickHelper(Object p0, Object p1) { }
    public ViewClickHelper() { }
}
