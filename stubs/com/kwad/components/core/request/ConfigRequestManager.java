// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.request.ConfigRequestManager (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.request;

public class ConfigRequestManager {
    public static Object addConfigListener(Object p0) { return null; }
    public static class ConfigListener {
    }
}
