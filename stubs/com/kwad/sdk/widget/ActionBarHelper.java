// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.widget.ActionBarHelper (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.widget;

public class ActionBarHelper {
    public ActionBarHelper(Object p0, Object p1, Object p2) { }
    public ActionBarHelper() { }
}
