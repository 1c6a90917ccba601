// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.adclick.handler.AdClickHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.adclick.handler;

public class AdClickHandler {
    public static void handleClick(Object p0) {  }
    public static class ClickParams {
    }
}
