// Stand-in for the Kuaishou ad SDK type com.kwad.components.ad.push.PushAdDialog (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.ad.push;

public class PushAdDialog {
    public boolean canShow() { return false; }
    public Object show(Object p0) { return null; }
    public PushAdDialog(Object p0, Object p1) { }
    public PushAdDialog() { }
}
