// Stand-in for the Kuaishou ad SDK type com.kwad.sdk.core.view.BitmapImageSpan (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.sdk.core.view;

public class BitmapImageSpan {
    public BitmapImageSpan(Object p0, Object p1) { }
    public BitmapImageSpan() { }
}
