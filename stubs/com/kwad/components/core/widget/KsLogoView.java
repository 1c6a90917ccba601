// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.widget.KsLogoView (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.widget;

public class KsLogoView {
    public void setVisibility(Object p0) {  }
    public void bindAdTemplate(Object p0) {  }
    public static Object getLogo(Object p0) { return null; }
    public Object setLogoLoadFinishListener(Object p0) { return null; }
    public static class LogoLoadFinishListener {
    }
}
