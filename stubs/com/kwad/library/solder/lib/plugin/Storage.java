// Stand-in for the Kuaishou SDK plug-in loader's task context (SDK not served): the parts a task reaches (PluginTaskScheduler provides them)
// while it runs.
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.ext.Environment;
import com.kwad.library.solder.lib.ext.Listener;

public interface Storage {
    Environment getEnvironment();

    Installer getInstaller();

    Downloader getDownloader();

    VersionStore getVersionStore();

    Listener getListener();
}
