// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.click.handler.AdClickHandler (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.click.handler;

public class AdClickHandler {
    public static class AdClickCallback {
    }
    public static class Builder {
    }
}
