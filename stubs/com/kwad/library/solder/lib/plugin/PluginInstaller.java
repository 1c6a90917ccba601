// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.plugin.PluginInstaller (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.plugin;

public class PluginInstaller {
    public com.kwad.library.solder.lib.plugin.PluginInstaller setListener(com.kwad.library.solder.lib.plugin.PluginInstaller.Listener p0) { return null; }
    public boolean install(Object p0) { return false; }
    public static class Listener {
    }
}
