// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.action.download.AdClickHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.action.download;

public class AdClickHandler {
    public static class ClickCallback {
    }
    public static class Builder {
    }
}
