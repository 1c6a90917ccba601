// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.download.apk.AdLauncher (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.download.apk;

public class AdLauncher {
    public static class Callback {
    }
    public static class Builder {
    }
}
