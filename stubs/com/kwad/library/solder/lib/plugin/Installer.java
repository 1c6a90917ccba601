// Stand-in for the Kuaishou SDK plug-in loader's loader contract (SDK not served): what PluginLoader offers
// the scheduler.
package com.kwad.library.solder.lib.plugin;

public interface Installer {
    Plugin getLoadedPlugin(String name);

    void startInstall(PluginTask task);
}
