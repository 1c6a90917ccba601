// Stand-in for the Kuaishou SDK plug-in loader's load listener (SDK not served): passes each end of a
// load to the caller's callback and then to a second one.
package com.kwad.library.solder.lib;

import com.kwad.library.solder.lib.ext.Callback;
import com.kwad.library.solder.lib.ext.PluginError;
import com.kwad.library.solder.lib.plugin.Plugin;
import com.kwad.library.solder.lib.plugin.PluginTask;

public class SolderLoadListener<P extends Plugin, R extends PluginTask<P>> implements Callback<P, R> {
    private final Callback<P, R> callback;
    private final Callback<P, R> next;

    public SolderLoadListener(Callback<P, R> callback, Callback<P, R> next) {
        this.callback = callback;
        this.next = next;
    }

    @Override
    public void onLoaded(R task, P plugin) {
        if (callback != null) {
            callback.onLoaded(task, plugin);
        }
        next.onLoaded(task, plugin);
    }

    @Override
    public void onFailed(R task, PluginError error) {
        if (callback != null) {
            callback.onFailed(task, error);
        }
        next.onFailed(task, error);
    }
}
