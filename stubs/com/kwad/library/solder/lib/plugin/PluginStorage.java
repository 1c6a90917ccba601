// Stand-in for the Kuaishou ad SDK type com.kwad.library.solder.lib.plugin.PluginStorage (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.library.solder.lib.plugin;

public class PluginStorage {
    public String getVersionStore() { return null; }
}
