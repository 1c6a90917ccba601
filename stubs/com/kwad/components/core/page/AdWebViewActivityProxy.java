// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.page.AdWebViewActivityProxy (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.page;

public class AdWebViewActivityProxy {
    public static void launch(Object p0, Object p1) {  }
}
