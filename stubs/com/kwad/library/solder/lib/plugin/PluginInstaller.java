// Stand-in for the Kuaishou SDK plug-in loader's update contract (SDK not served): the downloader
// (com.kwad.library.solder.lib.PluginInstaller2) and the listener that applies a fetched file.
package com.kwad.library.solder.lib.plugin;

import com.kwad.library.solder.lib.ext.PluginError;

import java.io.File;

public interface PluginInstaller extends Downloader {
    PluginInstaller setListener(Listener listener);

    interface Listener {
        void onInstall(PluginTask task, File file) throws PluginError.UpdateError;
    }
}
