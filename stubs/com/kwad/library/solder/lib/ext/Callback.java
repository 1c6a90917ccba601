// Stand-in for the Kuaishou SDK plug-in loader's per-task callback (SDK not served): how a load ends,
// and Sink, the callback that ignores it.
package com.kwad.library.solder.lib.ext;

import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginTask;

public interface Callback<P extends Plugin, R extends PluginTask<P>> {
    void onLoaded(R task, P plugin);

    void onFailed(R task, PluginError error);

    class Sink<P extends Plugin, R extends PluginTask<P>> implements Callback<P, R> {
        @Override
        public void onLoaded(R task, P plugin) {
        }

        @Override
        public void onFailed(R task, PluginError error) {
        }
    }
}
