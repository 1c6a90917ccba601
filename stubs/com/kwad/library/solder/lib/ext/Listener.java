// Stand-in for the Kuaishou SDK plug-in loader's step listener (SDK not served): the steps the
// installer and loader report.
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginTask;

public interface Listener {
    void onQueued(PluginTask task);

    void onAborted(PluginTask task);

    void onCanceled(PluginTask task);

    void onFailed(PluginTask task, PluginError error);

    void onLoaded(PluginTask task, Plugin plugin);

    void onSucceeded(PluginTask task);

    void onInstallStart(PluginTask task);

    void onInstallFailed(PluginTask task, PluginError.UpdateError error);

    void onInstallCanceled(PluginTask task);

    void onInstallSuccess(PluginTask task);
}
