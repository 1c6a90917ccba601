// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.plugin.PluginUpdater (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.plugin;

public class PluginUpdater {
    public Object setUpdateListener(Object p0) { return null; }
    public static class Listener {
    }
}
