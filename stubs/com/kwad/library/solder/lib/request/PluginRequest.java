// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.request.PluginRequest (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.request;

public class PluginRequest {
    public boolean getState() { return false; }
    public Object getRetryAttempts() { return null; }
    public Object getStorage() { return null; }
}
